/*
 * Holds currencyCode, marketCapitalization and week52Return as text, with one getter and setter
 * each.
 */
package com.brivibex.poems.stockdiscovercounterdetail;

public class StockData {
    private String currencyCode;
    /**
     * Numeric-looking values stay strings here, so parsing, formatting and handling of empty or
     * non-numeric text are left to the code that reads them.
     */
    private String marketCapitalization;
    private String week52Return;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getMarketCapitalization() {
        return marketCapitalization;
    }

    public void setMarketCapitalization(String marketCapitalization) {
        this.marketCapitalization = marketCapitalization;
    }

    public String getWeek52Return() {
        return week52Return;
    }

    public void setWeek52Return(String week52Return) {
        this.week52Return = week52Return;
    }
}
