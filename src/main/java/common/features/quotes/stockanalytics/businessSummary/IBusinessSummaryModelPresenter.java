package common.features.quotes.stockanalytics.businessSummary;

/**
 * Requests the business summary screen makes.
 */
public interface IBusinessSummaryModelPresenter {

    /**
     * Requests the business summary of the counter and shows it.
     */
    void sendGetStockAnalyticsBusinessSummaryRequest(String counterCode);
}
