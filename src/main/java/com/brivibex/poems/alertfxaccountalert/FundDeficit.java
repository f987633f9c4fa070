/*
 * Holds an FX fund deficit as one last-updated text and a list of per-currency amounts.
 */
package com.brivibex.poems.alertfxaccountalert;

import java.util.ArrayList;
import java.util.List;

/**
 * FX fund deficit with one amount per currency.
 */
public class FundDeficit {

    private String lastUpdated;
    /**
     * Starts empty rather than null; each entry is one currency's amount.
     */
    private List<DeficitAmount> deficitAmount = new ArrayList<DeficitAmount>();

    public String getLastUpdated() {
        return lastUpdated;
    }

    public List<DeficitAmount> getDeficitAmount() {
        return deficitAmount;
    }
}
