/*
 * Language and OS version for the pre-login watchlist request, both null until set.
 */
package com.brivibex.poems.watchlistprelogin;

/**
 * Parameters of the pre-login watchlist request.
 */
public class WatchlistPreLoginRequest {

    /**
     * Boxed Integer, so it can be null, unlike the int language fields of the trade requests.
     */
    private Integer language_Query;
    private String osVersion_Query;

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }
}
