/*
 * Holds a watchlist identifier as an Integer and its name as a String, both null unless set by
 * reflection.
 */
package com.brivibex.poems.fxinvestwatchlistgroup;

/**
 * One FX invest watchlist.
 */
public class Data {
    private Integer watchlistID;
    private String watchlistName;

    public Integer getWatchlistID() {
        return watchlistID;
    }

    public String getWatchlistName() {
        return watchlistName;
    }
}
