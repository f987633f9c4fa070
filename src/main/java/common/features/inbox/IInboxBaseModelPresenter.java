package common.features.inbox;

/**
 *	Abstract layer, which lets the Presenter to invoke the Model functions on demand.
 */
public interface IInboxBaseModelPresenter {

	/**
	 * When status is true, the count refresh runs without a progress indicator.
	 */
	void sendAlertCountRequest(boolean status);

	void sendAlertDiscaimerRequest();
}
