package com.brivibex.poems.rspsavinginfo;

public class FundSavingPlan {

    private Double cashSalesChgMth;
    private Double cashSalesChgQtr;
    private Double cpfoaiaSalesChgMth;
    private Double cpfoaiaSalesChgQtr;
    private Double cpfsaiaSalesChgMth;
    private Double cpfsaiaSalesChgQtr;
    private Integer iniInvNeed;
    private Double minCPFOAIAInvMth;
    private Double minCPFOAIAInvQtr;
    private Double minCPFSAIAInvMth;
    private Double minCPFSAIAInvQtr;
    private Double minCashInvMth;
    private Double minCashInvQtr;
    private Double minSRSIAInvMth;
    private Double minSRSIAInvQtr;
    private Double srsiaSalesChgMth;
    private Double srsiaSalesChgQtr;

    /**
     * 
     * @return
     *     The cashSalesChgMth
     */
    public Double getCashSalesChgMth() {
        return cashSalesChgMth;
    }

    /**
     * 
     * @return
     *     The cashSalesChgQtr
     */
    public Double getCashSalesChgQtr() {
        return cashSalesChgQtr;
    }

    /**
     * 
     * @return
     *     The cpfoaiaSalesChgMth
     */
    public Double getCpfoaiaSalesChgMth() {
        return cpfoaiaSalesChgMth;
    }

    /**
     * 
     * @return
     *     The cpfoaiaSalesChgQtr
     */
    public Double getCpfoaiaSalesChgQtr() {
        return cpfoaiaSalesChgQtr;
    }

    /**
     * 
     * @return
     *     The cpfsaiaSalesChgMth
     */
    public Double getCpfsaiaSalesChgMth() {
        return cpfsaiaSalesChgMth;
    }

    /**
     * 
     * @return
     *     The cpfsaiaSalesChgQtr
     */
    public Double getCpfsaiaSalesChgQtr() {
        return cpfsaiaSalesChgQtr;
    }

    /**
     * 
     * @return
     *     The iniInvNeed
     */
    public Integer getIniInvNeed() {
        return iniInvNeed;
    }

    /**
     * 
     * @return
     *     The minCPFOAIAInvMth
     */
    public Double getMinCPFOAIAInvMth() {
        return minCPFOAIAInvMth;
    }

    /**
     * 
     * @return
     *     The minCPFOAIAInvQtr
     */
    public Double getMinCPFOAIAInvQtr() {
        return minCPFOAIAInvQtr;
    }

    /**
     * 
     * @return
     *     The minCPFSAIAInvMth
     */
    public Double getMinCPFSAIAInvMth() {
        return minCPFSAIAInvMth;
    }

    /**
     * 
     * @return
     *     The minCPFSAIAInvQtr
     */
    public Double getMinCPFSAIAInvQtr() {
        return minCPFSAIAInvQtr;
    }

    /**
     * 
     * @return
     *     The minCashInvMth
     */
    public Double getMinCashInvMth() {
        return minCashInvMth;
    }

    /**
     * 
     * @return
     *     The minCashInvQtr
     */
    public Double getMinCashInvQtr() {
        return minCashInvQtr;
    }

    /**
     * 
     * @return
     *     The minSRSIAInvMth
     */
    public Double getMinSRSIAInvMth() {
        return minSRSIAInvMth;
    }

    /**
     * 
     * @return
     *     The minSRSIAInvQtr
     */
    public Double getMinSRSIAInvQtr() {
        return minSRSIAInvQtr;
    }

    /**
     * 
     * @return
     *     The srsiaSalesChgMth
     */
    public Double getSrsiaSalesChgMth() {
        return srsiaSalesChgMth;
    }

    /**
     * 
     * @return
     *     The srsiaSalesChgQtr
     */
    public Double getSrsiaSalesChgQtr() {
        return srsiaSalesChgQtr;
    }

    /**
     * 
     * @param cashSalesChgMth
     *     The cashSalesChgMth
     */
    public void setCashSalesChgMth(Double cashSalesChgMth) {
        this.cashSalesChgMth = cashSalesChgMth;
    }

    /**
     * 
     * @param cashSalesChgQtr
     *     The cashSalesChgQtr
     */
    public void setCashSalesChgQtr(Double cashSalesChgQtr) {
        this.cashSalesChgQtr = cashSalesChgQtr;
    }

