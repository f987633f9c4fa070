/*
 * Describes one entry in a counter list. Its fields cover identifiers (code, counterID and
 * symbol), market placement (exchange, market and index), and display forms of the name, symbol
 * and exchange. All fifteen fields are strings with matching getters and setters and no logic. A
 * raw value and its display form can therefore differ, or be null, independently of each other.
 */
package com.brivibex.poems.stockdiscovercounterlist;

public class CounterList {
    private String code;
    private String counterID;
    /**
     * Held as a string, so any flag meaning is left to the reader, and it has no default.
     */
    private String delayIndicator;
    private String exchange;
    private String exchangeDisplay;
    /**
     * Kept apart from exchange and exchangeDisplay; nothing here derives one exchange value from
     * another.
     */
    private String globalChartExchange;
    /**
     * Stored as a string despite its name, with no numeric range enforced.
     */
    private String index;
    private String market;
    private String name;

    public String getCode() {
        return code;
    }

    public String getCounterID() {
        return counterID;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public String getExchange() {
        return exchange;
    }

    public String getExchangeDisplay() {
        return exchangeDisplay;
    }

    public String getGlobalChartExchange() {
        return globalChartExchange;
    }

    public String getIndex() {
        return index;
    }

    public String getMarket() {
        return market;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns nameDisplay, which is set separately from name and may be null while name holds a
     * value.
     */
    public String getNameDisplay() {
        return nameDisplay;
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

    /**
     * Like nameDisplay, this can differ from symbol, because each display field has its own
     * setter.
     */
    public String getSymbolDisplay() {
        return symbolDisplay;
    }

    /**
     * Declared after the getters that return them; each of these fields starts as null and only
     * changes through its own setter.
     */
    private String nameDisplay;
    private String pmpTopic;
    private String product;
    private String productIcon;
    private String symbol;
    private String symbolDisplay;

    public void setCode(String code) {
        this.code = code;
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

    public void setExchangeDisplay(String exchangeDisplay) {
        this.exchangeDisplay = exchangeDisplay;
    }

    public void setGlobalChartExchange(String globalChartExchange) {
        this.globalChartExchange = globalChartExchange;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameDisplay(String nameDisplay) {
        this.nameDisplay = nameDisplay;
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
