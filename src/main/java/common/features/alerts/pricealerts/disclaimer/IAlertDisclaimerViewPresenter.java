/*
 * View side that receives the disclaimer text. It also inherits the progress and availability
 * calls from IBasePresenter.
 */
package common.features.alerts.pricealerts.disclaimer;

import common.features.base.IBasePresenter;

public interface IAlertDisclaimerViewPresenter extends IBasePresenter {

    void setDataToText(String disclaimer);
}
