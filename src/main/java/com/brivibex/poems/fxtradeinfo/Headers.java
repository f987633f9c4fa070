package com.brivibex.poems.fxtradeinfo;

/**
 * Header values of an FX trade information request.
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
