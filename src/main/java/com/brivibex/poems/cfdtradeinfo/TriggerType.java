package com.brivibex.poems.cfdtradeinfo;

/**
 * A trigger price type of a CFD stop or contingent order.
 */
public class TriggerType {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
