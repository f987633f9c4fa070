/*
 * Holds the details of one order as plain fields that other code fills and reads through matching
 * getters and setters, on top of whatever BaseResponse contributes. No method computes or checks
 * anything: each getter returns its field as stored and each setter overwrites it, so values keep
 * whatever form they arrived in. Amounts, quantities and dates are all text, and the two
 * requirement flags are nullable Boolean objects. The history is the only field given a starting
 * value, an empty list.
 */
package com.brivibex.poems.utorderdetails;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseResponse, so an instance can be passed anywhere that type is expected; the inherited
 * members are not repeated here.
 */
public class UTOrderDetailsResponse extends BaseResponse {

    private String action;
    /**
     * Kept as a String, like nav, qty and salesCharge, so any arithmetic needs the caller to parse
     * it and to handle a null or non-numeric value first.
     */
    private String amount;
    /**
     * Held as plain text; this class neither validates nor resolves it, and the same holds for
     * withdrawURI.
     */
    private String cancelURI;
    private String counterID;
    private String currency;
    private String dividendOption;
    private String dividendOptionDesc;
    private String exchange;
    private String frequency;
    private String fundCode;
    private String fundSource;
    /**
     * Both dates are plain text; nothing here parses them or orders them against each other, so a
     * caller comparing them must parse them first.
     */
    private String indicativeTransactionDate;
    private String investmentCurrency;
    private String message;
    private String name;
    private String nav;
    /**
     * Starts as an empty list so a freshly built instance returns a list rather than null;
     * setOrderHistory can still replace it with null.
     */
    private List<OrderHistory> orderHistory = new ArrayList<>();
    private String orderNo;
    private String orderType;
    /**
     * Nullable wrapper, like twoFARequire: it stays null until set, and unboxing it into a boolean
     * then throws NullPointerException.
     */
    private Boolean passwordRequire;
    /**
     * Typed as Object, unlike every other field, so it holds whatever value is assigned without
     * conversion, and a caller must check the runtime type before casting.
     */
    private Object paymentCurrency;
    private String product;
    private String productIcon;
    private String qty;
    private String salesCharge;
    private String status;
    private String statusColor;
    private String statusDesc;
    private String symbol;
    private String transactionDate;
    private Boolean twoFARequire;
    private String withdrawURI;

    public String getAction() {
        return action;
    }

    public String getAmount() {
        return amount;
    }

    public String getCancelURI() {
        return cancelURI;
    }

    public String getCounterID() {
        return counterID;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDividendOption() {
        return dividendOption;
    }

    public String getDividendOptionDesc() {
        return dividendOptionDesc;
    }

    public String getExchange() {
        return exchange;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundSource() {
        return fundSource;
    }

    public String getIndicativeTransactionDate() {
        return indicativeTransactionDate;
    }

    public String getInvestmentCurrency() {
        return investmentCurrency;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getNav() {
        return nav;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object.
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

    /**
     * Returns null rather than false when the flag was never set, so test it with
     * Boolean.TRUE.equals before branching.
     */
    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public Object getPaymentCurrency() {
        return paymentCurrency;
    }

    public String getProduct() {
        return product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getQty() {
        return qty;
    }

    public String getSalesCharge() {
        return salesCharge;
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

    public String getSymbol() {
        return symbol;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public Boolean getTwoFARequire() {
        return twoFARequire;
    }

    public String getWithdrawURI() {
        return withdrawURI;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCancelURI(String cancelURI) {
        this.cancelURI = cancelURI;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDividendOption(String dividendOption) {
        this.dividendOption = dividendOption;
    }

    public void setDividendOptionDesc(String dividendOptionDesc) {
        this.dividendOptionDesc = dividendOptionDesc;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public void setIndicativeTransactionDate(String indicativeTransactionDate) {
        this.indicativeTransactionDate = indicativeTransactionDate;
    }

    public void setInvestmentCurrency(String investmentCurrency) {
        this.investmentCurrency = investmentCurrency;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

    /**
     * Replaces the list reference outright; the caller's list is shared from then on, and passing
     * null undoes the empty-list default.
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

    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public void setPaymentCurrency(Object paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSalesCharge(String salesCharge) {
        this.salesCharge = salesCharge;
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

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTwoFARequire(Boolean twoFARequire) {
        this.twoFARequire = twoFARequire;
    }

    public void setWithdrawURI(String withdrawURI) {
        this.withdrawURI = withdrawURI;
    }
}
