/*
 * Holds the identifying values of an equity balance request. Only osVersion has a setter, so the
 * other five stay null unless filled from outside the class, and no getter checks for null.
 */
package com.brivibex.poems.fxequitybalance;

/**
 * Header values of an equity balance request.
 */
public class Headers {
    private String deviceId;
    private String apikey;
    private String versionNo;
    private String accountNo;
    private String sessionId;
    private String osVersion;

    public String getDeviceId() {
        return deviceId;
    }

    public String getApikey() {
        return apikey;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
