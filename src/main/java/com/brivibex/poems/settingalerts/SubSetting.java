package com.brivibex.poems.settingalerts;

/**
 * One switch under an alert setting group. value is boxed.
 */
public class SubSetting {

    private String key;
    private String display;
    private Boolean value;

    public String getKey() {
        return key;
    }

    public String getDisplay() {
        return display;
    }

    public Boolean getValue() {
        return value;
    }
}
