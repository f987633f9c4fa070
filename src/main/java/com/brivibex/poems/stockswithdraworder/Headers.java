package com.brivibex.poems.stockswithdraworder;

/**
 * Header values of a stock withdrawal or amendment.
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
