/*
 * Carries the headers, a language number and a currency code, each written through its own setter.
 */
package com.brivibex.poems.fxinvestledgerbalance;

/**
 * Values for checking the ledger balance of one currency before an FX conversion.
 */
public class FXInvestLedgerBalanceRequest {
    private Headers headers;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int language_Query;
    /**
     * Null until setCurrency runs.
     */
    private String currency;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
