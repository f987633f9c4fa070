package com.brivibex.poems.uttradeinfo;

/**
 * Minimum monthly and quarterly amounts of a regular savings plan per fund source; iniInvNeed is 1
 * when an initial investment is required.
 */
public class FundSavingPlan {
    private Integer iniInvNeed;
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

    public void setIniInvNeed(Integer iniInvNeed) {
        this.iniInvNeed = iniInvNeed;
    }

    public Double getMinCashInvMth() {
        return minCashInvMth;
    }

    public void setMinCashInvMth(Double minCashInvMth) {
        this.minCashInvMth = minCashInvMth;
    }

    public Double getMinCashInvQtr() {
        return minCashInvQtr;
    }

    public void setMinCashInvQtr(Double minCashInvQtr) {
        this.minCashInvQtr = minCashInvQtr;
    }

    public Double getMinCPFOAIAInvMth() {
        return minCPFOAIAInvMth;
    }

    public void setMinCPFOAIAInvMth(Double minCPFOAIAInvMth) {
        this.minCPFOAIAInvMth = minCPFOAIAInvMth;
    }

    public Double getMinCPFOAIAInvQtr() {
        return minCPFOAIAInvQtr;
    }

    public void setMinCPFOAIAInvQtr(Double minCPFOAIAInvQtr) {
        this.minCPFOAIAInvQtr = minCPFOAIAInvQtr;
    }

    public Double getMinCPFSAIAInvMth() {
        return minCPFSAIAInvMth;
    }

    public void setMinCPFSAIAInvMth(Double minCPFSAIAInvMth) {
        this.minCPFSAIAInvMth = minCPFSAIAInvMth;
    }

    public Double getMinCPFSAIAInvQtr() {
        return minCPFSAIAInvQtr;
    }

    public void setMinCPFSAIAInvQtr(Double minCPFSAIAInvQtr) {
        this.minCPFSAIAInvQtr = minCPFSAIAInvQtr;
    }

    public Double getMinSRSIAInvMth() {
        return minSRSIAInvMth;
    }

    public void setMinSRSIAInvMth(Double minSRSIAInvMth) {
        this.minSRSIAInvMth = minSRSIAInvMth;
    }

    public Double getMinSRSIAInvQtr() {
        return minSRSIAInvQtr;
    }

    public void setMinSRSIAInvQtr(Double minSRSIAInvQtr) {
        this.minSRSIAInvQtr = minSRSIAInvQtr;
    }
}
