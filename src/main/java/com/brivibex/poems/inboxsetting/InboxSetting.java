package com.brivibex.poems.inboxsetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one inbox setting: a key, a display string, a Boolean value and a list of SubSetting
 * children.
 */
public class InboxSetting {

    private String display;

    private String key;

    /**
     * Initialised to an empty ArrayList so callers can iterate without a null check until the
     * setter swaps it, possibly for null.
     */
    private List<SubSetting> subSettings = new ArrayList<SubSetting>();

    /**
     * A boxed Boolean, so it has three states; unboxing a null in a condition throws.
     */
    private Boolean value;

    public String getDisplay() {
        return display;
    }

    public String getKey() {
        return key;
    }

    public List<SubSetting> getSubSettings() {
        return subSettings;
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

    public void setSubSettings(List<SubSetting> subSettings) {
        this.subSettings = subSettings;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
