/*
 * Minimum regular savings amounts, one monthly and one quarterly figure for each of cash, CPFOA,
 * CPFSA and SRS, plus the flag for an initial investment.
 */
package com.brivibex.poems.uttradeinfo;

/**
 * Minimum monthly and quarterly amounts of a regular savings plan per fund source; iniInvNeed is 1
 * when an initial investment is required.
 */
public class FundSavingPlan {
    /**
     * Boxed Integer: comparing it with == 1 unboxes it and throws NullPointerException when it is
     * null.
     */
    private Integer iniInvNeed;
    /**
     * Every amount is a boxed Double. One missing from the data stays null and throws
     * NullPointerException if unboxed into a double.
     */
    private Double minCashInvMth;
    private Double minCashInvQtr;
    private Double minCPFOAIAInvMth;
    private Double minCPFOAIAInvQtr;
    private Double minCPFSAIAInvMth;
    private Double minCPFSAIAInvQtr;
    private Double minSRSIAInvMth;
    private Double minSRSIAInvQtr;

    public Integer getIniInvNeed() {
        return iniInvNeed;
    }

    public Double getMinCashInvMth() {
        return minCashInvMth;
    }

    public Double getMinCashInvQtr() {
        return minCashInvQtr;
    }

    public Double getMinCPFOAIAInvMth() {
        return minCPFOAIAInvMth;
    }

    public Double getMinCPFOAIAInvQtr() {
        return minCPFOAIAInvQtr;
    }

    public Double getMinCPFSAIAInvMth() {
        return minCPFSAIAInvMth;
    }

    public Double getMinCPFSAIAInvQtr() {
        return minCPFSAIAInvQtr;
    }

    public Double getMinSRSIAInvMth() {
        return minSRSIAInvMth;
    }

    public Double getMinSRSIAInvQtr() {
        return minSRSIAInvQtr;
    }
}
