/*
 * Pairs this package's Headers with a language code and the counter ids. The ids are one String,
 * so several counters travel in whatever joined form the caller builds.
 */
package com.brivibex.poems.fxinvestaddwatchlist;

/**
 * Values for adding counters to an FX invest watchlist.
 */
public class FXInvestAddWatchlistRequest {
    private Headers headers;
    /**
     * Primitive int, so an unset language reads as 0.
     */
    private int language_Query;
    private String counterIDs;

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

    public String getCounterIDs() {
        return counterIDs;
    }

    public void setCounterIDs(String counterIDs) {
        this.counterIDs = counterIDs;
    }
}
