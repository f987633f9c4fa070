/*
 * Carries the headers, a language number and the terms of one conversion: action, order type,
 * price, the two currencies with their amounts, and the symbol. Every value except the language is
 * a String written through its setter, so unset values stay null and the language stays 0.
 */
package com.brivibex.poems.fxinvestvalidate;

/**
 * Values of an FX conversion for validation and submission.
 */
public class FXInvestValidateRequest {
    private Headers headers;
    private int language_Query;
    /**
     * A String, matching the String value of Action in the trade information data, so a chosen
     * value can be copied across without conversion.
     */
    private String action;
    /**
     * A String, though OrderType values in the trade information data are Integer, so a chosen
     * type needs String.valueOf or similar before it is set here.
     */
    private String orderType;
    private String price;
    private String fromCurrency;
    private String fromAmount;
    private String toCurrency;
    private String toAmount;
    private String symbol;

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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFromCurrency() {
        return fromCurrency;
    }

    public void setFromCurrency(String fromCurrency) {
        this.fromCurrency = fromCurrency;
    }

    public String getFromAmount() {
        return fromAmount;
    }

    public void setFromAmount(String fromAmount) {
        this.fromAmount = fromAmount;
    }

    public String getToCurrency() {
        return toCurrency;
    }

    public void setToCurrency(String toCurrency) {
        this.toCurrency = toCurrency;
    }

    public String getToAmount() {
        return toAmount;
    }

    public void setToAmount(String toAmount) {
        this.toAmount = toAmount;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
