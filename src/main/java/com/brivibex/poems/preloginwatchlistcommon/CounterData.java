/*
 * Holds one watchlist row as thirteen read-only string fields, one getter each, with no setters
 * and no numeric parsing.
 */
package com.brivibex.poems.preloginwatchlistcommon;

/**
 * One counter row of a pre-login watchlist table; the values come as display text.
 */
public class CounterData {

    private String symbol;
    private String name;
    private String product;
    private String productIcon;
    /**
     * Prices and changes stay as strings, so sorting or arithmetic needs parsing first. For
     * example, a string compare puts "10.5" before "9.8".
     */
    private String lastDone;
    /**
     * change and changePercent are separate strings, and nothing here derives one from the other.
     */
    private String change;
    private String changePercent;
    private String volume;
    private String bid;
    private String ask;
    private String spread;
    private String high;
    private String low;

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }

    public String getProduct() {
        return product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getLastDone() {
        return lastDone;
    }

    public String getChange() {
        return change;
    }

    public String getChangePercent() {
        return changePercent;
    }

    public String getVolume() {
        return volume;
    }

    public String getBid() {
        return bid;
    }

    public String getAsk() {
        return ask;
    }

    public String getSpread() {
        return spread;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }
}
