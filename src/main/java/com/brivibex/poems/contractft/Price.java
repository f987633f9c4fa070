/*
 * Carries the quote of one futures contract as strings, read through getters only. Every field is
 * null until filled from outside the class, and no value is parsed or checked here.
 */
package com.brivibex.poems.contractft;

/**
 * Prices of a futures contract, as text.
 */
public class Price {

    /**
     * The numbers stay as text, so callers must parse them before any arithmetic.
     * Double.parseDouble on a null field throws NullPointerException rather than giving 0.
     */
    private String bid;
    private String ask;
    private String lastDone;
    private String change;
    private String percentChange;
    private String open;
    private String high;
    private String low;
    private String prevClose;
    private String bVolK;
    private String sVolK;
    private String volK;

    public String getBid() {
        return bid;
    }

    public String getAsk() {
        return ask;
    }

    public String getLastDone() {
        return lastDone;
    }

    public String getChange() {
        return change;
    }

    public String getPercentChange() {
        return percentChange;
    }

    public String getOpen() {
        return open;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getPrevClose() {
        return prevClose;
    }

    public String getBVolK() {
        return bVolK;
    }

    public String getSVolK() {
        return sVolK;
    }

    public String getVolK() {
        return volK;
    }
}
