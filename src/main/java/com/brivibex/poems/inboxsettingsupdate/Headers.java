/*
 * Holds five string values (apikey, versionNo, accountNo, deviceId and sessionId) that an
 * InboxSettingsUpdateRequest carries in its headers field. Each has a plain getter and setter with
 * no checks, so every value starts as null and may be set in any order.
 */
package com.brivibex.poems.inboxsettingsupdate;

public class Headers {

    private String apikey;
    private String versionNo;
    private String accountNo;
    private String deviceId;
    private String sessionId;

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
