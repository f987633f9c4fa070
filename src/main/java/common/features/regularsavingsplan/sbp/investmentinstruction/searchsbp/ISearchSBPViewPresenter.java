package common.features.regularsavingsplan.sbp.investmentinstruction.searchsbp;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

/**
 * View side that the search model uses to show results and to read the fragment arguments.
 */
public interface ISearchSBPViewPresenter extends IBasePresenter {
    /**
     * Sets the search result adapter on the list view
     */
    void initViewFromRequest(MSFCommonAdapter mLvSearchAdapter);

    /**
     * @return sbp type (search or edit)
     */
    String getSBPType();

    /**
     * @return sbp counter list object
     */
    String getSBPObject();


}
