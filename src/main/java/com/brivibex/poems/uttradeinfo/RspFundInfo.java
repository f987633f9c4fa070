/*
 * Terms for a regular savings plan in one fund: currencies, the minimum initial amount and the
 * sales charge as text, the allowed fund sources, and a FundSavingPlan with the monthly and
 * quarterly minimums.
 */
package com.brivibex.poems.uttradeinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What a regular savings plan in the fund allows.
 */
public class RspFundInfo {
    private String fundCurrency;
    private String investmentCurrency;
    private String minIniInvAmt;
    private String salesCharge;
    private List<FundSource> fundSources = new ArrayList<FundSource>();
    /**
     * Null when no plan was set, so check it before reading its minimums.
     */
    private FundSavingPlan fundSavingPlan;

    public String getFundCurrency() {
        return fundCurrency;
    }

    public String getInvestmentCurrency() {
        return investmentCurrency;
    }

    public String getMinIniInvAmt() {
        return minIniInvAmt;
    }

    public String getSalesCharge() {
        return salesCharge;
    }

    public List<FundSource> getFundSources() {
        return fundSources;
    }

    public FundSavingPlan getFundSavingPlan() {
        return fundSavingPlan;
    }
}
