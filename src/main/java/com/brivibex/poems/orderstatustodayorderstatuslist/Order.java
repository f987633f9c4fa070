package com.brivibex.poems.orderstatustodayorderstatuslist;

/**
 * Mutable holder for one order row with fifty fields and no constructor of its own. Every field
 * starts null and no setter checks its input. It shares many field names with OrderAlert but
 * neither type extends the other, so values must be copied field by field.
 */
public class Order {

    private String action;
    /**
     * The amend, cancel, details and withdraw URIs are stored as plain strings and never parsed
     * here. new java.net.URI(...) throws URISyntaxException on a malformed value and
     * NullPointerException on null.
     */
    private String amendURI;
    /**
     * cOrderNo and orderNo are separate fields, and setting one leaves the other unchanged.
     */
    private String cOrderNo;
    private String cancelURI;
    private String counterID;
    private String delayIndicator;
    private String dividendOption;
    /**
     * Typed as Object, so the compiler knows nothing about its content. Test with instanceof
     * before casting, or a mismatched cast throws ClassCastException. The same holds for
     * paymentCurrency.
     */
    private Object dtftime;
    private String exchange;
    /**
     * The price, quantity, amount, lot size and unit fields are held as text, so parse before
     * comparing or doing arithmetic. Compared as strings "9" sorts after "10", and "100" + "50"
     * gives "10050" rather than 150. Parsing a blank or null value throws an exception.
     */
    private String executedPrice;
    private String executedQty;
    /**
     * Times are text as well. Ordering them by string comparison matches time order only when
     * every value has the same fixed-width format; "9:05" sorts after "10:00".
     */
    private String executedTime;
    private String frequency;
    private String fundsource;
    private String investedAmmount;
    /**
     * These three flags are boxed Boolean and may be null. Unboxing a null one in a condition
     * throws NullPointerException, so use Boolean.TRUE.equals(...) where unset should read as
     * false.
     */
    private Boolean isHeader;
    private Boolean isInfoAvailable;
    private Boolean isTradeable;
    private String latestUpdatedTime;
    private String lotSize;
    private String market;
    private String name;
    private String nav;
    private String netSalesCharge;
    private String ocoPrice;
    private String openClose;
    private String orderDetailsURI;
    private String orderNo;
    private String orderPMPTopic;
    private String orderStatusDesc;
    private String orderType;
    private Object paymentCurrency;
    private String product;
    private String productIcon;
    private String receivedTime;
    private String referenceNo;
    private String remainingQty;
    /**
     * status, statusColor and orderStatusDesc are independent fields. Setting one never updates
     * the others, so a caller changing the status must set the matching colour and description
     * itself.
     */
    private String status;
    private String statusColor;
    private String stopLimitPrice;
    private String stopPrice;
    private String submittedPrice;
    private String submittedQty;
    private String submittedTime;
    private String symbol;
    private String trailingStop;
    private String triggeredType;
    private String units;
    private String updatedTime;
    private String withdrawURI;

    /**
     * 
     * @return
     *     The action
     */
    public String getAction() {
        return action;
    }

    /**
     * 
     * @param action
     *     The action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * 
     * @return
     *     The amendURI
     */
    public String getAmendURI() {
        return amendURI;
    }

    /**
     * 
     * @param amendURI
     *     The amendURI
     */
    public void setAmendURI(String amendURI) {
        this.amendURI = amendURI;
    }

    /**
     * 
     * @return
     *     The cOrderNo
     */
    public String getCOrderNo() {
        // Under java.beans.Introspector naming, a getter called getCOrderNo gives the property
        // name COrderNo, because two leading capitals are kept as they are. That differs from the
        // field name cOrderNo.
        return cOrderNo;
    }

    /**
     * 
     * @param cOrderNo
     *     The cOrderNo
     */
    public void setCOrderNo(String cOrderNo) {
        this.cOrderNo = cOrderNo;
    }

    /**
     * 
     * @return
     *     The cancelURI
     */
    public String getCancelURI() {
        return cancelURI;
    }

