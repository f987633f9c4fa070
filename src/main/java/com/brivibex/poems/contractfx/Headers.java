package com.brivibex.poems.contractfx;

/**
 * Header values sent with a contract request.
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
