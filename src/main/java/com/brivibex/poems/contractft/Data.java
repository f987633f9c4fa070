/*
 * Holds one futures contract from a reply. Nothing in the class assigns its fields, so each stays
 * null, or 0 for month and year, unless filled from outside. Callers only read it back.
 */
package com.brivibex.poems.contractft;

/**
 * One futures contract: its names, contract month and year, and its prices.
 */
public class Data {

    private String symbol;
    private String name;
    private String product;
    private String productIcon;
    private String market;
    private String delayIndicator;
    private String pmpTopic;
    /**
     * These are plain ints, so a missing month or year reads as 0, which a caller cannot tell
     * apart from a sent 0.
     */
    private int month;
    private int year;
    private Price price;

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

    public String getMarket() {
        return market;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public String getPmpTopic() {
        return pmpTopic;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public Price getPrice() {
        return price;
    }
}
