/*
 * Carries account, API key, device, session and version strings for inbox message calls. It is a
 * separate class from the same-shaped Headers in other packages, so InboxMessageRequest accepts
 * only this one. Fields start null and setters store whatever is passed, without trimming or
 * checks.
 */
package com.brivibex.poems.inboxmessage;

public class Headers {

    private String accountNo;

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
