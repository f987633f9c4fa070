/*
 * Carries the account, API key, device, session and version strings used by inbox settings calls.
 * It also has a notification token, which the other Headers classes in this code lack.
 * InboxSettingRequest holds this object by reference. Setters store values unchecked, and each
 * field starts null.
 */
package com.brivibex.poems.inboxsetting;

public class Headers {

    private String accountNo;

    private String apikey;

    private String deviceId;

    /**
     * Has no counterpart in the other Headers classes; a value left null here is passed on as
     * null.
     */
    private String notificationToken;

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

    public String getNotificationToken() {
        return notificationToken;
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

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
