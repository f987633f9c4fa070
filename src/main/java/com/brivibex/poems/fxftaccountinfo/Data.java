package com.brivibex.poems.fxftaccountinfo;

/**
 * Balance, margin and utilisation of a margin account, as display strings.
 */
public class Data {
    private String accountBalance;
    private String baseCurrency;
    private String marginExcessDeficit;
    private String utilization;

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public String getMarginExcessDeficit() {
        return marginExcessDeficit;
    }

    public void setMarginExcessDeficit(String marginExcessDeficit) {
        this.marginExcessDeficit = marginExcessDeficit;
    }

    public String getUtilization() {
        return utilization;
    }

    public void setUtilization(String utilization) {
        this.utilization = utilization;
    }
}
