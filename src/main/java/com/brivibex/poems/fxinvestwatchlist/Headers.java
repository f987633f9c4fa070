package com.brivibex.poems.fxinvestwatchlist;

/**
 * Header values of an FX invest watchlist request.
 */
public class Headers {
    private String osVersion;

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
