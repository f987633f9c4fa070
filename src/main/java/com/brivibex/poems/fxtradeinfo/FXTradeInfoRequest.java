package com.brivibex.poems.fxtradeinfo;

/**
 * Values for the FX or FXMN trade information of one counter; the OS version goes in the headers.
 */
public class FXTradeInfoRequest {
    private Headers headers;
    private String counterID;
    private String language_Query;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(String language_Query) {
        this.language_Query = language_Query;
    }
}
