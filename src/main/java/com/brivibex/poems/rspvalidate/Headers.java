/*
 * Mutable holder for five string header values: account number, API key, device id, session id and
 * version number.
 */
package com.brivibex.poems.rspvalidate;

public class Headers{

    /**
     * Every field starts as null, and setters accept null or empty strings without validation, so
     * any check for a required value belongs to the caller.
     */
    private String accountNo;
    private String apikey;
    private String deviceId;
    private String sessionId;
    private String versionNo;


    public String getAccountNo(){ return accountNo; }
    public String getApikey(){ return apikey; }
    public String getDeviceId(){ return deviceId; }
    public String getSessionId(){ return sessionId; }
    public String getVersionNo(){ return versionNo; }

    public void setAccountNo(String paramAccountNo){ accountNo = paramAccountNo; }
    public void setApikey(String paramApikey){ apikey = paramApikey; }
    public void setDeviceId(String paramDeviceId){ deviceId = paramDeviceId; }
    public void setSessionId(String paramSessionId){ sessionId = paramSessionId; }
    public void setVersionNo(String paramVersionNo){ versionNo = paramVersionNo; }
}
