/*
 * Holds a currency code, its display form and a sequence string, the same three names and types
 * AccountDetail uses for its currency fields, each stored and returned unchanged by its accessors.
 */
package com.brivibex.poems.cfdportfolioaccountdetailscurrency;

public class CurrencyList {
    private String currencyCode;
    private String currencyCodeDisplay;
    /**
     * Stored as text, so ordering entries by sequence compares strings rather than numbers unless
     * the caller parses them.
     */
    private String sequence;

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public String getCurrencyCodeDisplay() {
        return this.currencyCodeDisplay;
    }

    public String getSequence() {
        return this.sequence;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyCodeDisplay(String currencyCodeDisplay) {
        this.currencyCodeDisplay = currencyCodeDisplay;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
}
