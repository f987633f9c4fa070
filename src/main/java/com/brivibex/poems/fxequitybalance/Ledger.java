package com.brivibex.poems.fxequitybalance;

/**
 * Balance of one currency and whether it may be withdrawn.
 */
public class Ledger {
    private String currency;
    private String balance;
    private Boolean withdrawable;

    public String getCurrency() {
        return currency;
    }

    public String getBalance() {
        return balance;
    }

    public Boolean getWithdrawable() {
        return withdrawable;
    }
}
