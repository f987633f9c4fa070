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

    public void setWatchlistID(Integer watchlistID) {
        this.watchlistID = watchlistID;
    }

    public String getWatchlistName() {
        return watchlistName;
    }

    public void setWatchlistName(String watchlistName) {
        this.watchlistName = watchlistName;
    }
}
