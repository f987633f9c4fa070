package com.brivibex.poems.alertcfdaccountalert;

/**
 * One currency row of the CFD ledger deficit. deficit is the raw amount, deficitDisplay the text
 * shown.
 */
public class LedgerDeficit {

    private String currency;
    private String deficit;
    private String deficitDisplay;

    public String getCurrency() {
        return currency;
    }

    public String getDeficit() {
        return deficit;
    }

    public String getDeficitDisplay() {
        return deficitDisplay;
    }
}
