/*
 * Mutable request object for the outstanding-approval authenticate call. It carries approvalType
 * and approved, the transactionID and cliReqID, an otp string, a Headers instance, a language
 * code, an OS version and a systemID. Every field is null until set, and the class keeps no
 * relation among them. Nothing here requires any field to be set, so a request may reach
 * sendRequest, with its Retrofit Callback, while any of them is still null.
 */
package com.brivibex.poems.outstandingapprovalauthenticate;

import retrofit2.Callback;

public class OutstandingApprovalAuthenticateRequest {
    private Integer approvalType;
    private String transactionID;
    private String cliReqID;
    private String otp;
    /**
     * Boolean wrapper, so it has three states: true, false, and null when never set. Unboxing the
     * null into a boolean throws NullPointerException.
     */
    private Boolean approved;
    private Headers headers;
    private Integer language_Query;
    private String osVersion_Query;

    public <T> void sendRequest(OutstandingApprovalAuthenticateRequest outstandingApprovalAuthenticateRequest, Callback<T> callback) {
    }

    public Integer getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(Integer approvalType) {
        this.approvalType = approvalType;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getCliReqID() {
        return cliReqID;
    }

    public void setCliReqID(String cliReqID) {
        this.cliReqID = cliReqID;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public Boolean getApproved() {
        return approved;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public Headers getHeaders() {
        return headers;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public String getSystemID() {
        return systemID;
    }

    private String systemID;

    public void setSystemID(String systemID) {
        this.systemID = systemID;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }
}
