/*
 * Mutable holder for six header strings used by OutstandingApprovalAuthenticateRequest: apikey,
 * versionNo and systemID, plus transAccountNo, transSessionId and transDeviceId. Setters overwrite
 * the stored value and getters return it, with null until set.
 */
package com.brivibex.poems.outstandingapprovalauthenticate;

public class Headers {
    private String apikey;
    private String versionNo;
    /**
     * This systemID is stored apart from the systemID field of
     * OutstandingApprovalAuthenticateRequest; setting one does not update the other, so both must
     * be filled in where both are read.
     */
    private String systemID;
    private String transAccountNo;
    private String transSessionId;
    private String transDeviceId;

    public String getApikey() {
        return apikey;
    }

    public String getSystemID() {
        return systemID;
    }

    public String getTransAccountNo() {
        return transAccountNo;
    }

    public String getTransDeviceId() {
        return transDeviceId;
    }

    public String getTransSessionId() {
        return transSessionId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public void setSystemID(String systemID) {
        this.systemID = systemID;
    }

    public void setTransAccountNo(String transAccountNo) {
        this.transAccountNo = transAccountNo;
    }

    public void setTransDeviceId(String transDeviceId) {
        this.transDeviceId = transDeviceId;
    }

    public void setTransSessionId(String transSessionId) {
        this.transSessionId = transSessionId;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
