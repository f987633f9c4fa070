package com.brivibex.poems.poemstokenauthenticatetokenlog;

/**
 * Header values for the token-authenticate log request. The field set matches the
 * token-authenticate Headers, but this is a separate type in another package. An instance of one
 * cannot be passed where the other is expected.
 */
public class Headers {

    private String accountNo;
    private String apikey;
    private String deviceId;
    /**
     * The otp is kept as text, so leading zeros stay. No length or digit check is made here.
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
        // Stored as given, including null or empty.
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
