package com.brivibex.poems.fxinvesthistory;

/**
 * Header values of a transaction history request.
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
