/*
 * Describes one FX pair for display, combining names, trading sizes, pip display settings and a
 * Price object of this package. All state is private and read through getters, and none of them
 * checks or converts its value.
 */
package com.brivibex.poems.contractfx;

/**
 * One FX pair: names, lot size, spread and tick size, pip display settings and prices.
 */
public class Data {

    private String counterId;
    private String symbol;
    private String name;
    private String product;
    private String productIcon;
    private String market;
    private String delayIndicator;
    private String pmpTopic;
    /**
     * Lot size and spread arrive as text while spTickSize is a Double, so mixing them in
     * arithmetic needs a parse first.
     */
    private String lotSize;
    private String spread;
    /**
     * Boxed, so it can be null; unboxing it into a double then throws NullPointerException.
     */
    private Double spTickSize;
    /**
     * These are primitive ints, so an unset value reads as 0 and cannot be told apart from a sent
     * 0.
     */
    private int noOfDecimalsDisplay;
    private int highlightStartPosition;
    private int highlightLengthOfCharacters;
    private Price price;

    public String getCounterId() {
        return counterId;
    }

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

    public String getLotSize() {
        return lotSize;
    }

    public String getSpread() {
        return spread;
    }

    public Double getSpTickSize() {
        return spTickSize;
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
