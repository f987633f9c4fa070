/*
 * Holds one row of quote data as a plain mutable bean, where each private field has a getter that
 * returns the stored reference and a setter that replaces it. Nothing is validated, converted or
 * derived between them. Prices, changes and volumes are kept as text, so the caller must parse
 * them before doing any arithmetic or numeric ordering. Fields typed Object accept a value of any
 * type, so callers must check or cast it before use. Every field is null until its setter runs.
 */
package com.brivibex.poems.topmoversindices;

public class TopCounter {

    /**
     * Price fields such as this one are strings, so comparing two with compareTo orders them by
     * characters, not by value: "10.5" sorts before "9.8" because '1' is less than '9'.
     */
    private String ask;
    /**
     * Typed Object rather than a specific class, so whatever value is set comes back unchanged,
     * and a caller must test its runtime type before casting.
     */
    private Object asset;
    private String bVolK;
    private String bid;
    private String change;
    /**
     * Held as text: Double.parseDouble("-1.25") gives -1.25, but parsing a null or non-numeric
     * string throws, so callers must handle both cases.
     */
    private String changePercent;
    private String counterName;
    private Object currency;
    private String delayIndiciator;
    private String high;
    private String ipoPrice;
    private String lastDone;
    private String low;
    /**
     * minInvestment, oneYearReturn, serviceCharge, subInvestment and threeYearReturn share this
     * Object typing, so each needs the same type check before use.
     */
    private Object minInvestment;
    private Object oneYearReturn;
    private String open;
    private String pmpTopic;
    private String prevClose;
    private String product;
    private String productIcon;
    private String sVolK;
    private Object serviceCharge;
    private Object subInvestment;
    private String symbol;
    private Object threeYearReturn;
    private String volK;

    public String getAsk() {
        return ask;
    }

    /**
     * Setters store the given reference with no copy or check, and passing null clears the field.
     */
    public void setAsk(String ask) {
        this.ask = ask;
    }

    public Object getAsset() {
        return asset;
    }

    public void setAsset(Object asset) {
        this.asset = asset;
    }

    public String getBVolK() {
        return bVolK;
    }

    public void setBVolK(String bVolK) {
        this.bVolK = bVolK;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }

    public String getCounterName() {
        return counterName;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public Object getCurrency() {
        return currency;
    }

    public void setCurrency(Object currency) {
        this.currency = currency;
    }

    public String getDelayIndiciator() {
        return delayIndiciator;
    }

    public void setDelayIndiciator(String delayIndiciator) {
        this.delayIndiciator = delayIndiciator;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getIpoPrice() {
        return ipoPrice;
    }

    public void setIpoPrice(String ipoPrice) {
        this.ipoPrice = ipoPrice;
    }

    public String getLastDone() {
        return lastDone;
    }

    public void setLastDone(String lastDone) {
        this.lastDone = lastDone;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public Object getMinInvestment() {
        return minInvestment;
    }

    public void setMinInvestment(Object minInvestment) {
        this.minInvestment = minInvestment;
    }

    public Object getOneYearReturn() {
        return oneYearReturn;
    }

    public void setOneYearReturn(Object oneYearReturn) {
        this.oneYearReturn = oneYearReturn;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getPmpTopic() {
        return pmpTopic;
    }

    public void setPmpTopic(String pmpTopic) {
        this.pmpTopic = pmpTopic;
    }

    public String getPrevClose() {
        return prevClose;
    }

    public void setPrevClose(String prevClose) {
        this.prevClose = prevClose;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getSVolK() {
        return sVolK;
    }

    public void setSVolK(String sVolK) {
        this.sVolK = sVolK;
    }

    public Object getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(Object serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public Object getSubInvestment() {
        return subInvestment;
    }

    public void setSubInvestment(Object subInvestment) {
        this.subInvestment = subInvestment;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Object getThreeYearReturn() {
        return threeYearReturn;
    }

    public void setThreeYearReturn(Object threeYearReturn) {
        this.threeYearReturn = threeYearReturn;
    }

    /**
     * Like the other volume fields, this returns the stored text as is; null means the setter was
     * never called or was given null.
     */
    public String getVolK() {
        return volK;
    }

    public void setVolK(String volK) {
        this.volK = volK;
    }
}
