/*
 * Carries one account record as plain fields with getters and setters and no logic: activation
 * state, account number, a default flag, email, a check flag, link and modify dates, and a
 * password status, all stored as given without parsing or validation.
 */
package com.brivibex.poems.accountbygoogleidsettings;

public class AccountDetail {

    private String accountActivated;
    private String accountNo;
    /**
     * Integer rather than int, so an unset flag reads back as null, not zero.
     */
    private Integer defaultFlag;
    private String emailId;
    /**
     * Boxed Boolean with a getIsCheck/setIsCheck pair; it may be null, so test it with
     * Boolean.TRUE.equals rather than unboxing it.
     */
    private Boolean isCheck;
    /**
     * Dates are kept as raw strings with no format enforced here, so any comparison or parsing
     * falls to the caller.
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

    public Boolean getIsCheck() {
        return isCheck;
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

    public void setIsCheck(Boolean isCheck) {
        this.isCheck = isCheck;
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
