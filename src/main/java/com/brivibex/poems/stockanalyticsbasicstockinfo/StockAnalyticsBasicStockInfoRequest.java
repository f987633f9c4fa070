/*
 * Holds the counter ID, OS version and language for the basic stock info query; language is a
 * primitive int, so it reads 0 when never set, while the two strings read null.
 */
package com.brivibex.poems.stockanalyticsbasicstockinfo;

/**
 * Query of the basic stock info of a stock.
 */
public class StockAnalyticsBasicStockInfoRequest {

    private String counterID;
    private String osVersion;
    private int language;

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
