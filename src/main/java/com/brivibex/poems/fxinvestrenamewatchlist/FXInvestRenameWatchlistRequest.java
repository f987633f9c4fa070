/*
 * Carries the headers, a language number and the new watchlist name.
 */
package com.brivibex.poems.fxinvestrenamewatchlist;

/**
 * Values for renaming an FX invest watchlist.
 */
public class FXInvestRenameWatchlistRequest {
    private Headers headers;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int language_Query;
    /**
     * Only the name is held here, with no watchlist identifier. It stays null until
     * setWatchlistName runs.
     */
    private String watchlistName;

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

    public String getWatchlistName() {
        return watchlistName;
    }

    public void setWatchlistName(String watchlistName) {
        this.watchlistName = watchlistName;
    }
}
