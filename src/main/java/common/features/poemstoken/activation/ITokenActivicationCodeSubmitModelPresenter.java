package common.features.poemstoken.activation;

/**
 * Requests made while submitting an activation code, separate from view callbacks.
 */
public interface ITokenActivicationCodeSubmitModelPresenter {
    void sendRegister2FADevice(String code, int channelSelection);
    void sendOneTimeOTP(String otp, String secretKey, int channel);
    void sendGetServerTimeInfo();
    void sendGetPsplQR();
    String getOTPFromSecretKey();
}
