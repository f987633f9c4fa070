/*
 * Groups five strings, an account number, API key, device id, session id and version number, that
 * AlertDisclaimerRequest keeps in its headers field. Each setter stores its argument with no null
 * or format check, and each getter returns that same value, or null if it was never set.
 */
package com.brivibex.poems.alertdisclaimer;

public class Headers {
    private String accountNo;
    private String apikey;
    private String deviceId;
    private String sessionId;
    private String versionNo;

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getApikey() {
        return this.apikey;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getVersionNo() {
        return this.versionNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
