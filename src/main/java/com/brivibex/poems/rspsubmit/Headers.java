/*
 * Holds the header values for a submit call. It has the same fields as the Headers class in the
 * search package plus encryptedPIN, and RSPSubmitRequest in this package resolves Headers to this
 * class, not to that one.
 */
package com.brivibex.poems.rspsubmit;

@SuppressWarnings("unused")
public class Headers {
    private String accountNo;
    private String apikey;
    private String deviceId;
    /**
     * No code in this class transforms or checks encryptedPIN, so getEncryptedPIN returns the
     * string in whatever form the caller passed to setEncryptedPIN.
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
