/*
 * Declares the login model operations a presenter can call. They cover server requests (server
 * time, session, settings, password policy, two-factor link, announcements and login), stored
 * account names and disclaimer flags, and input validation. Regular and demo logins have separate
 * variants where both exist.
 */
package common.features.login;

import android.os.Bundle;
import android.widget.LinearLayout;

public interface ILoginModelPresenter {
    void sendGetServerTimeInfo();

    void sendBaseSessionRequest();

    String getAccountNameFromPref();

    void validateEditTextValues(String userName, String password);

    /**
     * Returns the possibly completed name instead of changing the argument, so callers must use
     * the returned value.
     */
    String checkAndAutoCompleteUserName(String userName);

    void saveAccountNameToPref(String fieldText);

    void clearAccountNameFromPref();

    void showDisclaimerDialog();

    void sendTwoFaLinkInfoRequest();

    void announcementRequest();

    /**
     * Disclaimer values are read back as ints but saved as booleans.
     */
    int getDisclaimerValue();

    void saveDisclaimerValue(boolean b);

    LinearLayout.LayoutParams applyBottomBarParams();

    void sendRetrieveSettingsRequest();

    void saveDemoDisclaimerValue(boolean b);

    void showDemoForgotPasswordDialog();

    void validateDemoEditTextValues(String userName, String password);

    void saveDemoAccountNameToPref(String fieldText);

    void clearDemoAccountNameFromPref();

    void sendPPasswordPolicyRequest(String accountNumber,boolean isTouchLogin);

    String getDemoAccountNameFromPref();

    int getDemoDisclaimerValue();

    void sendSettingConfigRequest();

    void sendLoginRequest(String userName, String password, String flag, boolean isLiveAccount);

    void handleReceivedBundleData(Bundle bundledata);
}
