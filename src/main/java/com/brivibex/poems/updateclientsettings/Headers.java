package com.brivibex.poems.updateclientsettings;

/**
 * Header values of the settings update; only the ask-password update sets the PIN.
 */
public class Headers {

    private String encryptedPIN;

    public void setEncryptedPIN(String encryptedPIN) {
        this.encryptedPIN = encryptedPIN;
    }
}
