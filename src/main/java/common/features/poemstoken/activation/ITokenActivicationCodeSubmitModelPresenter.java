/*
 * Model-side contract for the code-submit step: four void send requests, plus getOTPFromSecretKey,
 * which returns a code string directly.
 */
package common.features.poemstoken.activation;

public interface ITokenActivicationCodeSubmitModelPresenter {
    void sendRegister2FADevice(String otp, int typeOTP);
    void sendOneTimeOTP(String proofIdentifier, String identifier, int identifierType);
    void sendGetServerTimeInfo();
    void sendGetPsplQR();
    String getOTPFromSecretKey();
}
