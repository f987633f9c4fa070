/*
 * Holds the OS version, an encrypted PIN and an auth token, each with a getter and setter and each
 * null until set.
 */
package com.brivibex.poems.fxinvestvalidate;

/**
 * Header values of an FX conversion request.
 */
public class Headers {
    private String osVersion;
    private String encryptedPIN;
    /**
     * A String, the same type as the data field of FXInvestValidateResponse, so that value fits
     * here without conversion.
     */
    private String authToken;

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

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
