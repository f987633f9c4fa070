package common.features.quotes.stockanalytics.financialsummary;

/**
 * Requests and tables of the financial summary screen.
 */
public interface IFinancialSummaryModelPresenter {

    /**
     * Requests the financial summary of the counter and shows the annual table.
     */
    void sendGetStockAnalyticsFinancialSummary(String pCounterID);

    /**
     * Shows the annual statements and ratios already received.
     */
    void setUpAnnualFinancialSummaryadapter();

    /**
     * Shows the quarterly statements and ratios already received.
     */
    void setUpQuarterFinancialSummaryadapter();
}
