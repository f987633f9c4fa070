/*
 * Holds rating values as text for overall and for threeYears, fiveYears and tenYears, each with
 * one getter and setter.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

public class MorningstarRating {
    private String fiveYears;
    /**
     * overall is stored on its own and is not computed from the three period values.
     */
    private String overall;
    private String tenYears;
    private String threeYears;

    public String getFiveYears() {
        return fiveYears;
    }

    public void setFiveYears(String fiveYears) {
        this.fiveYears = fiveYears;
    }

    public String getOverall() {
        return overall;
    }

    public void setOverall(String overall) {
        this.overall = overall;
    }

    public String getTenYears() {
        return tenYears;
    }

    public void setTenYears(String tenYears) {
        this.tenYears = tenYears;
    }

    public String getThreeYears() {
        return threeYears;
    }

    public void setThreeYears(String threeYears) {
        this.threeYears = threeYears;
    }
}
