package com.brivibex.poems.stockanalyticsdisclaimer;

import com.brivibex.json.BaseResponse;

/**
 * The stock analytics disclaimer, as HTML.
 */
public class StockAnalyticsDisclaimerResponse extends BaseResponse {

    private String disclaimer;

    public String getDisclaimer() {
        return disclaimer;
    }
}
