package com.brivibex.poems.fxamendorder;

/**
 * Header values of an amendment request.
 */
public class Headers {
    private String osVersion_Query;
    private String encryptedPIN;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public String getEncryptedPIN() {
        return encryptedPIN;
    }

    public void setEncryptedPIN(String encryptedPIN) {
        this.encryptedPIN = encryptedPIN;
    }
}
