package com.brivibex.poems.fttradeinfo;

/**
 * Values for the FT trade information of one counter; the OS version goes in the headers.
 */
public class FTTradeInfoRequest {
    private Headers headers;
    private String counterID;
    private int language_Query;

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

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }
}
