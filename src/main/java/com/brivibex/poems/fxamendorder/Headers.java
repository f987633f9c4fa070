package com.brivibex.poems.fxamendorder;

/**
 * Header values of an amendment request.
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
