/*
 * Mutable holder for five strings (accountNo, apikey, deviceId, sessionId, versionNo) that
 * SBPSettingRequest carries in its headers field. Every field starts null, and each getter returns
 * exactly what its setter last stored.
 */
package com.brivibex.poems.sbpsetting;

public class Headers {

    /**
     * No setter validates or trims its input, and nothing checks that all five are set together,
     * so a partly filled instance is accepted as is.
     */
    private String accountNo;
    private String apikey;
    private String deviceId;
    private String sessionId;
    private String versionNo;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
