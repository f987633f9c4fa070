package com.brivibex.poems.alertfxaccountalert;

/**
 * FX margin call. name is present only when there is a margin call.
 */
public class MarginCall {

    private String name;
    private String amount;
    private String lastUpdated;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }
}
