/*
 * Holds the bid, ask, high and low of one FX pair as strings; only bid can be replaced after the
 * object is built.
 */
package com.brivibex.poems.contractfx;

/**
 * Prices of an FX pair, as text.
 */
public class Price {

    private String bid;
    private String ask;
    private String high;
    private String low;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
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
