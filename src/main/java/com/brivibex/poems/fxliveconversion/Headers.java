/*
 * Holds one account type string, read and written through its getter and setter, and null until
 * set.
 */
package com.brivibex.poems.fxliveconversion;

public class Headers {

    private String accountType;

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
     * @param accountType
     *     The accountType
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
