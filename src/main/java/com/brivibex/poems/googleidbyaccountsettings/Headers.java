/*
 * Carries five string identifiers as a mutable bean: account number, API key, device, session and
 * version number. GoogleIdByAccountSettingsRequest holds it by reference. Setters store values as
 * given, so null or empty strings pass through unchecked. It is a distinct type from the Headers
 * classes in the other packages.
 */
package com.brivibex.poems.googleidbyaccountsettings;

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