    /**
     * 
     * @param cancelURI
     *     The cancelURI
     */
    public void setCancelURI(String cancelURI) {
        this.cancelURI = cancelURI;
    }

    /**
     * 
     * @return
     *     The counterID
     */
    public String getCounterID() {
        return counterID;
    }

    /**
     * 
     * @param counterID
     *     The counterID
     */
    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    /**
     * 
     * @return
     *     The delayIndicator
     */
    public String getDelayIndicator() {
        return delayIndicator;
    }

    /**
     * 
     * @param delayIndicator
     *     The delayIndicator
     */
    public void setDelayIndicator(String delayIndicator) {
        this.delayIndicator = delayIndicator;
    }

    /**
     * 
     * @return
     *     The dividendOption
     */
    public String getDividendOption() {
        return dividendOption;
    }

    /**
     * 
     * @param dividendOption
     *     The dividendOption
     */
    public void setDividendOption(String dividendOption) {
        this.dividendOption = dividendOption;
    }

    /**
     * 
     * @return
     *     The dtftime
     */
    public Object getDtftime() {
        // May hold a value of any type, or null; check its type before casting.
        return dtftime;
    }

    /**
     * 
     * @param dtftime
     *     The dtftime
     */
    public void setDtftime(Object dtftime) {
        this.dtftime = dtftime;
    }

    /**
     * 
     * @return
     *     The exchange
     */
    public String getExchange() {
        return exchange;
    }

    /**
     * 
     * @param exchange
     *     The exchange
     */
    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    /**
     * 
     * @return
     *     The executedPrice
     */
    public String getExecutedPrice() {
        return executedPrice;
    }

    /**
     * 
     * @param executedPrice
     *     The executedPrice
     */
    public void setExecutedPrice(String executedPrice) {
        this.executedPrice = executedPrice;
    }

    /**
     * 
     * @return
     *     The executedQty
     */
    public String getExecutedQty() {
        return executedQty;
    }

    /**
     * 
     * @param executedQty
     *     The executedQty
     */
    public void setExecutedQty(String executedQty) {
        this.executedQty = executedQty;
    }

    /**
     * 
     * @return
     *     The executedTime
     */
    public String getExecutedTime() {
        return executedTime;
    }

    /**
     * 
     * @param executedTime
     *     The executedTime
     */
    public void setExecutedTime(String executedTime) {
        this.executedTime = executedTime;
    }

    /**
     * 
     * @return
     *     The frequency
     */
    public String getFrequency() {
        return frequency;
    }

    /**
     * 
     * @param frequency
     *     The frequency
     */
    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * 
     * @return
     *     The fundsource
     */
    public String getFundsource() {
        return fundsource;
    }

    /**
     * 
     * @param fundsource
     *     The fundsource
     */
    public void setFundsource(String fundsource) {
        this.fundsource = fundsource;
    }

    /**
     * 
     * @return
     *     The investedAmmount
     */
    public String getInvestedAmmount() {
        return investedAmmount;
    }

    /**
     * 
     * @param investedAmmount
     *     The investedAmmount
     */
    public void setInvestedAmmount(String investedAmmount) {
        this.investedAmmount = investedAmmount;
    }

    /**
     * 
     * @return
     *     The isHeader
     */
    public Boolean getIsHeader() {
        // Returns null when the flag was never set.
        return isHeader;
    }

    /**
     * 
     * @param isHeader
     *     The isHeader
     */
    public void setIsHeader(Boolean isHeader) {
        this.isHeader = isHeader;
    }

    /**
     * 
     * @return
     *     The isInfoAvailable
     */
    public Boolean getIsInfoAvailable() {
        return isInfoAvailable;
    }

    /**
     * 
     * @param isInfoAvailable
     *     The isInfoAvailable
     */
    public void setIsInfoAvailable(Boolean isInfoAvailable) {
        this.isInfoAvailable = isInfoAvailable;
    }

    /**
     * 
     * @return
     *     The isTradeable
     */
    public Boolean getIsTradeable() {
        return isTradeable;
    }

