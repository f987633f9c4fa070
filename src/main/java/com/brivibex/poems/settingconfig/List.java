package com.brivibex.poems.settingconfig;

/**
 * One configuration entry: its key in text and its value.
 */
public class List {

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
