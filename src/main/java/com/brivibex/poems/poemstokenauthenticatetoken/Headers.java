package com.brivibex.poems.poemstokenauthenticatetoken;

/**
 * Header values for the token-authenticate request. Compared with the PayNow headers, this adds
 * otp and userName. Classes named Headers in other packages are separate types and cannot be used
 * in place of this one.
 */
public class Headers {

    private String accountNo;
    private String apikey;
    private String deviceId;
    /**
     * The otp is held as a String, so leading zeros are kept. Nothing here checks its length or
     * digits.
     */
    private String otp;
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
     * @return The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @return The otp
     */
    public String getOtp() {
        return otp;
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
     * @param deviceId The deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @param otp The otp
     */
    public void setOtp(String otp) {
        // Stored as given; a null or empty value passes through unchanged.
        this.otp = otp;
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
