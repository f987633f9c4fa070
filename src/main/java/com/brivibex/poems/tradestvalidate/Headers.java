package com.brivibex.poems.tradestvalidate;

/**
 * Header values of a stock order request.
 */
public class Headers {
    private String encryptedPIN;
    private String authToken;

    public String getEncryptedPIN() {
        return encryptedPIN;
    }

    public void setEncryptedPIN(String encryptedPIN) {
        this.encryptedPIN = encryptedPIN;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
