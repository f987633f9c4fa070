/*
 * Carries only headers and a language number; no watchlist identifier is held here.
 */
package com.brivibex.poems.fxinvestwatchlist;

/**
 * Values for the counters of one FX invest watchlist.
 */
public class FXInvestWatchlistRequest {
    private Headers headers;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int language_Query;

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
}
