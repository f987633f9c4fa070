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

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public Boolean getWithdrawable() {
        return withdrawable;
    }

    public void setWithdrawable(Boolean withdrawable) {
        this.withdrawable = withdrawable;
    }
}
