package com.brivibex.poems.fxftaccountinfo;

/**
 * Header values of an account summary request.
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
