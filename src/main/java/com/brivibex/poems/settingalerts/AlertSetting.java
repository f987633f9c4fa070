package com.brivibex.poems.settingalerts;

import java.util.ArrayList;
import java.util.List;

/**
 * One alert setting group. value is boxed, so unboxing it while unset throws.
 */
public class AlertSetting {

    private String key;
    private String display;
    private Boolean value;
    private List<SubSetting> subSettings = new ArrayList<SubSetting>();

    public String getKey() {
        return key;
    }

    public String getDisplay() {
        return display;
    }

    public Boolean getValue() {
        return value;
    }

    public List<SubSetting> getSubSettings() {
        return subSettings;
    }
}
