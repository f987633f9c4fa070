package com.brivibex.poems.onefaauthenticate;

/**
 * Header values of the login call. Every field stays null until its setter runs.
 */
public class Headers {

    private String accountNo;
    private String sessionId;
    private String encryptedPIN;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getEncryptedPIN() {
        return encryptedPIN;
    }

    public void setEncryptedPIN(String encryptedPIN) {
        this.encryptedPIN = encryptedPIN;
    }
}
