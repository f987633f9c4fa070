package com.brivibex.poems.preloginwatchlistgetgroups;

/**
 * One pre-login watchlist group: its title and the path of its table.
 */
public class PreloginList {

    private String title;
    private String uri;

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }
}
