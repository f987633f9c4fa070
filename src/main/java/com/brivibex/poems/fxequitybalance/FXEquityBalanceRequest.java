/*
 * Pairs this package's Headers with a language value kept as a String; both are set and read
 * without checks or conversion.
 */
package com.brivibex.poems.fxequitybalance;

/**
 * Values for the FX invest equity balance.
 */
public class FXEquityBalanceRequest {
    private Headers headers;
    private String language_Query;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(String language_Query) {
        this.language_Query = language_Query;
    }
}
