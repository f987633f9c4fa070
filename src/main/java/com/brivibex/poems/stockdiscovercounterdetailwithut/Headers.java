/*
 * Carries the per-call values for StockDiscoverCounterDetailWithUTRequest as text: versionNo,
 * accountNo, apikey, deviceId and sessionId.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

/**
 * Same fields as the Headers in stockdiscovercounterdetail but a different type, so an object
 * built for one request class can't be passed to the other without copying each field.
 */
public class Headers {
    private String versionNo;
    private String accountNo;
    private String apikey;
    private String deviceId;
    private String sessionId;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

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
}
