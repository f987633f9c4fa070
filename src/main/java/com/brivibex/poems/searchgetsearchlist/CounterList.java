/*
 * Mutable holder of one counter: each field has a setter that stores its value unchecked, and each
 * field stays null until set. It carries both raw values and display values, so screens read the
 * Display variants for what they show and the raw ones for lookups.
 */
package com.brivibex.poems.searchgetsearchlist;

/**
 * One counter of a search result, also passed between screens as JSON: its ids, names to show, market, product and streaming topic.
 */
public class CounterList {

    /**
     * The value other calls take as counterID, such as the price alert, related news and RSP
     * saving info requests, which all hold a counterID string of their own.
     */
    private String counterID;
    private String name;
    private String code;
    /**
     * Raw symbol; symbolDisplay holds the text shown, and the two are set separately, so one may
     * be null while the other is not.
     */
    private String symbol;
    private String symbolDisplay;
    private String market;
    /**
     * Raw exchange value; exchangeDisplay is its shown form and needs its own setter call.
     */
    private String exchange;
    private String exchangeDisplay;
    private String globalChartExchange;
    private String product;
    private String productIcon;
    /**
     * Same name and type as the delayIndicator field in Triggered and UnTriggered, kept as a
     * String.
     */
    private String delayIndicator;
    /**
     * Null until setPmpTopic runs, so check it before using it as a topic name.
     */
    private String pmpTopic;

    /**
     * Returns null for a counter whose setCounterID was never called.
     */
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbolDisplay() {
        return symbolDisplay;
    }

    public void setSymbolDisplay(String symbolDisplay) {
        this.symbolDisplay = symbolDisplay;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getExchangeDisplay() {
        return exchangeDisplay;
    }

    public void setExchangeDisplay(String exchangeDisplay) {
        this.exchangeDisplay = exchangeDisplay;
    }

    public void setGlobalChartExchange(String globalChartExchange) {
        this.globalChartExchange = globalChartExchange;
    }

    public String getProduct() {
        return product;
    }

    /**
     * Stores the product text without checking it against any known product, so an unknown or
     * empty value is accepted.
     */
    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public void setDelayIndicator(String delayIndicator) {
        this.delayIndicator = delayIndicator;
    }

    public String getPmpTopic() {
        return pmpTopic;
    }

    public void setPmpTopic(String pmpTopic) {
        this.pmpTopic = pmpTopic;
    }
}
