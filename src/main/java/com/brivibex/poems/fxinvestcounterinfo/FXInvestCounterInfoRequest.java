/*
 * Holds this package's Headers, the counter ids in one String and an int language code that reads
 * 0 until set. Setters store values as given, with no splitting, trimming or range check.
 */
package com.brivibex.poems.fxinvestcounterinfo;

/**
 * Query of FX invest (NFX) counters; the counter ids are comma separated.
 */
public class FXInvestCounterInfoRequest {

    private Headers headers;
    private String counterIDs;
    private int language_Query;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getCounterIDs() {
        return counterIDs;
    }

    public void setCounterIDs(String counterIDs) {
        this.counterIDs = counterIDs;
    }

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }
}
