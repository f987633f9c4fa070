/*
 * View-side contract: the model passes the paired device name, whether this device is linked, and
 * whether two-factor is mandatory. isFragmentAvailable comes from IBasePresenter.
 */
package common.features.poemstoken.main;

import common.features.base.IBasePresenter;

public interface IDigitalTokenViewPresenter extends IBasePresenter {

    public void updateUI(String deviceName, boolean status, boolean isTwoFAMandatory);

}
