package com.brivibex.poems.watchlistgetgroups;

/**
 * One watchlist of the user: its id, name and the path of its counter list.
 */
public class WatchlistDataList {

    private String watchlistID;
    private String name;
    private String counterlistURI;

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

    public String getCounterlistURI() {
        return counterlistURI;
    }
}
