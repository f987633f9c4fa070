package common.features.poemstoken.activation;

import common.features.base.IBasePresenter;

public interface ITokenActivationViewPresenter extends IBasePresenter {
    /**
     * The email and mobile activation flags come with the email address and mobile number.
     */
    void updateActivatedChannel(boolean emailActivated, boolean mobileActivated, String email, String mobile);
}
