package com.brivibex.poems.cfdvalidateorder;

/**
 * Header values of a CFD order request.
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
