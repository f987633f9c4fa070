package com.brivibex.poems.newsforexheadlines;

/**
 * Header values for one request of this package only. A distinct type from the Headers classes of
 * the other packages.
 * The FX calls send the OS version as a header.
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
