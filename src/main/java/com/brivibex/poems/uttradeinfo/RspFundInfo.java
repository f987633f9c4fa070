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
    private FundSavingPlan fundSavingPlan;

    public String getFundCurrency() {
        return fundCurrency;
    }

    public void setFundCurrency(String fundCurrency) {
        this.fundCurrency = fundCurrency;
    }

    public String getInvestmentCurrency() {
        return investmentCurrency;
    }

    public void setInvestmentCurrency(String investmentCurrency) {
        this.investmentCurrency = investmentCurrency;
    }

    public String getMinIniInvAmt() {
        return minIniInvAmt;
    }

    public void setMinIniInvAmt(String minIniInvAmt) {
        this.minIniInvAmt = minIniInvAmt;
    }

    public String getSalesCharge() {
        return salesCharge;
    }

    public void setSalesCharge(String salesCharge) {
        this.salesCharge = salesCharge;
    }

    public List<FundSource> getFundSources() {
        return fundSources;
    }

    public void setFundSources(List<FundSource> fundSources) {
        this.fundSources = fundSources;
    }

    public FundSavingPlan getFundSavingPlan() {
        return fundSavingPlan;
    }

    public void setFundSavingPlan(FundSavingPlan fundSavingPlan) {
        this.fundSavingPlan = fundSavingPlan;
    }
}
