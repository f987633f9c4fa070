/*
 * Row bean for one unit trust top mover. Identity and display fields have setters, while symbol,
 * prices, the date and the returns have none, so only field population fills those. The heat map
 * value is the one the app is expected to write after loading.
 */
package com.brivibex.poems.topcountersuttopmover;

/**
 * One unit trust top mover: identity, bid price (NAV) and its date, change, the return of the period asked for (returnPrice),
 * one and three year returns, all as text, and the heat map colour set by the app.
 */
public class UtTopCounter {

    private String counterID;
    private String counterName;
    /**
     * Unlike the fields around it, symbol has no setter, so it keeps whatever the loaded reply
     * supplied.
     */
    private String symbol;
    private String product;
    private String productIcon;
    private String market;
    private String delayIndicator;
    /**
     * The values from bid through threeYearRetrun are all text, for example "1.2345". Code doing
     * arithmetic must parse them and handle null or non-numeric input itself.
     */
    private String bid;
    private String date;
    private String change;
    private String changePercent;
    private String returnPrice;
    private String oneYearReturn;
    private String threeYearRetrun;
    /**
     * Null until setHeatMap is called, because nothing in this class derives it from change or the
     * returns.
     */
    private String heatMap;

    public String getCounterID() {
        return counterID;
    }

    /**
     * Identity setters let a row be built or adjusted by code as well as loaded from a reply.
     */
    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getCounterName() {
        return counterName;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public String getSymbol() {
        return symbol;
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

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public void setDelayIndicator(String delayIndicator) {
        this.delayIndicator = delayIndicator;
    }

    public String getBid() {
        return bid;
    }

    public String getDate() {
        return date;
    }

    public String getChange() {
        return change;
    }

    public String getChangePercent() {
        return changePercent;
    }

    public String getReturnPrice() {
        return returnPrice;
    }

    public String getOneYearReturn() {
        return oneYearReturn;
    }

    public String getThreeYearRetrun() {
        return threeYearRetrun;
    }

    public String getHeatMap() {
        return heatMap;
    }

    /**
     * Mutates the row in place, so every holder of this object sees the new colour.
     */
    public void setHeatMap(String heatMap) {
        this.heatMap = heatMap;
    }
}
