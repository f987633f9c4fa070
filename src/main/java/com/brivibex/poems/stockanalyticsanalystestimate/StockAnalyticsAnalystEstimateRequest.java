/*
 * Holds the counter ID, OS version and language for the analyst estimate query as plain mutable
 * fields.
 */
package com.brivibex.poems.stockanalyticsanalystestimate;

/**
 * Query of the analyst estimates of a stock.
 */
public class StockAnalyticsAnalystEstimateRequest {

    private String counterID;
    private String osVersion_Query;
    /**
     * A primitive int, so unlike the Integer fields of other requests it can never be null and
     * reads 0 when never set.
     */
    private int language_Query;

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }
}
