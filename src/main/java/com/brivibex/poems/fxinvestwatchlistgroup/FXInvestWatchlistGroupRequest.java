/*
 * Carries headers and a language value.
 */
package com.brivibex.poems.fxinvestwatchlistgroup;

/**
 * Values for the list of FX invest watchlists.
 */
public class FXInvestWatchlistGroupRequest {
    private Headers headers;
    /**
     * A String, unlike the int used by most requests here. It stays null until setLanguage_Query
     * runs.
     */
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
