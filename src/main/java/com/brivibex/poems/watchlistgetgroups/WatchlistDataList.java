package com.brivibex.poems.watchlistgetgroups;

/**
 * One watchlist of the user: its id and name.
 */
public class WatchlistDataList {

    private String watchlistID;
    private String name;

    public String getWatchlistID() {
        return watchlistID;
    }

    public void setWatchlistID(String watchlistID) {
        this.watchlistID = watchlistID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
