package com.brivibex.poems.preloginwatchlistcommon;

/**
 * One column of a pre-login watchlist table.
 */
public class Column {

    private String title;

    public String getTitle() {
        return title;
    }
}
