/*
 * Model-side requests for the particulars screen: fetch the current particular info, and request a
 * one-time code for a new email or mobile.
 */
package common.features.poemstoken.updateparticulars;

public interface IUpdateParticularsModelPresenter {
    void sendGetParticularInfo();

    void sendOneTimeOTP(String email, String mobileNo, int otpServiceType, boolean isOtpSkipAllow, String authToken, String otpMsg);
}
