/*
 * Model-side requests for the code-submit screen: ask for a new one-time code, or submit the new
 * particulars with the auth token and the typed code.
 */
package common.features.poemstoken.updateparticulars;

public interface IUpdateParticularCodeSubmitModelPresenter {
    void sendOneTimeOTP(String email, String mobileNumber, int type);

    void sendUpdateparticular(String mobileNumber, String emailid, String authToken, String otp, boolean isFromSetting, boolean isFromActivation);
}
