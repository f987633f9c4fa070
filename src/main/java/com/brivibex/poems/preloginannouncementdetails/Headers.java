package com.brivibex.poems.preloginannouncementdetails;

/**
 * Header values for one request of this package only. A distinct type from the Headers classes of
 * the other packages.
 */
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
