/*
 * Lets the financial summary model drive its screen: error text, last-updated and currency labels,
 * summary text with its table adapter, and an empty state.
 */
package common.features.quotes.stockanalytics.financialsummary;

import common.features.adapter.FinancialSummaryHorizontalAdapter;
import common.features.base.IBasePresenter;

public interface IFinancialSummaryViewPresenter extends IBasePresenter {

        void showErrorMessage(String pErrorMessage);

        void updateLastUpdated(String pLastUpdated);

        void updateCurrency(String pCurrency);

        void updateDescription(String pDescription, FinancialSummaryHorizontalAdapter pAdapter);

        void setUpEmptyView();

}
