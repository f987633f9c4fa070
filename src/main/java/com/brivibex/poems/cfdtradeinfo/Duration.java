package com.brivibex.poems.cfdtradeinfo;

/**
 * One validity choice of a CFD order type; validityDay is the longest GTD span in days.
 */
public class Duration {
    private String timeInForce;
    private String timeInForceDisplay;
    private String validityDay;

    public String getTimeInForce() {
        return timeInForce;
    }

    public String getTimeInForceDisplay() {
        return timeInForceDisplay;
    }

    public String getValidityDay() {
        return validityDay;
    }
}
