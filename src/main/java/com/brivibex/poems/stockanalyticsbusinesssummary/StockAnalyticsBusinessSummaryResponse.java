package com.brivibex.poems.stockanalyticsbusinesssummary;

import com.brivibex.json.BaseResponse;

/**
 * Business summary of a stock; null when the server has none.
 */
public class StockAnalyticsBusinessSummaryResponse extends BaseResponse {

    private String businessSummary;
    private String lastUpdated;

    public String getBusinessSummary() {
        return businessSummary;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }
}
