package common.features.login;

import android.os.Bundle;

import common.features.adapter.AnnouncementViewPagerAdapter;
import common.features.base.IBasePresenter;
import common.features.poemstoken.setup.TokenSetupFragment;

/**
 * Presenter contract for the login screen. It covers login results, navigation after login, and
 * announcement display.
 */
public interface ILoginPresenter extends IBasePresenter {

    /**
     * Regular and demo login have separate enable calls. showError controls whether a validation
     * failure is shown.
     */
    void enableLogin(boolean showError);

    void enableDemoLogin(boolean showError);

    void onFailure(String message);

    void onSuccessFullLogin();

    void onSuccessFullLoginTouchID();

    void onSuccessFullPreSession();

    void updateURLs();

    void moveToMenuScreen();

    void resendLoginRequest();

    void moveToSetupScreen(Bundle bundle, TokenSetupFragment fragment, boolean addToStack, boolean replaceStack);

    void callLoginTouchID(String e_encrypted);

    void callLogin();

    void showAnnouncements();

    void hideAnnouncements();

    void moveToAnnouncementDetail(AnnouncementViewPagerAdapter announcementViewPagerAdapter);

    void finishActivity();

    void onSuccessFullAnnouncement(AnnouncementViewPagerAdapter announcementViewPagerAdapter);
}
