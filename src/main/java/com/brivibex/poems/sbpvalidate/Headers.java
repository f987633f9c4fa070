/*
 * Mutable holder for five strings (accountNo, apikey, deviceId, sessionId, versionNo) that
 * SBPValidateRequest keeps as its headers. All start null, and each getter returns what its setter
 * last put in.
 */
package com.brivibex.poems.sbpvalidate;

public class Headers {

    /**
     * Values are stored as given, with no validation, so callers must fill in any field they
     * depend on.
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
