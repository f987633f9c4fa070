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

    public String getValue() {
        return value;
    }
}
