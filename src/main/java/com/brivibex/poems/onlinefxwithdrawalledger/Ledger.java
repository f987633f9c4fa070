package com.brivibex.poems.onlinefxwithdrawalledger;

public class Ledger {

    private String currency;
    private Boolean withdrawable;

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 
     * @return
     *     The withdrawable
     */
    public Boolean getWithdrawable() {
        return withdrawable;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 
     * @param withdrawable
     *     The withdrawable
     */
    public void setWithdrawable(Boolean withdrawable) {
        this.withdrawable = withdrawable;
    }
}
