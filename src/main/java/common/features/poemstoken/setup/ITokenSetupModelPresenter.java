/*
 * Declares the model-side contract for sending a token setup acknowledgement.
 */
package common.features.poemstoken.setup;

public interface ITokenSetupModelPresenter {

	void sendAcknowledgementRequest(String action, String value);

}
