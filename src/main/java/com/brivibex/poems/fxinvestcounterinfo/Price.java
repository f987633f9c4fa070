/*
 * Holds four quote values as strings with getters only. Each stays null until filled, so check for
 * null before parsing.
 */
package com.brivibex.poems.fxinvestcounterinfo;

/**
 * Prices of an FX invest pair, as text.
 */
public class Price {

    private String bid;
    private String ask;
    private String high;
    private String low;

    public String getBid() {
        return bid;
    }

    public String getAsk() {
        return ask;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }
}
