/*
 * Fund details for one RSP counter, combining currency text, a FundSavingPlan of numeric limits
 * and a list of FundSource choices. Only fundSources has a setter; the other fields are read-only
 * from outside.
 */
package com.brivibex.poems.rspsavinginfo;

import java.util.ArrayList;
import java.util.List;

public class RspFundInfo {

    private String fundCurrency;
    /**
     * Null when absent, so callers must check it before reading any FundSavingPlan getter.
     */
    private FundSavingPlan fundSavingPlan;
    /**
     * Starts empty, so the getter returns an empty list until filled, but setFundSources may later
     * replace it with null.
     */
    private List<FundSource> fundSources = new ArrayList<FundSource>();
    private String investmentCurrency;
    /**
     * Kept as text, unlike the numeric limits in FundSavingPlan, so it must be parsed before
     * comparing amounts.
     */
    private String minIniInvAmt;

    /**
     * 
     * @return
     *     The fundCurrency
     */
    public String getFundCurrency() {
        return fundCurrency;
    }

    /**
     * 
     * @return
     *     The fundSavingPlan
     */
    public FundSavingPlan getFundSavingPlan() {
        return fundSavingPlan;
    }

    /**
     * 
     * @return
     *     The fundSources
     */
    public List<FundSource> getFundSources() {
        return fundSources;
    }

    /**
     * 
     * @return
     *     The investmentCurrency
     */
    public String getInvestmentCurrency() {
        return investmentCurrency;
    }

    /**
     * 
     * @return
     *     The minIniInvAmt
     */
    public String getMinIniInvAmt() {
        return minIniInvAmt;
    }

    /**
     * 
     * @param fundSources
     *     The fundSources
     */
    public void setFundSources(List<FundSource> fundSources) {
        // Stores the given reference rather than a copy, so later changes made by the caller to
        // that list show up here; passing null makes getFundSources return null.
        this.fundSources = fundSources;
    }
}
