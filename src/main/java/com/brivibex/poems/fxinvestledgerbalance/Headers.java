package com.brivibex.poems.fxinvestledgerbalance;

/**
 * Header values of a ledger balance request.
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
