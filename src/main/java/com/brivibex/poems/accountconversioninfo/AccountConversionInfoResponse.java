/*
 * Models the result of an account conversion info call as a BaseResponse subclass carrying the
 * current account type, two option lists, several text and URL fields, and boolean flags for form
 * visibility, validity, password and two-factor requirements. The two lists start as empty
 * ArrayLists, so a new instance can be iterated without a null check. Each setter replaces the
 * list reference outright, though, and passing null there brings back the null case. The getters
 * return the stored lists themselves, so changes a caller makes through them change this response.
 */
package com.brivibex.poems.accountconversioninfo;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AccountConversionInfoResponse extends BaseResponse {

    private String accountType;
    /**
     * Each entry names one account type the account can convert to, with its description and
     * whether it is valid; see AccountTypeOptionList.
     */
    private List<AccountTypeOptionList> accountTypeOptionList =
            new ArrayList<>();
    private String cashplusAcctUrl;
    private String cashplusTCUrl;
    /**
     * The Boolean flags here are boxed and start null, so a caller must treat null apart from
     * false, for example with Boolean.TRUE.equals(getIsValid()).
     */
    private Boolean isFormVisible;
    private Boolean isValid;
    private String mcfInfo;
    private String mcfLearnmoreUrl;
    private String mmfInfo;
    private String mmfLearnmoreUrl;
    private String mmfTCUrl;
    private Boolean passwordRequire;
    /**
     * Each entry is a ServiceOptionList describing one service and its subscribed state; like
     * accountTypeOptionList, it is an empty list by default.
     */
    private List<ServiceOptionList> serviceOptionList =
            new ArrayList<>();
    private Boolean twoFARequire;

    public String getAccountType() {
        return accountType;
    }

    public List<AccountTypeOptionList> getAccountTypeOptionList() {
        return accountTypeOptionList;
    }

    public String getCashplusAcctUrl() {
        return cashplusAcctUrl;
    }

    public String getCashplusTCUrl() {
        return cashplusTCUrl;
    }

    public Boolean getIsFormVisible() {
        return isFormVisible;
    }

    public Boolean getIsValid() {
        return isValid;
    }

    public String getMcfInfo() {
        return mcfInfo;
    }

    public String getMcfLearnmoreUrl() {
        return mcfLearnmoreUrl;
    }

    public String getMmfInfo() {
        return mmfInfo;
    }

    public String getMmfLearnmoreUrl() {
        return mmfLearnmoreUrl;
    }

    public String getMmfTCUrl() {
        return mmfTCUrl;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public List<ServiceOptionList> getServiceOptionList() {
        return serviceOptionList;
    }

    public Boolean getTwoFARequire() {
        return twoFARequire;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Stores the given list rather than a copy, so later edits to the passed list show through
     * this response.
     */
    public void setAccountTypeOptionList(List<AccountTypeOptionList> accountTypeOptionList) {
        this.accountTypeOptionList = accountTypeOptionList;
    }

    public void setCashplusAcctUrl(String cashplusAcctUrl) {
        this.cashplusAcctUrl = cashplusAcctUrl;
    }

    public void setCashplusTCUrl(String cashplusTCUrl) {
        this.cashplusTCUrl = cashplusTCUrl;
    }

    public void setIsFormVisible(Boolean isFormVisible) {
        this.isFormVisible = isFormVisible;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public void setMcfInfo(String mcfInfo) {
        this.mcfInfo = mcfInfo;
    }

    public void setMcfLearnmoreUrl(String mcfLearnmoreUrl) {
        this.mcfLearnmoreUrl = mcfLearnmoreUrl;
    }

    public void setMmfInfo(String mmfInfo) {
        this.mmfInfo = mmfInfo;
    }

    public void setMmfLearnmoreUrl(String mmfLearnmoreUrl) {
        this.mmfLearnmoreUrl = mmfLearnmoreUrl;
    }

    public void setMmfTCUrl(String mmfTCUrl) {
        this.mmfTCUrl = mmfTCUrl;
    }

    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public void setServiceOptionList(List<ServiceOptionList> serviceOptionList) {
        this.serviceOptionList = serviceOptionList;
    }

    public void setTwoFARequire(Boolean twoFARequire) {
        this.twoFARequire = twoFARequire;
    }
}
