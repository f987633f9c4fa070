/*
 * Carries dividend figures for a stock as four plain strings, with no parsing, validation or unit
 * handling, so each value comes back exactly as it was set.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

public class StockDividend {
    /**
     * Stored as text, so any arithmetic needs parsing by the caller; a null, empty or non-numeric
     * value passes through unchanged.
     */
    private String annualDivPerShare;

    public String getAnnualDivPerShare() {
        return annualDivPerShare;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDivYieldAnnual() {
        return divYieldAnnual;
    }

    public String getDivYieldTTM() {
        return divYieldTTM;
    }

    /**
     * Kept beside the figures rather than embedded in them; nothing here ties it to any one of the
     * three amounts.
     */
    private String currencyCode;

    private String divYieldAnnual;

    private String divYieldTTM;

    public void setAnnualDivPerShare(String annualDivPerShare) {
        this.annualDivPerShare = annualDivPerShare;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDivYieldAnnual(String divYieldAnnual) {
        this.divYieldAnnual = divYieldAnnual;
    }

    public void setDivYieldTTM(String divYieldTTM) {
        this.divYieldTTM = divYieldTTM;
    }

}
