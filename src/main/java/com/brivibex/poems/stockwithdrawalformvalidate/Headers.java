/*
 * Holds two header values for a withdrawal validate request: an account type and a PIN already in
 * encrypted form. It is a plain bean whose getters and setters store and return the values as
 * given.
 */
package com.brivibex.poems.stockwithdrawalformvalidate;

public class Headers {

    private String accountType;
    /**
     * Nothing here encrypts, checks or clears this value, so the caller must set text that is
     * already encrypted.
     */
    private String encryptedPIN;

    /**
     * 
     * @return
     *     The accountType
     */
    public String getAccountType() {
        return accountType;
    }

    /**
     * 
     * @return
     *     The encryptedPIN
     */
    public String getEncryptedPIN() {
        return encryptedPIN;
    }

    /**
     * 
     * @param accountType
     *     The accountType
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * 
     * @param encryptedPIN
     *     The encryptedPIN
     */
    public void setEncryptedPIN(String encryptedPIN) {
        this.encryptedPIN = encryptedPIN;
    }
}
