package com.brivibex.poems.fxinvestwatchlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of an FX invest watchlist response.
 */
public class Data {
    private Integer watchlistID;
    private String watchlistName;
    private List<Counter> counters = new ArrayList<Counter>();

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

    public List<Counter> getCounters() {
        return counters;
    }

    public void setCounters(List<Counter> counters) {
        this.counters = counters;
    }
}
