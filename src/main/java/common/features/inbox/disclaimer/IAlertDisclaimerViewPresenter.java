/*
 * View callbacks the disclaimer model uses: fetched text arrives through setDataToText.
 */
package common.features.inbox.disclaimer;

import common.features.base.IBasePresenter;

public interface IAlertDisclaimerViewPresenter extends IBasePresenter {

    void setDataToText(String disclaimerText);

}
