/*
 * Carries the encrypted PIN for a CFD order withdrawal, set by the caller and read back unchanged.
 */
package com.brivibex.poems.withdrawcdforderresponse;

/**
 * Header values of a CFD withdrawal.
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
