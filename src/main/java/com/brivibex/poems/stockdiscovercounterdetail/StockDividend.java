/*
 * Holds dividend figures as text: annualDivPerShare, a currencyCode, divYieldAnnual and
 * divYieldTTM, each with one getter and setter.
 */
package com.brivibex.poems.stockdiscovercounterdetail;

public class StockDividend {
    private String annualDivPerShare;
    /**
     * This currency code is separate from the ones in StockData and StockValuation; nothing here
     * keeps the three in step, so each section can carry its own value.
     */
    private String currencyCode;
    private String divYieldAnnual;
    private String divYieldTTM;

    public String getAnnualDivPerShare() {
        return annualDivPerShare;
    }

    public void setAnnualDivPerShare(String annualDivPerShare) {
        this.annualDivPerShare = annualDivPerShare;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getDivYieldAnnual() {
        return divYieldAnnual;
    }

    public void setDivYieldAnnual(String divYieldAnnual) {
        this.divYieldAnnual = divYieldAnnual;
    }

    public String getDivYieldTTM() {
        return divYieldTTM;
    }

    public void setDivYieldTTM(String divYieldTTM) {
        this.divYieldTTM = divYieldTTM;
    }
}
