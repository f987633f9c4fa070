package com.brivibex.poems.fttradeinfo;

/**
 * One FT order type: value 2 limit, 3 stop, 4 stop limit.
 */
public class OrderType {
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
