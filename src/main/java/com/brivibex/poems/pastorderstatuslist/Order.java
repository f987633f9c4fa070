/*
 * Mutable record of one entry in a past order status list. Every field has a plain getter and
 * setter that store and return the value unchanged, with no validation and no field computed from
 * another. Most values, prices and quantities included, are Strings; four are typed Object and
 * three are Boolean wrappers. Callers therefore parse, cast or null-check each value themselves.
 */
package com.brivibex.poems.pastorderstatuslist;

public class Order {

    /**
     * cOrderNo is kept apart from orderNo and referenceNo; the class never matches or copies one
     * into another, so each must be set on its own.
     */
    private String cOrderNo;
    private String orderNo;
    private String referenceNo;
    private String product;
    /**
     * Boolean wrapper: it is null when never set, and unboxing that null into a boolean throws
     * NullPointerException. The same holds for isHeader and isTradeable.
     */
    private Boolean isInfoAvailable;
    private String receivedTime;
    private String counterID;
    private String name;
    private String status;
    private String frequency;
    private String units;
    private String action;
    private String triggeredType;
    /**
     * Held as text: comparing "100" with "100.0" as strings gives unequal even though both parse
     * to the same number, so numeric checks must parse first.
     */
    private String lotSize;
    /**
     * stopPrice is a String while stopLimitPrice below is an Object, so the two cannot be compared
     * without first converting stopLimitPrice.
     */
    private String stopPrice;
    /**
     * remainingQty is stored, not derived: setting submittedQty to "100" and executedQty to "40"
     * leaves it as whatever was last set, not "60".
     */
    private String remainingQty;
    private String symbol;
    private String delayIndicator;
    /**
     * latestUpdatedTime and updatedTime are separate fields; updating one leaves the other as it
     * was.
     */
    private String latestUpdatedTime;
    private String nav;
    private String executedTime;
    private String submittedPrice;
    /**
     * Typed Object, so any value can be stored here; a caller must check its runtime type before
     * casting, or a ClassCastException follows.
     */
    private Object trailingStop;
    private String updatedTime;
    private String statusColor;
    /**
     * URI fields such as this one, amendURI, withdrawURI and cancelURI are kept as raw strings;
     * nothing here parses or checks them.
     */
    private String orderDetailsURI;
    private Boolean isHeader;
    /**
     * exchange and market are separate strings; setting one leaves the other unchanged.
     */
    private String exchange;
    private String submittedTime;
    private String submittedQty;
    private Boolean isTradeable;
    private String executedPrice;
    private String ocoPrice;
    private String orderType;
    /**
     * orderStatusDesc is stored apart from status and statusColor; setting status updates neither
     * of them.
     */
    private String orderStatusDesc;
    private String amendURI;
    private String withdrawURI;
    private String executedQty;
    /**
     * paymentCurrency is an Object rather than a String, so it may hold a non-text value; toString
     * is the one call that works on any non-null value it holds.
     */
    private Object paymentCurrency;
    private String cancelURI;
    private String openClose;
    private String orderPMPTopic;
    private Object stopLimitPrice;
    private String netSalesCharge;
    /**
     * dtftime is an Object, unlike the String time fields, so time handling written for those
     * cannot be applied to it without first checking its type.
     */
    private Object dtftime;
    private String productIcon;
    private String investedAmmount;
    private String market;

    /**
     * The accessor names capitalise the leading c, so JavaBeans introspection of getCOrderNo and
     * setCOrderNo yields the property name COrderNo rather than cOrderNo.
     */
    public String getCOrderNo() {
        return cOrderNo;
    }

