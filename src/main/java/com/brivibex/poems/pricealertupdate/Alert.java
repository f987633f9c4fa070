package com.brivibex.poems.pricealertupdate;

/**
 * One rule in the update reply, shown as field, operator and value.
 */
public class Alert {

    private String alertField;
    private String operator;
    private String alertValue;

    public String getAlertField() {
        return alertField;
    }

    public String getOperator() {
        return operator;
    }

    public String getAlertValue() {
        return alertValue;
    }
}
