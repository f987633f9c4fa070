/*
 * Holds valuation ratios for a stock as unparsed strings: a current PE ratio, a historical PE
 * ratio and pbv, together with a currency code.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

public class StockValuation {
    private String currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getHistoricalPERatio() {
        return historicalPERatio;
    }

    public String getPbv() {
        return pbv;
    }

    public String getPeRatio() {
        return peRatio;
    }

    /**
     * These three fields default to null, like currencyCode, and accept any string, including
     * empty or non-numeric text; no ratio is computed from the others.
     */
    private String historicalPERatio;
    private String pbv;
    private String peRatio;
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setHistoricalPERatio(String historicalPERatio) {
        this.historicalPERatio = historicalPERatio;
    }

    public void setPbv(String pbv) {
        this.pbv = pbv;
    }

    public void setPeRatio(String peRatio) {
        this.peRatio = peRatio;
    }
}
