package com.brivibex.poems.uttradeinfo;

/**
 * One unit trust action; value is its numeric code as text.
 */
public class Action {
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
