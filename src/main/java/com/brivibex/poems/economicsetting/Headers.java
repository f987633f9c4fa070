package com.brivibex.poems.economicsetting;

/**
 * Header values for one request. All are strings, left null until set, with no format or length
 * check.
 */
public class Headers {

    private String accountNo;
    /**
     * The accessors are spelled getApikey and setApikey. ENetsBuildTransactionResponse spells its
     * accessor getApiKey, so the two names differ.
     */
    private String apikey;
    private String deviceId;
    /**
     * toString is not overridden, so printing this object shows only the class name and hash, not
     * the session or key values.
     */
    private String sessionId;
    private String versionNo;

    /**
     * 
     * @return
     *     The accountNo
     */
    public String getAccountNo() {
        return accountNo;
    }

    /**
     * 
     * @return
     *     The apikey
     */
    public String getApikey() {
        return apikey;
    }

    /**
     * 
     * @return
     *     The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 
     * @return
     *     The sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * 
     * @return
     *     The versionNo
     */
    public String getVersionNo() {
        return versionNo;
    }

    /**
     * 
     * @param accountNo
     *     The AccountNo
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * 
     * @param apikey
     *     The apikey
     */
    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    /**
     * 
     * @param deviceId
     *     The deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 
     * @param sessionId
     *     The SessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @param versionNo
     *     The versionNo
     */
    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

}
