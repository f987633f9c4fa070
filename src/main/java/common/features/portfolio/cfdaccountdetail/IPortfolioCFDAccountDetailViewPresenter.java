/*
 * Callbacks the model uses to fill the date and currency spinners and the detail list, set the
 * shown date, and toggle the error and no-data views.
 */
package common.features.portfolio.cfdaccountdetail;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

interface IPortfolioCFDAccountDetailViewPresenter extends IBasePresenter {
    void setAdapterSpinnerDate(SpinnerAdapter adapter);
    void setAdapterSpinnerCurrency(SpinnerAdapter adapter);
    void showErrorMessage();
    void hideErrorMessage();
    void showNoDataMessage();
    void hideNoDataMessage();
    void setSelectedDate(String selectedDate);
    void setAdapter(MSFCommonAdapter adapter);
}
