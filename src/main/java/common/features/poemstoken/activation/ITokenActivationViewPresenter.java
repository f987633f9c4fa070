package common.features.poemstoken.activation;

import common.features.base.IBasePresenter;

public interface ITokenActivationViewPresenter extends IBasePresenter {
    /**
     * The sms and email flags come with the mobile and mail strings.
     */
    void updateActivatedChannel(boolean sms, boolean email, String mobile, String mail);
}
