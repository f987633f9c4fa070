/*
 * Four rating values for one fund, each a free string with its own getter and setter; setting one
 * field never touches the others.
 */
package com.brivibex.poems.utfundsdetailsgeneralinfo;

/**
 * Morningstar ratings of a unit trust: overall and over 3, 5 and 10 years.
 */
public class MorningstarRating {

    private String overall;
    /**
     * Held as text, so a period that was never set is simply null here; parse the values before
     * comparing scores.
     */
    private String threeYears;
    private String fiveYears;
    private String tenYears;

    public String getOverall() {
        return overall;
    }

    public void setOverall(String overall) {
        this.overall = overall;
    }

    public String getThreeYears() {
        return threeYears;
    }

    public void setThreeYears(String threeYears) {
        this.threeYears = threeYears;
    }

    public String getFiveYears() {
        return fiveYears;
    }

    public void setFiveYears(String fiveYears) {
        this.fiveYears = fiveYears;
    }

    public String getTenYears() {
        return tenYears;
    }

    public void setTenYears(String tenYears) {
        this.tenYears = tenYears;
    }
}
