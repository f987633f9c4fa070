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

    public void setKey(String key) {
        this.key = key;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
