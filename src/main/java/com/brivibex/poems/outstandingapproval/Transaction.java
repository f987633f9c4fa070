/*
 * Mutable record of one transaction in the outstanding-approval package, made of fourteen
 * independent fields that are all null until their setters run. Each getter returns exactly what
 * was last set: no field is derived from another and no value is checked. For example, expiredTime
 * and updatedTime are plain strings, so any comparison of times needs the caller to parse them
 * first.
 */
package com.brivibex.poems.outstandingapproval;

public class Transaction {
    /**
     * Boxed Integer so it can be null; unboxing a null result of getTransactionType into an int
     * throws NullPointerException.
     */
    private Integer transactionType;
    private String productKey;
    private String transactionId;
    private String transactionSessionId;
    /**
     * approvalStatus is a String rather than an enum, so any string value is accepted and stored
     * as given.
     */
    private String approvalStatus;
    private String transactionDetails;
    /**
     * Kept separate from deviceId below; setting one leaves the other unchanged, so code comparing
     * the two must read both.
     */
    private String transactionDeviceId;
    private String deviceId;
    /**
     * Stored as text in whatever form the setter receives; no format is enforced.
     */
    private String expiredTime;
    private String updatedTime;
    private String accountNo;
    private String systemId;
    private String clientReqId;
    /**
     * message is set independently of approvalStatus; the class does not tie the two together.
     */
    private String message;

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getClientReqId() {
        return clientReqId;
    }

    public void setClientReqId(String clientReqId) {
        this.clientReqId = clientReqId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionSessionId() {
        return transactionSessionId;
    }

    public void setTransactionSessionId(String transactionSessionId) {
        this.transactionSessionId = transactionSessionId;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getTransactionDetails() {
        return transactionDetails;
    }

    public void setTransactionDetails(String transactionDetails) {
        this.transactionDetails = transactionDetails;
    }

    public String getTransactionDeviceId() {
        return transactionDeviceId;
    }

    public void setTransactionDeviceId(String transactionDeviceId) {
        this.transactionDeviceId = transactionDeviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
