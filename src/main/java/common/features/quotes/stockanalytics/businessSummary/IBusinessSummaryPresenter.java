/*
 * Callbacks that the business summary model uses to update its view: fill in the summary, show the
 * header, or show a message instead.
 */
package common.features.quotes.stockanalytics.businessSummary;

import com.brivibex.poems.stockanalyticsbusinesssummary.StockAnalyticsBusinessSummaryResponse;

import common.features.base.IBasePresenter;

public interface IBusinessSummaryPresenter extends IBasePresenter {

    void setupBusinessSummary(StockAnalyticsBusinessSummaryResponse stockAnalyticsBusinessSummaryResponse);

    void setupcontentEmptyMsg(String errorMessage);

    void showLNHeader();
}
