package com.brivibex.poems.watchlistprelogin;

/**
 * Parameters of the pre-login watchlist request.
 */
public class WatchlistPreLoginRequest {

    private Integer language_Query;
    private String osVersion_Query;

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }
}
