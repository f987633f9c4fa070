package common.features.onlineforms.futonlineforms;

import common.features.base.IBasePresenter;

/**
 * View side of the futures/FX online forms screen. isFragmentAvailable and the progress calls
 * come from IBasePresenter.
 */
public interface IFutOnlineFormsViewPresenter extends IBasePresenter {

    /**
     * Shows the FX online withdrawal terms and conditions text.
     */
    void updateFxTermsAndCondition(String data);
}
