package com.brivibex.poems.changepassword;

/**
 * Header values of the change password call.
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
