/*
 * Holds a high and a low, each paired with a date, all as text.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

public class Price4Week {
    /**
     * Nothing checks that high is at least low or that highDate and lowDate are valid dates, so
     * callers comparing them must parse both themselves.
     */
    private String high;
    private String highDate;
    private String low;
    private String lowDate;

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getHighDate() {
        return highDate;
    }

    public void setHighDate(String highDate) {
        this.highDate = highDate;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getLowDate() {
        return lowDate;
    }

    public void setLowDate(String lowDate) {
        this.lowDate = lowDate;
    }
}
