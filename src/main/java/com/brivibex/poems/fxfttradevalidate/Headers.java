/*
 * Holds two header values, the OS version and the encrypted password, each set and read as given;
 * the class neither encrypts nor checks the password.
 */
package com.brivibex.poems.fxfttradevalidate;

/**
 * Header values of an FX or FT order request.
 */
public class Headers {
    private String osVersion;
    private String encryptedPassword;

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public void setEncryptedPassword(String encryptedPassword) {
        this.encryptedPassword = encryptedPassword;
    }
}
