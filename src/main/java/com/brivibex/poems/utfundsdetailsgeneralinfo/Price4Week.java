package com.brivibex.poems.utfundsdetailsgeneralinfo;

/**
 * Highest and lowest price of a unit trust over the last four weeks, with their dates.
 */
public class Price4Week {

    private String high;
    private String highDate;
    private String low;
    private String lowDate;

    public String getHigh() {
        return high;
    }

    public String getHighDate() {
        return highDate;
    }

    public String getLow() {
        return low;
    }

    public String getLowDate() {
        return lowDate;
    }
}
