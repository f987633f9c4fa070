package com.brivibex.poems.inboxsetting;

/**
 * One switch under an inbox or alert setting. value is boxed, so unboxing it while unset throws.
 */
public class SubSetting {

    private String display;
    private String key;
    private Boolean value;

    public String getDisplay() {
        return display;
    }

    public String getKey() {
        return key;
    }

    public Boolean getValue() {
        return value;
    }
}
