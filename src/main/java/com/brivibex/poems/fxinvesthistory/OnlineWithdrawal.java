/*
 * Holds one withdrawal row of the history as strings. Its fields match FxInvest except that it has
 * no symbol, and with only getters each field stays null unless set by reflection.
 */
package com.brivibex.poems.fxinvesthistory;

/**
 * One online withdrawal in the history, as display strings.
 */
public class OnlineWithdrawal {
    /**
     * The row's identifier is a String, so compare it with equals and not with ==.
     */
    private String orderNo;
    private String orderTypeDescription;
    private String statusDescription;
    private String statusColor;
    private String price;
    /**
     * Amounts are strings, so comparing or summing them needs parsing, with null or empty values
     * handled first.
     */
    private String fromAmount;
    private String fromCurrency;
    private String toAmount;
    private String toCurrency;
    private String orderDetailURI;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTypeDescription() {
        return orderTypeDescription;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getPrice() {
        return price;
    }

    public String getFromAmount() {
        return fromAmount;
    }

    public String getFromCurrency() {
        return fromCurrency;
    }

    public String getToAmount() {
        return toAmount;
    }

    public String getToCurrency() {
        return toCurrency;
    }

    public String getOrderDetailURI() {
        return orderDetailURI;
    }
}
