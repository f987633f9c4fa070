package com.brivibex.poems.retrieveclientsettings;

/**
 * One client setting: the text shown and the value stored.
 */
public class ClientSetting {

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
