/*
 * Holds six strings (account number, apikey, device id, encryptedPIN, session id and version
 * number) that ChangeDefaultTradeAccountSettingsRequest keeps under its headers field. Setters
 * store the exact reference given and getters return it, with no trimming, encoding or null
 * checks.
 */
package com.brivibex.poems.changedefaulttradeaccountsettings;

public class Headers {

    private String accountNo;
    private String apikey;
    private String deviceId;
    /**
     * Nothing in this class encrypts or decrypts this value; the string is kept exactly as set.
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
