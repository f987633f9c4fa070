/*
 * Parameters for adding a counter to a watchlist: the counter id, symbol, language and OS version,
 * plus a Headers object that has no fields.
 */
package com.brivibex.poems.watchlistadd;

/**
 * Parameters for adding one counter to a watchlist; the watchlist id goes with the call.
 */
public class WatchlistAddRequest {

    /**
     * Has setHeaders but no getter, and the Headers of this package has no fields.
     */
    private Headers headers;
    private String counterID;
    private String symbol;
    /**
     * Boxed Integer, null when never set.
     */
    private Integer language_Query;
    private String osVersion_Query;

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }
}
