/*
 * Holds numbers for four sources, named cash, cpfoaia, cpfsaia and srsia: each source has a sales
 * charge and a minimum investment, and each of those comes in a Mth and a Qtr version, making
 * sixteen Double values, plus the Integer iniInvNeed. Every field is boxed, so any of them can be
 * null, and unboxing a null one throws a NullPointerException. The class has only getters, so code
 * outside it can read these values but never change them.
 */
package com.brivibex.poems.rspsavinginfo;

public class FundSavingPlan {

    /**
     * Sales charge values, one Mth and one Qtr field for each of the four sources.
     */
    private Double cashSalesChgMth;
    private Double cashSalesChgQtr;
    private Double cpfoaiaSalesChgMth;
    private Double cpfoaiaSalesChgQtr;
    private Double cpfsaiaSalesChgMth;
    private Double cpfsaiaSalesChgQtr;
    /**
     * The only Integer here; like the Doubles it can be null, so check it before comparing it to a
     * number.
     */
    private Integer iniInvNeed;
    /**
     * Minimum investment values, again one Mth and one Qtr field per source, declared in a
     * different source order from the sales charges above.
     */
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
        // Returns the boxed value as stored; comparing two of these getters with == compares
        // object references, so use equals or unbox after a null check.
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
}
