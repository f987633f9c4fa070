package com.brivibex.poems.stocksamendorder;

/**
 * Header values of a stock amendment.
 */
public class Headers {
    private String encryptedPIN;

    public String getEncryptedPIN() {
        return encryptedPIN;
    }

    public void setEncryptedPIN(String encryptedPIN) {
        this.encryptedPIN = encryptedPIN;
    }
}
