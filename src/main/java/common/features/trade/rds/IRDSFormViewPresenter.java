/*
 * View callbacks that RDSFormModel uses to show the disclaimer and the success message.
 */
package common.features.trade.rds;

import common.features.base.IBasePresenter;

public interface IRDSFormViewPresenter extends IBasePresenter {

    void setRDSDisclaimerValue(String disclaimerValue);

    void showingDialogSuccess(String msg);
}
