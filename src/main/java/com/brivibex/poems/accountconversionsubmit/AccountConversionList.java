/*
 * Holds one conversion record returned in AccountConversionSubmitResponse: the account and client
 * it belongs to, the target type, a nested list of subscribed services, and submission, processing
 * and status details. It is a plain bean with no logic, and every value is stored and returned as
 * given. Field names mix camelCase with underscore forms such as acct_no and client_name, and the
 * accessors repeat that spelling.
 */
package com.brivibex.poems.accountconversionsubmit;

import java.util.ArrayList;
import java.util.List;

public class AccountConversionList {
    private String accountType;
    /**
     * Starts as an empty ArrayList, so iterating a new instance is safe from a null list; the
     * getter returns this same list, and the setter swaps in the given reference, which may be
     * null.
     */
    private List<SubscribedServicesList> subscribedServicesList =
            new ArrayList<>();
    private String acct_no;
    private String client_name;
    private String convertTo;
    private String nric;
    /**
     * Typed as Object, unlike the String processNo in AccountConversionSubmitResponse, so whatever
     * value is set comes back uncast and callers must check its runtime type before casting.
     */
    private Object processNo;
    private String processedBy;
    /**
     * Times are plain strings here, so ordering or parsing them is left to the caller.
     */
    private String processedTime;
    private String remark;
    private String remisier_code;
    private String spelCd;
    /**
     * Status code and description are separate strings that this class does not keep in step;
     * setting one leaves the other unchanged.
     */
    private String statusCode;
    private String statusDesc;
    private String submittedBy;
    private String submittedTime;

    public String getAccountType() {
        return accountType;
    }

    public String getAcct_no() {
        return acct_no;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getConvertTo() {
        return convertTo;
    }

    public String getNric() {
        return nric;
    }

    public Object getProcessNo() {
        return processNo;
    }

    public String getProcessedBy() {
        return processedBy;
    }

    public String getProcessedTime() {
        return processedTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemisier_code() {
        return remisier_code;
    }

    public String getSpelCd() {
        return spelCd;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getSubmittedBy() {
        return submittedBy;
    }

    public String getSubmittedTime() {
        return submittedTime;
    }

    public List<SubscribedServicesList> getSubscribedServicesList() {
        return subscribedServicesList;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAcct_no(String acct_no) {
        this.acct_no = acct_no;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setConvertTo(String convertTo) {
        this.convertTo = convertTo;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public void setProcessNo(Object processNo) {
        this.processNo = processNo;
    }

    public void setProcessedBy(String processedBy) {
        this.processedBy = processedBy;
    }

    public void setProcessedTime(String processedTime) {
        this.processedTime = processedTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemisier_code(String remisier_code) {
        this.remisier_code = remisier_code;
    }

    public void setSpelCd(String spelCd) {
        this.spelCd = spelCd;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setSubmittedBy(String submittedBy) {
        this.submittedBy = submittedBy;
    }

    public void setSubmittedTime(String submittedTime) {
        this.submittedTime = submittedTime;
    }

    public void setSubscribedServicesList(List<SubscribedServicesList> subscribedServicesList) {
        this.subscribedServicesList = subscribedServicesList;
    }
}
