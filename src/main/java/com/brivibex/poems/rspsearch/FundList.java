/*
 * Holds one fund entry as thirteen private fields, each with a plain getter and setter, so any
 * caller or mapper that uses bean accessors can fill and read it. Every field starts as null, and
 * no setter checks or converts its argument, so a getter returns exactly what was last set, null
 * included.
 */
package com.brivibex.poems.rspsearch;

@SuppressWarnings("unused")
public class FundList {
    private String counterID;
    private String delayIndicator;
    private String exchange;
    private String fundCode;
    /**
     * fundName and fundNameDisplay are stored separately, and so are symbol and symbolDisplay:
     * setting one never changes its partner, so a caller that edits one value must also set the
     * other to keep the pair matching.
     */
    private String fundName;
    private String fundNameDisplay;
    /**
     * index is a boxed Integer, so it can be null; unboxing it into an int, as in int i =
     * fund.getIndex(), throws NullPointerException when no value was set.
     */
    private Integer index;
    private String market;
    private String pmpTopic;
    private String product;
    private String productIcon;
    private String symbol;
    private String symbolDisplay;

    public String getCounterID() {
        return counterID;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public String getExchange() {
        return exchange;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public String getFundNameDisplay() {
        return fundNameDisplay;
    }

    public Integer getIndex() {
        return index;
    }

    public String getMarket() {
        return market;
    }

    public String getPmpTopic() {
        return pmpTopic;
    }

    public String getProduct() {
        return product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolDisplay() {
        return symbolDisplay;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public void setDelayIndicator(String delayIndicator) {
        this.delayIndicator = delayIndicator;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public void setFundNameDisplay(String fundNameDisplay) {
        this.fundNameDisplay = fundNameDisplay;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPmpTopic(String pmpTopic) {
        this.pmpTopic = pmpTopic;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolDisplay(String symbolDisplay) {
        this.symbolDisplay = symbolDisplay;
    }
}
