/*
 * Extends BaseResponse with balance data: a client name, a total, an account type, a disclaimer
 * flag with its text list, and a list of BalanceInfo entries. Both lists start empty rather than
 * null, and the getters return the live lists, so callers can add to them in place.
 */
package com.brivibex.poems.equityportfoliobalance;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class EquityPortfolioBalanceResponse extends BaseResponse{


    public EquityPortfolioBalanceResponse(){
    }



    /**
     * Boxed Boolean, so an unset flag reads null rather than false, and unboxing it in a condition
     * throws NullPointerException.
     */
    private Boolean needDisclaimer;

    private String clientName;

    private String total;

    private List<String> disclaimers = new ArrayList<>();

    private String isGBOImplemented;

    private String accountType;

    private List<BalanceInfo> balanceInfo = new ArrayList<>();

    public Boolean getNeedDisclaimer() {
        return needDisclaimer;
    }

    public String getClientName() {
        return clientName;
    }

    public String getTotal() {
        return total;
    }

    public List<String> getDisclaimers() {
        return disclaimers;
    }

    public String getIsGBOImplemented() {
        return isGBOImplemented;
    }

    public String getAccountType() {
        return accountType;
    }

    public List<BalanceInfo> getBalanceInfo() {
        return balanceInfo;
    }

    public void setNeedDisclaimer(Boolean needDisclaimer) {
        this.needDisclaimer = needDisclaimer;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Like setBalanceInfo, this replaces the list reference outright; passing null undoes the
     * empty default, and the getter then returns null.
     */
    public void setDisclaimers(List<String> disclaimers) {
        this.disclaimers = disclaimers;
    }

    public void setIsGBOImplemented(String isGBOImplemented) {
        this.isGBOImplemented = isGBOImplemented;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setBalanceInfo(List<BalanceInfo> balanceInfo) {
        this.balanceInfo = balanceInfo;
    }

}
