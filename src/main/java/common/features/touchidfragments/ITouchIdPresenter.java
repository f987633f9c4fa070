/*
 * Callbacks the registration model uses to report success or errors, toggle login and continue
 * registration.
 */
package common.features.touchidfragments;

import common.features.base.IBasePresenter;

public interface ITouchIdPresenter extends IBasePresenter{

    void successfullyTouchIDRegisterChanged();

    void updateScreenOnError();

    void enableLogin(boolean b);

    void sendTouchIDRegister();
}
