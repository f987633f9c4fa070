package com.brivibex.poems.orderdetailsfutwithdrawresponse;

/**
 * Header values of an FX or FT withdrawal.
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
