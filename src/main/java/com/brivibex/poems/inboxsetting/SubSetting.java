package com.brivibex.poems.inboxsetting;

/**
 * One switch under an inbox setting. value is boxed, so unboxing it while unset throws.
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

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
