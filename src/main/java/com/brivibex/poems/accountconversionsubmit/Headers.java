/*
 * Groups the header values a conversion submit sends: account number and type, an API key, a
 * device id, an encrypted PIN, a session id and a version number. It is a plain bean in which each
 * field starts null and each setter stores the given string without checks.
 */
package com.brivibex.poems.accountconversionsubmit;

public class Headers {
    /**
     * Unlike the accountbygoogleidsettings Headers, this one also carries the account number and
     * type, the encrypted PIN and the session id.
     */
    private String accountNo;
    private String accountType;
    private String apikey;
    private String deviceId;
    /**
     * Holds the PIN only in the encrypted form the caller supplies; this class does no encryption
     * itself.
     */
    private String encryptedPIN;
    private String sessionId;
    private String versionNo;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountType() {
        return accountType;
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

    public void setAccountType(String accountType) {
        this.accountType = accountType;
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
