package com.brivibex.poems.utfundsdetailsperformanceinfo;

/**
 * Annualized return of a unit trust over one period, in percent as text.
 */
public class AnnualizedReturn {

    private String period;
    private String value;

    public String getPeriod() {
        return period;
    }

    public String getValue() {
        return value;
    }
}
