/*
 * Contract for sending the reactivation submit request with a token.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.reactivate;

public interface ISavingActivateModelPresenter {

	/**
	 * Send submit
	 */
	void sendSubmitReActivateRequest(String authToken);
}