    /**
     * 
     * @param cpfoaiaSalesChgMth
     *     The cpfoaiaSalesChgMth
     */
    public void setCpfoaiaSalesChgMth(Double cpfoaiaSalesChgMth) {
        this.cpfoaiaSalesChgMth = cpfoaiaSalesChgMth;
    }

    /**
     * 
     * @param cpfoaiaSalesChgQtr
     *     The cpfoaiaSalesChgQtr
     */
    public void setCpfoaiaSalesChgQtr(Double cpfoaiaSalesChgQtr) {
        this.cpfoaiaSalesChgQtr = cpfoaiaSalesChgQtr;
    }

    /**
     * 
     * @param cpfsaiaSalesChgMth
     *     The cpfsaiaSalesChgMth
     */
    public void setCpfsaiaSalesChgMth(Double cpfsaiaSalesChgMth) {
        this.cpfsaiaSalesChgMth = cpfsaiaSalesChgMth;
    }

    /**
     * 
     * @param cpfsaiaSalesChgQtr
     *     The cpfsaiaSalesChgQtr
     */
    public void setCpfsaiaSalesChgQtr(Double cpfsaiaSalesChgQtr) {
        this.cpfsaiaSalesChgQtr = cpfsaiaSalesChgQtr;
    }

    /**
     * 
     * @param iniInvNeed
     *     The iniInvNeed
     */
    public void setIniInvNeed(Integer iniInvNeed) {
        this.iniInvNeed = iniInvNeed;
    }

    /**
     * 
     * @param minCPFOAIAInvMth
     *     The minCPFOAIAInvMth
     */
    public void setMinCPFOAIAInvMth(Double minCPFOAIAInvMth) {
        this.minCPFOAIAInvMth = minCPFOAIAInvMth;
    }

    /**
     * 
     * @param minCPFOAIAInvQtr
     *     The minCPFOAIAInvQtr
     */
    public void setMinCPFOAIAInvQtr(Double minCPFOAIAInvQtr) {
        this.minCPFOAIAInvQtr = minCPFOAIAInvQtr;
    }

    /**
     * 
     * @param minCPFSAIAInvMth
     *     The minCPFSAIAInvMth
     */
    public void setMinCPFSAIAInvMth(Double minCPFSAIAInvMth) {
        this.minCPFSAIAInvMth = minCPFSAIAInvMth;
    }

    /**
     * 
     * @param minCPFSAIAInvQtr
     *     The minCPFSAIAInvQtr
     */
    public void setMinCPFSAIAInvQtr(Double minCPFSAIAInvQtr) {
        this.minCPFSAIAInvQtr = minCPFSAIAInvQtr;
    }

    /**
     * 
     * @param minCashInvMth
     *     The minCashInvMth
     */
    public void setMinCashInvMth(Double minCashInvMth) {
        this.minCashInvMth = minCashInvMth;
    }

    /**
     * 
     * @param minCashInvQtr
     *     The minCashInvQtr
     */
    public void setMinCashInvQtr(Double minCashInvQtr) {
        this.minCashInvQtr = minCashInvQtr;
    }

    /**
     * 
     * @param minSRSIAInvMth
     *     The minSRSIAInvMth
     */
    public void setMinSRSIAInvMth(Double minSRSIAInvMth) {
        this.minSRSIAInvMth = minSRSIAInvMth;
    }

    /**
     * 
     * @param minSRSIAInvQtr
     *     The minSRSIAInvQtr
     */
    public void setMinSRSIAInvQtr(Double minSRSIAInvQtr) {
        this.minSRSIAInvQtr = minSRSIAInvQtr;
    }

    /**
     * 
     * @param srsiaSalesChgMth
     *     The srsiaSalesChgMth
     */
    public void setSrsiaSalesChgMth(Double srsiaSalesChgMth) {
        this.srsiaSalesChgMth = srsiaSalesChgMth;
    }

    /**
     * 
     * @param srsiaSalesChgQtr
     *     The srsiaSalesChgQtr
     */
    public void setSrsiaSalesChgQtr(Double srsiaSalesChgQtr) {
        this.srsiaSalesChgQtr = srsiaSalesChgQtr;
    }
}
