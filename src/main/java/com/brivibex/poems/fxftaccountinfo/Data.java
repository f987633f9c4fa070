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

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public String getMarginExcessDeficit() {
        return marginExcessDeficit;
    }

    public String getUtilization() {
        return utilization;
    }
}
