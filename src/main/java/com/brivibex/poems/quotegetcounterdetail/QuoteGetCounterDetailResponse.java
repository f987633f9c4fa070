/*
 * Holds one counter's quote detail as a mutable bean built on BaseResponse. Each value lives in a
 * private field, is written through its setter and read back through its getter, with no checks,
 * parsing or derived values in between. Prices, changes and volumes are kept as strings exactly as
 * set, so any arithmetic or formatting is left to callers. Every field starts null and stays null
 * until its setter runs, so any getter here may return null.
 */
package com.brivibex.poems.quotegetcounterdetail;

import com.brivibex.json.BaseResponse;

public class QuoteGetCounterDetailResponse extends BaseResponse {

    /**
     * Numeric-looking quote values are kept as text. A caller comparing, say, ask against bid must
     * parse both first and handle null or empty strings itself.
     */
    private String ask;
    private String bid;
    /**
     * Under the JavaBeans decapitalize rule, the accessor pair getBVolK/setBVolK names a property
     * BVolK, because its first two letters are capitals, while this field is bVolK. The same holds
     * for sVolK below.
     */
    private String bVolK;
    private String sVolK;
    private String change;
    private String symbol;
    private String product;
    private String market;
    private String counterName;
    private String lastDone;
    private String lastDoneDate;
    private String volK;
    private String prevClose;
    /**
     * This is the wrapper Boolean rather than boolean, so besides true and false it can be null
     * when never set. Unboxing it straight into a boolean then throws NullPointerException.
     */
    private Boolean cpf;
    private String delayIndicator;
    private String fiftyTwoWkLow;
    private String fiftyTwoWkHigh;
    private String ipoPrice;
    private String open;
    private String low;
    private String high;
    private String productIcon;
    private String remark;
    private String pmpTopic;
    private String changePercent;

    public String getAsk() {
        return ask;
    }

    public String getBVolK() {
        return bVolK;
    }

    public String getBid() {
        return bid;
    }

    public String getChange() {
        return change;
    }

    public String getChangePercent() {
        return changePercent;
    }

    public String getCounterName() {
        return counterName;
    }

    public Boolean getCpf() {
        return cpf;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public String getFiftyTwoWkHigh() {
        return fiftyTwoWkHigh;
    }

    public String getFiftyTwoWkLow() {
        return fiftyTwoWkLow;
    }

    public String getHigh() {
        return high;
    }

    public String getIpoPrice() {
        return ipoPrice;
    }

    public String getLastDone() {
        return lastDone;
    }

    public String getLastDoneDate() {
        return lastDoneDate;
    }

    public String getLow() {
        return low;
    }

    public String getMarket() {
        return market;
    }

    public String getOpen() {
        return open;
    }

    public String getPmpTopic() {
        return pmpTopic;
    }

    public String getPrevClose() {
        return prevClose;
    }

    public String getProduct() {
        return product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getRemark() {
        return remark;
    }

    public String getSVolK() {
        return sVolK;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getVolK() {
        return volK;
    }

    /**
     * Setters store the given value as is, including null or empty strings. No trimming or
     * validation happens, and a later set simply replaces the earlier value.
     */
    public void setAsk(String value) {
        this.ask = value;
    }

    public void setBVolK(String value) {
        this.bVolK = value;
    }

    public void setBid(String value) {
        this.bid = value;
    }

    public void setChange(String value) {
        this.change = value;
    }

    public void setChangePercent(String value) {
        this.changePercent = value;
    }

    public void setCounterName(String value) {
        this.counterName = value;
    }

    public void setCpf(Boolean value) {
        this.cpf = value;
    }

    public void setDelayIndicator(String value) {
        this.delayIndicator = value;
    }

    public void setFiftyTwoWkHigh(String value) {
        this.fiftyTwoWkHigh = value;
    }

    public void setFiftyTwoWkLow(String value) {
        this.fiftyTwoWkLow = value;
    }

    public void setHigh(String value) {
        this.high = value;
    }

    public void setIpoPrice(String value) {
        this.ipoPrice = value;
    }

    public void setLastDone(String value) {
        this.lastDone = value;
    }

    public void setLastDoneDate(String value) {
        this.lastDoneDate = value;
    }

    public void setLow(String value) {
        this.low = value;
    }

    public void setMarket(String value) {
        this.market = value;
    }

    public void setOpen(String value) {
        this.open = value;
    }

    public void setPmpTopic(String value) {
        this.pmpTopic = value;
    }

    public void setPrevClose(String value) {
        this.prevClose = value;
    }

    public void setProduct(String value) {
        this.product = value;
    }

    public void setProductIcon(String value) {
        this.productIcon = value;
    }

    public void setRemark(String value) {
        this.remark = value;
    }

    public void setSVolK(String value) {
        this.sVolK = value;
    }

    public void setSymbol(String value) {
        this.symbol = value;
    }

    public void setVolK(String value) {
        this.volK = value;
    }

}