    /**
     * 
     * @param isTradeable
     *     The isTradeable
     */
    public void setIsTradeable(Boolean isTradeable) {
        this.isTradeable = isTradeable;
    }

    /**
     * 
     * @return
     *     The latestUpdatedTime
     */
    public String getLatestUpdatedTime() {
        return latestUpdatedTime;
    }

    /**
     * 
     * @param latestUpdatedTime
     *     The latestUpdatedTime
     */
    public void setLatestUpdatedTime(String latestUpdatedTime) {
        this.latestUpdatedTime = latestUpdatedTime;
    }

    /**
     * 
     * @return
     *     The lotSize
     */
    public String getLotSize() {
        return lotSize;
    }

    /**
     * 
     * @param lotSize
     *     The lotSize
     */
    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    /**
     * 
     * @return
     *     The market
     */
    public String getMarket() {
        return market;
    }

    /**
     * 
     * @param market
     *     The market
     */
    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The nav
     */
    public String getNav() {
        return nav;
    }

    /**
     * 
     * @param nav
     *     The nav
     */
    public void setNav(String nav) {
        this.nav = nav;
    }

    /**
     * 
     * @return
     *     The netSalesCharge
     */
    public String getNetSalesCharge() {
        return netSalesCharge;
    }

    /**
     * 
     * @param netSalesCharge
     *     The netSalesCharge
     */
    public void setNetSalesCharge(String netSalesCharge) {
        this.netSalesCharge = netSalesCharge;
    }

    /**
     * 
     * @return
     *     The ocoPrice
     */
    public String getOcoPrice() {
        return ocoPrice;
    }

    /**
     * 
     * @param ocoPrice
     *     The ocoPrice
     */
    public void setOcoPrice(String ocoPrice) {
        this.ocoPrice = ocoPrice;
    }

    /**
     * 
     * @return
     *     The openClose
     */
    public String getOpenClose() {
        return openClose;
    }

    /**
     * 
     * @param openClose
     *     The openClose
     */
    public void setOpenClose(String openClose) {
        this.openClose = openClose;
    }

    /**
     * 
     * @return
     *     The orderDetailsURI
     */
    public String getOrderDetailsURI() {
        return orderDetailsURI;
    }

    /**
     * 
     * @param orderDetailsURI
     *     The orderDetailsURI
     */
    public void setOrderDetailsURI(String orderDetailsURI) {
        this.orderDetailsURI = orderDetailsURI;
    }

    /**
     * 
     * @return
     *     The orderNo
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * 
     * @param orderNo
     *     The orderNo
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 
     * @return
     *     The orderPMPTopic
     */
    public String getOrderPMPTopic() {
        return orderPMPTopic;
    }

    /**
     * 
     * @param orderPMPTopic
     *     The orderPMPTopic
     */
    public void setOrderPMPTopic(String orderPMPTopic) {
        this.orderPMPTopic = orderPMPTopic;
    }

    /**
     * 
     * @return
     *     The orderStatusDesc
     */
    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    /**
     * 
     * @param orderStatusDesc
     *     The orderStatusDesc
     */
    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    /**
     * 
     * @return
     *     The orderType
     */
    public String getOrderType() {
        return orderType;
    }

    /**
     * 
     * @param orderType
     *     The orderType
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * 
     * @return
     *     The paymentCurrency
     */
    public Object getPaymentCurrency() {
        // May hold a value of any type, or null; check its type before casting.
        return paymentCurrency;
    }

    /**
     * 
     * @param paymentCurrency
     *     The paymentCurrency
     */
    public void setPaymentCurrency(Object paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    /**
     * 
     * @return
     *     The product
     */
    public String getProduct() {
        return product;
    }

    /**
     * 
     * @param product
     *     The product
     */
    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * 
     * @return
     *     The productIcon
     */
    public String getProductIcon() {
        return productIcon;
    }

    /**
     * 
     * @param productIcon
     *     The productIcon
     */
    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    /**
     * 
     * @return
     *     The receivedTime
     */
    public String getReceivedTime() {
        return receivedTime;
    }

    /**
     * 
     * @param receivedTime
     *     The receivedTime
     */
    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }

