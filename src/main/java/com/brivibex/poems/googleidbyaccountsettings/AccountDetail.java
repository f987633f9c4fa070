/*
 * Holds one account's link record as a plain mutable bean. It has an account number, an email,
 * activation and password status strings, link and modify dates kept as text, and a default flag.
 * Nothing is validated or converted, and every field starts null.
 */
package com.brivibex.poems.googleidbyaccountsettings;

public class AccountDetail {

    private String accountActivated;

    private String accountNo;

    /**
     * A boxed Integer, so it is null when unset; unboxing it to an int in that case throws a
     * NullPointerException.
     */
    private Integer defaultFlag;

    private String emailId;

    /**
     * Dates stay as strings, so sorting or comparing them needs parsing by the caller; text order
     * differs from date order for most formats.
     */
    private String linkDate;

    private String modifyDate;

    private String pwdStatus;

    public String getAccountActivated() {
        return accountActivated;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public Integer getDefaultFlag() {
        return defaultFlag;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getLinkDate() {
        return linkDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getPwdStatus() {
        return pwdStatus;
    }

    public void setAccountActivated(String accountActivated) {
        this.accountActivated = accountActivated;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setLinkDate(String linkDate) {
        this.linkDate = linkDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setPwdStatus(String pwdStatus) {
        this.pwdStatus = pwdStatus;
    }
}
