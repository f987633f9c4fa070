/*
 * Holds one holding's values as plain fields read and written through matching getters and
 * setters, with no computation or checks in between. Every figure, including cost, market value,
 * units and unrealized profit or loss, is kept as text, and tradable is the only field that is not
 * a String.
 */
package com.brivibex.poems.utportfolioholdings;

/**
 * Shares its simple name with java.util.List, so a file that needs both must refer to one of them
 * by its full package name.
 */
public class List {

    /**
     * Text, so a caller comparing or formatting it must parse it and handle null; the same applies
     * to cost, costPrice, marketValue, units and unrealizedPL.
     */
    private String changePct;
    private String cost;
    private String costPrice;
    private String counterID;
    private String currency;
    /**
     * Plain text; no fixed set of values is enforced here.
     */
    private String delayIndicator;
    private String dividendOption;
    private String exchange;
    private String fundCode;
    private String fundSource;
    /**
     * Kept separately from costPrice; nothing here derives either from the other or from
     * marketValue and units, so they can disagree if set inconsistently.
     */
    private String indicativeNAV;
    private String isinCode;
    private String market;
    private String marketValue;
    private String name;
    private String symbol;
    /**
     * Nullable wrapper: an unset value stays null, and unboxing it into a boolean throws
     * NullPointerException, so check it with Boolean.TRUE.equals.
     */
    private Boolean tradable;
    private String units;
    private String unrealizedPL;

    public String getChangePct() {
        return changePct;
    }

    public String getCost() {
        return cost;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getCounterID() {
        return counterID;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public String getDividendOption() {
        return dividendOption;
    }

    public String getExchange() {
        return exchange;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundSource() {
        return fundSource;
    }

    public String getIndicativeNAV() {
        return indicativeNAV;
    }

    public String getIsinCode() {
        return isinCode;
    }

    public String getMarket() {
        return market;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Returns null, not false, when tradable was never set.
     */
    public Boolean getTradable() {
        return tradable;
    }

    public String getUnits() {
        return units;
    }

    public String getUnrealizedPL() {
        return unrealizedPL;
    }

    public void setChangePct(String changePct) {
        this.changePct = changePct;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDelayIndicator(String delayIndicator) {
        this.delayIndicator = delayIndicator;
    }

    public void setDividendOption(String dividendOption) {
        this.dividendOption = dividendOption;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public void setIndicativeNAV(String indicativeNAV) {
        this.indicativeNAV = indicativeNAV;
    }

    public void setIsinCode(String isinCode) {
        this.isinCode = isinCode;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTradable(Boolean tradable) {
        this.tradable = tradable;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setUnrealizedPL(String unrealizedPL) {
        this.unrealizedPL = unrealizedPL;
    }
}
