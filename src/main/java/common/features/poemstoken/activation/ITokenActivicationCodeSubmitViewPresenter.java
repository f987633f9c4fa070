/*
 * View-side callbacks, on top of IBasePresenter, that let the code-submit logic show an OTP, set
 * title and description, clear the PIN and navigate.
 */
package common.features.poemstoken.activation;

import common.features.base.IBasePresenter;

public interface ITokenActivicationCodeSubmitViewPresenter extends IBasePresenter{
    void updateOTP(String otp);
    void moveToTokenEnablingFragment();
    void updateUI(String title, String description);
    void removeCurrentFragment();
    void clearPIN();
}
