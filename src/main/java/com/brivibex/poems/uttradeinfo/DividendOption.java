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

    public String getDivPlan() {
        return divPlan;
    }

    public String getDivPlanDesc() {
        return divPlanDesc;
    }
}
