/*
 * Describes one FX invest pair with names, pip display settings and a Price of this package.
 * Fields have getters only, so callers can read them but never change them through this class.
 */
package com.brivibex.poems.fxinvestcounterinfo;

/**
 * One FX invest pair: names, pip display settings and prices.
 */
public class Data {

    private String name;
    private String product;
    private String market;
    private String delayIndicator;
    private String pmpTopic;
    /**
     * These are primitive ints, so an unset value reads as 0 and cannot be told apart from a sent
     * 0.
     */
    private int noOfDecimalsDisplay;
    private int highlightStartPosition;
    private int highlightLengthOfCharacters;
    private Price price;

    public String getName() {
        return name;
    }

    public String getProduct() {
        return product;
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

    public int getNoOfDecimalsDisplay() {
        return noOfDecimalsDisplay;
    }

    public int getHighlightStartPosition() {
        return highlightStartPosition;
    }

    public int getHighlightLengthOfCharacters() {
        return highlightLengthOfCharacters;
    }

    public Price getPrice() {
        return price;
    }
}
