/*
 * Carries the headers, a language number, the counters to move, and the source and target
 * watchlist identifiers, all written through setters.
 */
package com.brivibex.poems.fxinvestmovesymbols;

/**
 * Values for moving counters from one FX invest watchlist to another.
 */
public class FxInvestmovesymbolsRequest {
    private Headers headers;
    private int language_Query;
    /**
     * A single String, not a list, so the caller must join several counter identifiers into one
     * value; no separator is fixed in this class.
     */
    private String counterIDs;
    /**
     * Watchlist identifiers are Strings here, while the watchlist group data holds them as
     * Integer, so values must be converted between the two.
     */
    private String fromWatchlistID;
    private String toWatchlistID;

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

    public String getFromWatchlistID() {
        return fromWatchlistID;
    }

    public void setFromWatchlistID(String fromWatchlistID) {
        this.fromWatchlistID = fromWatchlistID;
    }

    public String getToWatchlistID() {
        return toWatchlistID;
    }

    public void setToWatchlistID(String toWatchlistID) {
        this.toWatchlistID = toWatchlistID;
    }
}
