/*
 * One ledger row: a currency and a boxed withdrawable flag that is null, not false, when unset.
 */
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
}