    public void setCOrderNo(String cOrderNo) {
        this.cOrderNo = cOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * With the get prefix on a Boolean wrapper, the JavaBeans property name derived from this pair
     * is isInfoAvailable, matching the field. The same holds for getIsHeader and getIsTradeable.
     */
    public Boolean getIsInfoAvailable() {
        return isInfoAvailable;
    }

    public void setIsInfoAvailable(Boolean isInfoAvailable) {
        this.isInfoAvailable = isInfoAvailable;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTriggeredType() {
        return triggeredType;
    }

    public void setTriggeredType(String triggeredType) {
        this.triggeredType = triggeredType;
    }

    public String getLotSize() {
        return lotSize;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(String stopPrice) {
        this.stopPrice = stopPrice;
    }

    public String getRemainingQty() {
        return remainingQty;
    }

    public void setRemainingQty(String remainingQty) {
        this.remainingQty = remainingQty;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public void setDelayIndicator(String delayIndicator) {
        this.delayIndicator = delayIndicator;
    }

    public String getLatestUpdatedTime() {
        return latestUpdatedTime;
    }

    public void setLatestUpdatedTime(String latestUpdatedTime) {
        this.latestUpdatedTime = latestUpdatedTime;
    }

    public String getNav() {
        return nav;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

    public String getExecutedTime() {
        return executedTime;
    }

    public void setExecutedTime(String executedTime) {
        this.executedTime = executedTime;
    }

    public String getSubmittedPrice() {
        return submittedPrice;
    }

    public void setSubmittedPrice(String submittedPrice) {
        this.submittedPrice = submittedPrice;
    }

    public Object getTrailingStop() {
        return trailingStop;
    }

    /**
     * Accepts any object, including null, and stores it without a type check.
     */
    public void setTrailingStop(Object trailingStop) {
        this.trailingStop = trailingStop;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getOrderDetailsURI() {
        return orderDetailsURI;
    }

    public void setOrderDetailsURI(String orderDetailsURI) {
        this.orderDetailsURI = orderDetailsURI;
    }

    public Boolean getIsHeader() {
        return isHeader;
    }

    public void setIsHeader(Boolean isHeader) {
        this.isHeader = isHeader;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getSubmittedTime() {
        return submittedTime;
    }

    public void setSubmittedTime(String submittedTime) {
        this.submittedTime = submittedTime;
    }

    public String getSubmittedQty() {
        return submittedQty;
    }

    public void setSubmittedQty(String submittedQty) {
        this.submittedQty = submittedQty;
    }

    public Boolean getIsTradeable() {
        return isTradeable;
    }

    public void setIsTradeable(Boolean isTradeable) {
        this.isTradeable = isTradeable;
    }

    public String getExecutedPrice() {
        return executedPrice;
    }

    public void setExecutedPrice(String executedPrice) {
        this.executedPrice = executedPrice;
    }

    public String getOcoPrice() {
        return ocoPrice;
    }

    public void setOcoPrice(String ocoPrice) {
        this.ocoPrice = ocoPrice;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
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

    public String getExecutedQty() {
        return executedQty;
    }

    public void setExecutedQty(String executedQty) {
        this.executedQty = executedQty;
    }

    public Object getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(Object paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public String getCancelURI() {
        return cancelURI;
    }

    public void setCancelURI(String cancelURI) {
        this.cancelURI = cancelURI;
    }

    public String getOpenClose() {
        return openClose;
    }

    public void setOpenClose(String openClose) {
        this.openClose = openClose;
    }

    public String getOrderPMPTopic() {
        return orderPMPTopic;
    }

    public void setOrderPMPTopic(String orderPMPTopic) {
        this.orderPMPTopic = orderPMPTopic;
    }

    public Object getStopLimitPrice() {
        return stopLimitPrice;
    }

    public void setStopLimitPrice(Object stopLimitPrice) {
        this.stopLimitPrice = stopLimitPrice;
    }

    public String getNetSalesCharge() {
        return netSalesCharge;
    }

    public void setNetSalesCharge(String netSalesCharge) {
        this.netSalesCharge = netSalesCharge;
    }

    public Object getDtftime() {
        return dtftime;
    }

    public void setDtftime(Object dtftime) {
        this.dtftime = dtftime;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    /**
     * investedAmmount is a String, so summing it over a list of orders needs each value parsed. A
     * null from an order where it was never set would fail parsing, so it must be skipped first.
     */
    public String getInvestedAmmount() {
        return investedAmmount;
    }

    public void setInvestedAmmount(String investedAmmount) {
        this.investedAmmount = investedAmmount;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

}
