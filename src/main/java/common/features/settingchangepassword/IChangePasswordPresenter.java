package common.features.settingchangepassword;

import common.features.base.IBasePresenter;

/**
 * UI side of the change password model. Results arrive only while isFragmentAvailable() is true.
 */
public interface IChangePasswordPresenter extends IBasePresenter {
    void successfullyPasswordChanged();
}
