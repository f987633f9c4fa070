/*
 * Holds the header strings for a LinkGoogleAccountSettingsRequest: accountNo, apikey, deviceId,
 * encryptedPIN, sessionId and versionNo. It has the same five fields as the Headers classes in the
 * inboxsettingsupdate and listpnl packages, plus encryptedPIN. It is still a separate class, so an
 * instance of one cannot be passed where another is expected.
 */
package com.brivibex.poems.linkgoogleaccountsettings;

public class Headers {
    private String accountNo;
    private String apikey;
    private String deviceId;
    /**
     * Stored and returned exactly as set; nothing here encrypts or checks it.
     */
    private String encryptedPIN;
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

    public String getEncryptedPIN() {
        return encryptedPIN;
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

    public void setEncryptedPIN(String encryptedPIN) {
        this.encryptedPIN = encryptedPIN;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
