package com.brivibex.poems.fxinvestwatchlistgroup;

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
