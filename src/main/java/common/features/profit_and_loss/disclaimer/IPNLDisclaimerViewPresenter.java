/*
 * View-side callbacks the disclaimer model uses to show the text, check auto-close and open the
 * PNL list.
 */
package common.features.profit_and_loss.disclaimer;

import common.features.base.IBasePresenter;

public interface IPNLDisclaimerViewPresenter extends IBasePresenter {


    void moveToPNLList();

    void setDataToText(String data);

    boolean getIsAutoClose();


    void setUpTabHeader();
}
