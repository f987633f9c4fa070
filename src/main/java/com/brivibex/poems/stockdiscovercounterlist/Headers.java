/*
 * Bundles five per-call values as strings with plain accessors and no validation: account number,
 * API key, device id, session id and version number.
 */
package com.brivibex.poems.stockdiscovercounterlist;

public class Headers {
    private String accountNo;
    /**
     * Stored and returned as given. toString is not overridden, so default string conversion
     * prints the class name and hash rather than this value.
     */
    private String apikey;
    private String deviceId;
    private String sessionId;
    private String versionNo;

    public String getAccountNo() {
        return accountNo;
    }

    public String getApikey() {
        return apikey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVersionNo() {
        return versionNo;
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
