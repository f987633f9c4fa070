/*
 * Holds the one order inside an FX or FT details response. Every value except passwordRequired and
 * orderHistory is display text, so prices, quantities and submittedTime must be parsed before they
 * are compared or computed with. No method here assigns a field, so absent values read null.
 */
package com.brivibex.poems.orderdetailsfutdetails;

import java.util.ArrayList;
import java.util.List;

/**
 * One FX or FT order with its history, as display strings.
 */
public class Data {
    private String orderNo;
    private String name;
    private String symbol;
    private String exchange;
    private String currency;
    private String expiry;
    private String action;
    private String orderType;
    /**
     * status and statusDescription are independent texts; the class keeps no mapping between them.
     */
    private String status;
    private String statusDescription;
    private String message;
    private String limitPrice;
    private String stopPrice;
    private String stopLimitPrice;
    private String ocoPrice;
    private String submittedPrice;
    private String submittedQty;
    private String submittedTime;
    /**
     * Both addresses are returned as received. A caller that follows either one must first handle
     * null.
     */
    private String amendURI;
    private String withdrawURI;
    /**
     * This is boxed, so null means the value was absent; unboxing it without a check throws
     * NullPointerException.
     */
    private Boolean passwordRequired;
    /**
     * This starts empty, so an order without history yields an empty list. The getter returns this
     * same list, so changes a caller makes to it are seen by every later reader.
     */
    private List<OrderHistory> orderHistory = new ArrayList<OrderHistory>();

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getExchange() {
        return exchange;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getAction() {
        return action;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getMessage() {
        return message;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public String getStopLimitPrice() {
        return stopLimitPrice;
    }

    public String getOcoPrice() {
        return ocoPrice;
    }

    public String getSubmittedPrice() {
        return submittedPrice;
    }

    public String getSubmittedQty() {
        return submittedQty;
    }

    public String getSubmittedTime() {
        return submittedTime;
    }

    public String getAmendURI() {
        return amendURI;
    }

    public String getWithdrawURI() {
        return withdrawURI;
    }

    public Boolean getPasswordRequired() {
        return passwordRequired;
    }

    public List<OrderHistory> getOrderHistory() {
        return orderHistory;
    }
}
