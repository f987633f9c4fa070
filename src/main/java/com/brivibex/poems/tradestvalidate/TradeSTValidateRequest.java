/*
 * Collects the parameters of an order-validation call in a mutable bean. Order details such as
 * action, quantity, prices and validity are strings, two settings are Integers, and a nested
 * Headers object holds the header values. Each setter only stores its argument and each getter
 * returns it. Nothing checks that the fields fit together, for example that a trigger price is set
 * whenever triggerPriceType is. The caller fills the fields before handing the object on.
 */
package com.brivibex.poems.tradestvalidate;

import retrofit2.Callback;

public class TradeSTValidateRequest {

    private String action;
    private String counterID;
    private String dlSource;
    private String gtd;
    /**
     * Held by reference, so the Headers object set here is shared with the caller, and later
     * changes to it show up in this request.
     */
    private Headers headers;
    /**
     * A boxed Integer that is null until set; unboxing it into an int while it is null throws
     * NullPointerException.
     */
    private Integer language_Query;
    /**
     * Prices and quantity are strings, so values such as "1,000" or "0.50" are stored exactly as
     * given and are not checked here.
     */
    private String limitPrice;
    private String openClose;
    private String orderType;
    private String osVersion_Query;
    private String payment;
    private String quantity;
    private String settlementCurrency;
    private String triggerPrice;
    private String triggerPriceType;
    /**
     * Also a boxed Integer, so test it for null before using it in a condition such as
     * usedForceKey == 1, which unboxes it.
     */
    private Integer usedForceKey;
    private String validity;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getDlSource() {
        return dlSource;
    }

    public void setDlSource(String dlSource) {
        this.dlSource = dlSource;
    }

    public String getGtd() {
        return gtd;
    }

    public void setGtd(String gtd) {
        this.gtd = gtd;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getOpenClose() {
        return openClose;
    }

    public void setOpenClose(String openClose) {
        this.openClose = openClose;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }

    public void setTriggerPrice(String triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public String getTriggerPriceType() {
        return triggerPriceType;
    }

    public void setTriggerPriceType(String triggerPriceType) {
        this.triggerPriceType = triggerPriceType;
    }

    public Integer getUsedForceKey() {
        return usedForceKey;
    }

    public void setUsedForceKey(Integer usedForceKey) {
        this.usedForceKey = usedForceKey;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    /**
     * Takes an Integer, so a primitive int argument is autoboxed, and a null argument leaves the
     * field unset.
     */
    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public <T> void sendRequest (TradeSTValidateRequest request, Callback<T> callback) {

    }

}
