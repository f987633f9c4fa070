package com.brivibex.poems.fttradeinfo;

/**
 * Header values of an FT trade information request.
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
