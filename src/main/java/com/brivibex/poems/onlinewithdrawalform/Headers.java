package com.brivibex.poems.onlinewithdrawalform;

public class Headers {

    private String authToken;
    private String encryptedPIN;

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
     * @return
     *     The encryptedPIN
     */
    public String getEncryptedPIN() {
        return encryptedPIN;
    }

    /**
     * 
     * @param authToken
     *     The authToken
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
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
