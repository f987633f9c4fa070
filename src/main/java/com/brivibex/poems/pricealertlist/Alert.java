package com.brivibex.poems.pricealertlist;

/**
 * One alert rule of a listed counter. highlight is boxed, so unboxing it while unset throws.
 */
public class Alert {

    private String alertID;
    private String alertField;
    private String operator;
    private String alertValue;
    private String updatedTime;
    private String latestValue;
    private Boolean highlight;

    public String getAlertID() {
        return alertID;
    }

    public String getAlertField() {
        return alertField;
    }

    public String getOperator() {
        return operator;
    }

    public String getAlertValue() {
        return alertValue;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getLatestValue() {
        return latestValue;
    }

    public Boolean getHighlight() {
        return highlight;
    }
}
