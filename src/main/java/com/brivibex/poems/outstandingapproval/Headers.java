/*
 * Mutable holder for the apikey, versionNo, deviceId and accessToken header strings that
 * OutstandingApprovalRequest carries in its headers field. Each setter replaces the stored value
 * and each getter returns it unchanged.
 */
package com.brivibex.poems.outstandingapproval;

public class Headers {
    private String apikey;
    private String versionNo;
    private String deviceId;
    /**
     * accessToken starts null and stays null until setAccessToken runs; nothing here checks its
     * value.
     */
    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAccessToken() {
        return accessToken;
    }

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

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
