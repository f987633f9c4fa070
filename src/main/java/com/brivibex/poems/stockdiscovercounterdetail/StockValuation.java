/*
 * Holds valuation figures as text: a currencyCode, peRatio, historicalPERatio and pbv, with one
 * getter and setter each and no computation.
 */
package com.brivibex.poems.stockdiscovercounterdetail;

public class StockValuation {
    private String currencyCode;
    /**
     * historicalPERatio and peRatio sit side by side with no link; nothing derives one from the
     * other or compares them.
     */
    private String historicalPERatio;
    private String pbv;
    private String peRatio;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getHistoricalPERatio() {
        return historicalPERatio;
    }

    public void setHistoricalPERatio(String historicalPERatio) {
        this.historicalPERatio = historicalPERatio;
    }

    public String getPbv() {
        return pbv;
    }

    public void setPbv(String pbv) {
        this.pbv = pbv;
    }

    public String getPeRatio() {
        return peRatio;
    }

    public void setPeRatio(String peRatio) {
        this.peRatio = peRatio;
    }
}
