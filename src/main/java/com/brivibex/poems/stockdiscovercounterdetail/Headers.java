/*
 * Holds the five per-call values that StockDiscoverCounterDetailRequest carries as text:
 * versionNo, accountNo, apikey, deviceId and sessionId.
 */
package com.brivibex.poems.stockdiscovercounterdetail;

public class Headers {
    /**
     * Every field starts null; nothing here requires any of them to be set or checks their format,
     * so completeness is up to the code that fills this object.
     */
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
