package com.brivibex.poems.alertstaccountalert;

/**
 * One currency row of the stock ledger deficit. The deficit is text.
 */
public class LedgerDeficit {

    private String currency;
    private String deficit;

    public String getCurrency() {
        return currency;
    }

    public String getDeficit() {
        return deficit;
    }
}
