/*
 * Carries the headers, a language number and the identifier of one counter, each set through its
 * setter.
 */
package com.brivibex.poems.fxinvesttradeinfo;

/**
 * Values for the FX conversion trade information of one currency pair.
 */
public class FXInvestTradeInfoRequest {
    private Headers headers;
    private int language_Query;
    /**
     * Null until setCounterID runs, whereas the primitive language field beside it reads 0
     * instead.
     */
    private String counterID;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }
}
