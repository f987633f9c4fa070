package com.brivibex.poems.alertfxaccountalert;

/**
 * One currency of the FX fund deficit. The amount is text.
 */
public class DeficitAmount {

    private String currency;
    private String amount;

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }
}
