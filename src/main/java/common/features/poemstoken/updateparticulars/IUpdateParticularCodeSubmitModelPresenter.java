package common.features.poemstoken.updateparticulars;

/**
 * Network side of the code-submit screen; every result comes back through the view presenter.
 */
public interface IUpdateParticularCodeSubmitModelPresenter {
    void sendOneTimeOTP(String email, String phh, int type);

    void sendUpdateparticular(String phh, String emailid, String authtoken, String resendotp, boolean isFromSetting, boolean isFromActivation);
}
