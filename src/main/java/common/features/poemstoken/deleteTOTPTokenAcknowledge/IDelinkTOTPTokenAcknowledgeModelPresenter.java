/*
 * Requests the delink model offers: OTP validation, submit with an auth token, and a refresh of
 * the link info.
 */
package common.features.poemstoken.deleteTOTPTokenAcknowledge;

public interface IDelinkTOTPTokenAcknowledgeModelPresenter {
    void sendTOTPDelinkValidateRequest(String otp, String userName);

    void sendTOTPDelinkSubmitRequest(String authToken, String username);

    void sendTwoFaLinkInfoRequest();
}
