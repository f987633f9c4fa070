package com.brivibex.poems.cfdtradeinfo;

/**
 * A condition operator of a contingent CFD order.
 */
public class Operator {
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
