/*
 * Declares the callbacks that drive the login screen. They enable the regular and demo login
 * buttons, report failure and each success stage, move to the menu, setup, announcement detail or
 * login retry, and show or hide announcements. It extends IBasePresenter.
 */
package common.features.login;

import android.os.Bundle;

import common.features.adapter.AnnouncementViewPagerAdapter;
import common.features.base.IBasePresenter;
import common.features.poemstoken.setup.TokenSetupFragment;

public interface ILoginPresenter extends IBasePresenter {

    /**
     * Regular and demo login have separate enable calls. enable sets whether the login button can
     * be pressed.
     */
    void enableLogin(boolean enable);

    void enableDemoLogin(boolean enable);

    void onFailure(String message);

    void onSuccessFullLogin();

    void onSuccessFullLoginTouchID();

    void onSuccessFullPreSession();

    void updateURLs();

    void moveToMenuScreen();

    void resendLoginRequest();

    /**
     * The fragment and the two stack flags are passed through unchanged, so the caller decides how
     * the back stack changes.
     */
    void moveToSetupScreen(Bundle bundle, TokenSetupFragment fragment, boolean addToStack, boolean replaceStack);

    void callLoginTouchID(String accountId);

    void callLogin();

    void showAnnouncements();

    void hideAnnouncements();

    void moveToAnnouncementDetail(AnnouncementViewPagerAdapter announcementViewPagerAdapter);

    void finishActivity();

    void onSuccessFullAnnouncement(AnnouncementViewPagerAdapter announcementViewPagerAdapter);
}
