package com.brivibex.poems.uttradeinfo;

/**
 * One dividend plan offered for the given fund source.
 */
public class DividendOption {
    private String fundSource;
    private String divPlan;
    private String divPlanDesc;

    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public String getDivPlan() {
        return divPlan;
    }

    public void setDivPlan(String divPlan) {
        this.divPlan = divPlan;
    }

    public String getDivPlanDesc() {
        return divPlanDesc;
    }

    public void setDivPlanDesc(String divPlanDesc) {
        this.divPlanDesc = divPlanDesc;
    }
}
