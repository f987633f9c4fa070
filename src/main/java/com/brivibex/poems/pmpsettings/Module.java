package com.brivibex.poems.pmpsettings;

/**
 * Whether streaming is on for the watchlist and for the live chart.
 */
public class Module {

    private Boolean watchlist;
    private Boolean liveChart;

    public Boolean getWatchlist() {
        return watchlist;
    }

    public Boolean getLiveChart() {
        return liveChart;
    }
}
