package com.brivibex.poems.fxinvestcounterinfo;

/**
 * Header values sent with an FX invest counter request.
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