    /**
     * 
     * @return
     *     The referenceNo
     */
    public String getReferenceNo() {
        return referenceNo;
    }

    /**
     * 
     * @param referenceNo
     *     The referenceNo
     */
    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    /**
     * 
     * @return
     *     The remainingQty
     */
    public String getRemainingQty() {
        return remainingQty;
    }

    /**
     * 
     * @param remainingQty
     *     The remainingQty
     */
    public void setRemainingQty(String remainingQty) {
        this.remainingQty = remainingQty;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        // Stores the value as given; statusColor and orderStatusDesc keep their old values.
        this.status = status;
    }

    /**
     * 
     * @return
     *     The statusColor
     */
    public String getStatusColor() {
        return statusColor;
    }

    /**
     * 
     * @param statusColor
     *     The statusColor
     */
    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    /**
     * 
     * @return
     *     The stopLimitPrice
     */
    public String getStopLimitPrice() {
        return stopLimitPrice;
    }

    /**
     * 
     * @param stopLimitPrice
     *     The stopLimitPrice
     */
    public void setStopLimitPrice(String stopLimitPrice) {
        this.stopLimitPrice = stopLimitPrice;
    }

    /**
     * 
     * @return
     *     The stopPrice
     */
    public String getStopPrice() {
        return stopPrice;
    }

    /**
     * 
     * @param stopPrice
     *     The stopPrice
     */
    public void setStopPrice(String stopPrice) {
        this.stopPrice = stopPrice;
    }

    /**
     * 
     * @return
     *     The submittedPrice
     */
    public String getSubmittedPrice() {
        return submittedPrice;
    }

    /**
     * 
     * @param submittedPrice
     *     The submittedPrice
     */
    public void setSubmittedPrice(String submittedPrice) {
        this.submittedPrice = submittedPrice;
    }

    /**
     * 
     * @return
     *     The submittedQty
     */
    public String getSubmittedQty() {
        return submittedQty;
    }

    /**
     * 
     * @param submittedQty
     *     The submittedQty
     */
    public void setSubmittedQty(String submittedQty) {
        this.submittedQty = submittedQty;
    }

    /**
     * 
     * @return
     *     The submittedTime
     */
    public String getSubmittedTime() {
        return submittedTime;
    }

    /**
     * 
     * @param submittedTime
     *     The submittedTime
     */
    public void setSubmittedTime(String submittedTime) {
        this.submittedTime = submittedTime;
    }

    /**
     * 
     * @return
     *     The symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * 
     * @param symbol
     *     The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * 
     * @return
     *     The trailingStop
     */
    public String getTrailingStop() {
        return trailingStop;
    }

    /**
     * 
     * @param trailingStop
     *     The trailingStop
     */
    public void setTrailingStop(String trailingStop) {
        this.trailingStop = trailingStop;
    }

    /**
     * 
     * @return
     *     The triggeredType
     */
    public String getTriggeredType() {
        return triggeredType;
    }

    /**
     * 
     * @param triggeredType
     *     The triggeredType
     */
    public void setTriggeredType(String triggeredType) {
        this.triggeredType = triggeredType;
    }

    /**
     * 
     * @return
     *     The units
     */
    public String getUnits() {
        return units;
    }

    /**
     * 
     * @param units
     *     The units
     */
    public void setUnits(String units) {
        this.units = units;
    }

    /**
     * 
     * @return
     *     The updatedTime
     */
    public String getUpdatedTime() {
        return updatedTime;
    }

    /**
     * 
     * @param updatedTime
     *     The updatedTime
     */
    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * 
     * @return
     *     The withdrawURI
     */
    public String getWithdrawURI() {
        return withdrawURI;
    }

    /**
     * 
     * @param withdrawURI
     *     The withdrawURI
     */
    public void setWithdrawURI(String withdrawURI) {
        this.withdrawURI = withdrawURI;
    }

}
