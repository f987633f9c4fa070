package com.brivibex.poems.stockscurrencyconversionsubmit;

public class Headers {

    private String accountType;
    private String authToken;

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
     *     The authToken
     */
    public String getAuthToken() {
        return authToken;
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
     * @param authToken
     *     The authToken
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
