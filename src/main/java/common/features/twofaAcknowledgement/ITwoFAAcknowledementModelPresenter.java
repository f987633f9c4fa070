package common.features.twofaAcknowledgement;

/**
 * Requests issued by the 2FA acknowledgement dialog.
 */
public interface ITwoFAAcknowledementModelPresenter {
    void sendTwoFaInfoRequest();

    /**
     * Sends the user's answer to the notice; isChecked is whether the box was ticked.
     */
    void sendTwoFaRASAcknowledgementRequest(boolean isChecked);
}
