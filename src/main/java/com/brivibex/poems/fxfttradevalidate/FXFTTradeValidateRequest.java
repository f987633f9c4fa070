/*
 * Collects one order's fields through plain setters and gives them back through getters, with no
 * validation, parsing or defaults beyond Java's own: language_Query reads 0 and every string is
 * null until set. Its Headers object, from this package, carries the OS version and the encrypted
 * password. Setters only overwrite, so reusing one instance for a second order keeps any field not
 * set again, for example an OCO price from the previous order.
 */
package com.brivibex.poems.fxfttradevalidate;

/**
 * Values of an FX, FXMN or FT order for validation and submission.
 */
public class FXFTTradeValidateRequest {
    private Headers headers;
    private int language_Query;
    private String orderNo;
    private String action;
    private String orderType;
    private String symbol;
    private String exchange;
    private String expiry;
    /**
     * Prices and quantity are strings, so a value such as "1.2500" is passed on exactly as
     * written, trailing zeros included.
     */
    private String price;
    private String qty;
    /**
     * Nothing forces the stop-limit and OCO fields to be set, so they may stay null.
     */
    private String stopLimitPrice;
    private String ocoType;
    private String ocoPrice;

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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getStopLimitPrice() {
        return stopLimitPrice;
    }

    public void setStopLimitPrice(String stopLimitPrice) {
        this.stopLimitPrice = stopLimitPrice;
    }

    public String getOcoType() {
        return ocoType;
    }

    public void setOcoType(String ocoType) {
        this.ocoType = ocoType;
    }

    public String getOcoPrice() {
        return ocoPrice;
    }

    public void setOcoPrice(String ocoPrice) {
        this.ocoPrice = ocoPrice;
    }
}
