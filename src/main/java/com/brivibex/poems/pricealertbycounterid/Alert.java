package com.brivibex.poems.pricealertbycounterid;

/**
 * One price alert rule of a counter. alertType names the rule, e.g. "last_done_up" or
 * "pct_change_down".
 */
public class Alert {

    private String alertID;
    private String alertType;
    private String alertValue;

    public String getAlertID() {
        return alertID;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getAlertValue() {
        return alertValue;
    }
}
