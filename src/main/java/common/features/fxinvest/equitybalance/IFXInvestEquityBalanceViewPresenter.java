/*
 * Callbacks the model uses to update the equity balance screen, in addition to the progress and
 * availability methods that IBasePresenter provides.
 */
package common.features.fxinvest.equitybalance;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

public interface IFXInvestEquityBalanceViewPresenter extends IBasePresenter {
    void updateAccountDetails(String name, String accNum, String balance, String updatedTime);

    void setupAdapter(MSFCommonAdapter msfAdapter);

    /**
     * true hides the list and shows the empty message, while false shows the list again.
     */
    void showError(boolean isError);

    void updateTermsAndConditions(String termsAndConditions);
}
