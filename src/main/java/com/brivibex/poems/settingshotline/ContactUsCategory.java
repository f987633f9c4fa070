package com.brivibex.poems.settingshotline;

/**
 * One contact-us category: the text shown and the value sent.
 */
public class ContactUsCategory {

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
