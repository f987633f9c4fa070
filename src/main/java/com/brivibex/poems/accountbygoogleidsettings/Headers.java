/*
 * Groups three string values, an API key, a device id and a version number, that
 * AccountByGoogleIdSettingsRequest holds in its headers field; it is a plain bean with no checks,
 * so every field starts null.
 */
package com.brivibex.poems.accountbygoogleidsettings;

public class Headers {
    private String apikey;
    private String deviceId;
    private String versionNo;

    public String getApikey() {
        return apikey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
