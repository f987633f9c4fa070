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
    private String amendURI;
    private String withdrawURI;
    private Boolean passwordRequired;
    private List<OrderHistory> orderHistory = new ArrayList<OrderHistory>();

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(String stopPrice) {
        this.stopPrice = stopPrice;
    }

    public String getStopLimitPrice() {
        return stopLimitPrice;
    }

    public void setStopLimitPrice(String stopLimitPrice) {
        this.stopLimitPrice = stopLimitPrice;
    }

    public String getOcoPrice() {
        return ocoPrice;
    }

    public void setOcoPrice(String ocoPrice) {
        this.ocoPrice = ocoPrice;
    }

    public String getSubmittedPrice() {
        return submittedPrice;
    }

    public void setSubmittedPrice(String submittedPrice) {
        this.submittedPrice = submittedPrice;
    }

    public String getSubmittedQty() {
        return submittedQty;
    }

    public void setSubmittedQty(String submittedQty) {
        this.submittedQty = submittedQty;
    }

    public String getSubmittedTime() {
        return submittedTime;
    }

    public void setSubmittedTime(String submittedTime) {
        this.submittedTime = submittedTime;
    }

    public String getAmendURI() {
        return amendURI;
    }

    public void setAmendURI(String amendURI) {
        this.amendURI = amendURI;
    }

    public String getWithdrawURI() {
        return withdrawURI;
    }

    public void setWithdrawURI(String withdrawURI) {
        this.withdrawURI = withdrawURI;
    }

    public Boolean getPasswordRequired() {
        return passwordRequired;
    }

    public void setPasswordRequired(Boolean passwordRequired) {
        this.passwordRequired = passwordRequired;
    }

    public List<OrderHistory> getOrderHistory() {
        return orderHistory;
    }

    public void setOrderHistory(List<OrderHistory> orderHistory) {
        this.orderHistory = orderHistory;
    }
}
