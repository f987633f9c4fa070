/*
 * Values for withdrawing an order: a Headers holding the encrypted PIN, plus OS version, language
 * and counter, each stored as given.
 */
package com.brivibex.poems.stockswithdraworder;

/**
 * Values for withdrawing a stock order.
 */
public class StocksWithdrawOrderRequest {
    private Headers headers;
    /**
     * Named osVersion and language, without the _Query suffix the other request types use.
     */
    private String osVersion;
    /**
     * Primitive int, 0 when never set.
     */
    private int language;
    private String counterID;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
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

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }
}
