package com.brivibex.poems.utfundsdetailsperformanceinfo;

/**
 * Return of a unit trust over one period, in percent as text.
 */
public class PerformanceReturn {

    private String period;
    private String value;

    public String getPeriod() {
        return period;
    }

    public String getValue() {
        return value;
    }
}
