/*
 * Holds every value of a CFD order that a caller sets before validating or placing it. That runs
 * from counter, action, type, price, quantity and validity to the optional If-Done, OCO, stop,
 * trailing, spread, condition and trigger fields. All fields are plain properties with getters and
 * setters, with no checks or defaults: unset String fields stay null and language stays 0. Headers
 * is null until setHeaders is called.
 */
package com.brivibex.poems.cfdvalidateorder;

/**
 * Values of a CFD order for validation and submission, with the PIN or auth token in its headers.
 */
public class CFDValidateOrderRequest {
    /**
     * Call setHeaders with a built Headers object before anything reads
     * getHeaders().getEncryptedPIN(); otherwise that read throws NullPointerException.
     */
    private Headers headers;
    private String osVersion;
    /**
     * A primitive int, so an unset language reads as 0.
     */
    private int language;
    private String counterID;
    private String action;
    private String orderType;
    /**
     * Price and quantity are kept as text exactly as set, with no rounding to BidSize steps or lot
     * size in this class.
     */
    private String limitPrice;
    private String quantity;
    private String timeInForce;
    /**
     * Free text with no format check, and nothing here ties it to the timeInForce value.
     */
    private String expireTime;
    /**
     * Stored as set; nothing here checks it against the orders returned by the limit order list.
     */
    private String ifDoneLimitOrderNo;
    /**
     * The two OCO values are independent fields, and nothing here requires them to be set
     * together.
     */
    private String ocoStopLimitPrice;
    private String ocoStopLimitQuantity;
    /**
     * stopPrice, trailingStep, limitSpread and triggerPriceType are all text, and the min, max and
     * step bands from the trade information are not enforced here.
     */
    private String stopPrice;
    private String trailingStep;
    private String limitSpread;
    /**
     * The three condition fields are stored separately, and each may be null on its own; nothing
     * here checks that they are consistent.
     */
    private String conditionOperator;
    private String conditionCompanyCode;
    private String conditionPrice;
    private String triggerPriceType;
    private String dlSource;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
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

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTimeInForce() {
        return timeInForce;
    }

    public void setTimeInForce(String timeInForce) {
        this.timeInForce = timeInForce;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getIfDoneLimitOrderNo() {
        return ifDoneLimitOrderNo;
    }

    public void setIfDoneLimitOrderNo(String ifDoneLimitOrderNo) {
        this.ifDoneLimitOrderNo = ifDoneLimitOrderNo;
    }

    public String getOcoStopLimitPrice() {
        return ocoStopLimitPrice;
    }

    public void setOcoStopLimitPrice(String ocoStopLimitPrice) {
        this.ocoStopLimitPrice = ocoStopLimitPrice;
    }

    public String getOcoStopLimitQuantity() {
        return ocoStopLimitQuantity;
    }

    public void setOcoStopLimitQuantity(String ocoStopLimitQuantity) {
        this.ocoStopLimitQuantity = ocoStopLimitQuantity;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(String stopPrice) {
        this.stopPrice = stopPrice;
    }

    public String getTrailingStep() {
        return trailingStep;
    }

    public void setTrailingStep(String trailingStep) {
        this.trailingStep = trailingStep;
    }

    public String getLimitSpread() {
        return limitSpread;
    }

    public void setLimitSpread(String limitSpread) {
        this.limitSpread = limitSpread;
    }

    public String getConditionOperator() {
        return conditionOperator;
    }

    public void setConditionOperator(String conditionOperator) {
        this.conditionOperator = conditionOperator;
    }

    public String getConditionCompanyCode() {
        return conditionCompanyCode;
    }

    public void setConditionCompanyCode(String conditionCompanyCode) {
        this.conditionCompanyCode = conditionCompanyCode;
    }

    public String getConditionPrice() {
        return conditionPrice;
    }

    public void setConditionPrice(String conditionPrice) {
        this.conditionPrice = conditionPrice;
    }

    public String getTriggerPriceType() {
        return triggerPriceType;
    }

    public void setTriggerPriceType(String triggerPriceType) {
        this.triggerPriceType = triggerPriceType;
    }

    public String getDlSource() {
        return dlSource;
    }

    public void setDlSource(String dlSource) {
        this.dlSource = dlSource;
    }
}
