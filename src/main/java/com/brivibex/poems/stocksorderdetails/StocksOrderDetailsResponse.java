/*
 * Holds the details of one order as a mutable bean that extends BaseResponse. It has one private
 * field per value, and each field has a plain getter and setter that neither validate, convert nor
 * copy. Every field starts as null except the order history, which starts as an empty list. Prices
 * and quantities are kept as text, so any arithmetic needs the caller to parse them first.
 */
package com.brivibex.poems.stocksorderdetails;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances share no state. Each setter overwrites only its own field and each getter returns it
 * as stored, so the last value set wins and a field never set reads as null.
 */
public class StocksOrderDetailsResponse extends BaseResponse {
    private String action;
    private String amendURI;
    /**
     * Under JavaBeans naming, getCOrderNo and setCOrderNo form a property called COrderNo, not
     * cOrderNo. A decapitalised name whose first two letters are capitals keeps its case.
     */
    private String cOrderNo;
    private String correspondLimitOrderNo;
    private String counterID;
    private String currency;
    private String exchange;
    /**
     * Executed and submitted prices, quantities, lot size and stop price are all Strings. A value
     * such as "10.50" must be parsed before comparison or maths, and an empty or non-numeric
     * string fails at that parse rather than when it is set here.
     */
    private String executedPrice;
    private String executedQty;
    private String gtd;
    /**
     * These three flags are Boolean wrappers rather than primitives, so they can be null when
     * unset. Unboxing one in an if or an && throws NullPointerException, so compare against
     * Boolean.TRUE or check for null first.
     */
    private Boolean isAmendable;
    private Boolean isWithdrawable;
    private String lotSize;
    private String message;
    private String name;
    /**
     * This field name starts with a capital letter. The accessors getOCONo and setOCONo map to the
     * property OCONo, which matches the field name exactly.
     */
    private String OCONo;
    private String openClose;
    /**
     * Starts as an empty list so a fresh object can be iterated without a null check, though
     * setOrderHistory may later replace it with null.
     */
    private List<OrderHistory> orderHistory = new ArrayList<OrderHistory>();
    private String orderNo;
    private String orderType;
    private Boolean passwordRequire;
    private String paymentMode;
    private String product;
    private String productIcon;
    private String remainingQty;
    private String settlementCurrency;
    private String status;
    private String statusColor;
    private String statusDesc;
    private String stopPrice;
    private String submittedPrice;
    private String submittedQty;
    private String symbol;
    private String timeInForce;
    private String triggeredType;
    private String usedForceKey;
    private String validity;
    private String withdrawURI;

    public String getAction() {
        return action;
    }

    public String getAmendURI() {
        return amendURI;
    }

    public String getCOrderNo() {
        return cOrderNo;
    }

    public String getCorrespondLimitOrderNo() {
        return correspondLimitOrderNo;
    }

    public String getCounterID() {
        return counterID;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchange() {
        return exchange;
    }

    public String getExecutedPrice() {
        return executedPrice;
    }

    public String getExecutedQty() {
        return executedQty;
    }

    public String getGtd() {
        return gtd;
    }

    /**
     * The return type is Boolean, not boolean, so JavaBeans introspection reads this pair as the
     * property isAmendable through the get prefix. The is prefix is recognised only for primitive
     * boolean.
     */
    public Boolean getIsAmendable() {
        return isAmendable;
    }

    public Boolean getIsWithdrawable() {
        return isWithdrawable;
    }

    public String getLotSize() {
        return lotSize;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getOCONo() {
        return OCONo;
    }

    public String getOpenClose() {
        return openClose;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * object's history directly.
     */
    public List<OrderHistory> getOrderHistory() {
        return orderHistory;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getProduct() {
        return product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getRemainingQty() {
        return remainingQty;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public String getSubmittedPrice() {
        return submittedPrice;
    }

    public String getSubmittedQty() {
        return submittedQty;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTimeInForce() {
        return timeInForce;
    }

    public String getTriggeredType() {
        return triggeredType;
    }

    public String getUsedForceKey() {
        return usedForceKey;
    }

    public String getValidity() {
        return validity;
    }

    public String getWithdrawURI() {
        return withdrawURI;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAmendURI(String amendURI) {
        this.amendURI = amendURI;
    }

    public void setCOrderNo(String cOrderNo) {
        this.cOrderNo = cOrderNo;
    }

    public void setCorrespondLimitOrderNo(String correspondLimitOrderNo) {
        this.correspondLimitOrderNo = correspondLimitOrderNo;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setExecutedPrice(String executedPrice) {
        this.executedPrice = executedPrice;
    }

    public void setExecutedQty(String executedQty) {
        this.executedQty = executedQty;
    }

    public void setGtd(String gtd) {
        this.gtd = gtd;
    }

    public void setIsAmendable(Boolean isAmendable) {
        this.isAmendable = isAmendable;
    }

    public void setIsWithdrawable(Boolean isWithdrawable) {
        this.isWithdrawable = isWithdrawable;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOCONo(String OCONo) {
        this.OCONo = OCONo;
    }

    public void setOpenClose(String openClose) {
        this.openClose = openClose;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through here.
     * Passing null removes the empty-list default and makes getOrderHistory return null.
     */
    public void setOrderHistory(List<OrderHistory> orderHistory) {
        this.orderHistory = orderHistory;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Accepts null, which leaves the password flag unknown rather than false for any caller that
     * unboxes it.
     */
    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setRemainingQty(String remainingQty) {
        this.remainingQty = remainingQty;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStopPrice(String stopPrice) {
        this.stopPrice = stopPrice;
    }

    public void setSubmittedPrice(String submittedPrice) {
        this.submittedPrice = submittedPrice;
    }

    public void setSubmittedQty(String submittedQty) {
        this.submittedQty = submittedQty;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTimeInForce(String timeInForce) {
        this.timeInForce = timeInForce;
    }

    public void setTriggeredType(String triggeredType) {
        this.triggeredType = triggeredType;
    }

    public void setUsedForceKey(String usedForceKey) {
        this.usedForceKey = usedForceKey;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * Like every setter here, it accepts null or an empty string without complaint. No code in
     * this class ties this value to isWithdrawable or to amendURI.
     */
    public void setWithdrawURI(String withdrawURI) {
        this.withdrawURI = withdrawURI;
    }

}
