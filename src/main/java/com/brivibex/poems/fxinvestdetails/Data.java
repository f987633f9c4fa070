package com.brivibex.poems.fxinvestdetails;

import java.util.ArrayList;
import java.util.List;

/**
 * One FX conversion with its history log, as display strings.
 */
public class Data {
    private String orderNo;
    private String action;
    private String orderType;
    private String orderTypeDescription;
    private String status;
    private String statusColor;
    private String statusDescription;
    private String price;
    private String fromAmount;
    private String fromCurrency;
    private String toAmount;
    private String toCurrency;
    private String transactionDateTime;
    private String unitMultiplier;
    private Double noOfDecimalsDisplay;
    private Boolean passwordRequired;
    private String amendURI;
    private String withdrawURI;
    private List<HistoryLog> historyLog = new ArrayList<HistoryLog>();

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

    public String getOrderTypeDescription() {
        return orderTypeDescription;
    }

    public void setOrderTypeDescription(String orderTypeDescription) {
        this.orderTypeDescription = orderTypeDescription;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFromAmount() {
        return fromAmount;
    }

    public void setFromAmount(String fromAmount) {
        this.fromAmount = fromAmount;
    }

    public String getFromCurrency() {
        return fromCurrency;
    }

    public void setFromCurrency(String fromCurrency) {
        this.fromCurrency = fromCurrency;
    }

    public String getToAmount() {
        return toAmount;
    }

    public void setToAmount(String toAmount) {
        this.toAmount = toAmount;
    }

    public String getToCurrency() {
        return toCurrency;
    }

    public void setToCurrency(String toCurrency) {
        this.toCurrency = toCurrency;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getUnitMultiplier() {
        return unitMultiplier;
    }

    public void setUnitMultiplier(String unitMultiplier) {
        this.unitMultiplier = unitMultiplier;
    }

    public Double getNoOfDecimalsDisplay() {
        return noOfDecimalsDisplay;
    }

    public void setNoOfDecimalsDisplay(Double noOfDecimalsDisplay) {
        this.noOfDecimalsDisplay = noOfDecimalsDisplay;
    }

    public Boolean getPasswordRequired() {
        return passwordRequired;
    }

    public void setPasswordRequired(Boolean passwordRequired) {
        this.passwordRequired = passwordRequired;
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

    public List<HistoryLog> getHistoryLog() {
        return historyLog;
    }

    public void setHistoryLog(List<HistoryLog> historyLog) {
        this.historyLog = historyLog;
    }
}
