package com.brivibex.poems.poemstokendelinkdevicesubmit;

/**
 * Header values for submitting a device delink. This set has authToken where the authenticate
 * headers have otp. It is its own type and shares no base class with the other Headers classes.
 */
public class Headers {

    private String accountNo;
    private String apikey;
    /**
     * Stored exactly as set. No format or expiry check happens here, and null is allowed.
     */
    private String authToken;
    private String deviceId;
    private String sessionId;
    private String userName;
    private String versionNo;

    /**
     * @return The accountNo
     */
    public String getAccountNo() {
        return accountNo;
    }

    /**
     * @return The apikey
     */
    public String getApikey() {
        return apikey;
    }

    /**
     * @return The authToken
     */
    public String getAuthToken() {
        return authToken;
    }

    /**
     * @return The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @return The sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @return The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @return The versionNo
     */
    public String getVersionNo() {
        return versionNo;
    }



    /**
     * @param accountNo The accountNo
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * @param apikey The apikey
     */
    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    /**
     * @param authToken The authToken
     */
    public void setAuthToken(String authToken) {
        // The token is kept as given, without trimming.
        this.authToken = authToken;
    }

    /**
     * @param deviceId The deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @param sessionId The sessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @param userName The userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @param versionNo The versionNo
     */
    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

}
