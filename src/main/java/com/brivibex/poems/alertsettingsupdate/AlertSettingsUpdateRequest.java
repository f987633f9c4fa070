/*
 * Carries the values of one alert setting change. Each setter stores its argument as given, and
 * each getter reads it back unchanged. No value is derived or checked here, so any validation or
 * encoding happens in the caller.
 */
package com.brivibex.poems.alertsettingsupdate;

/**
 * Form values of one alert setting update. settingValue is boxed, so unboxing it while unset
 * throws.
 */
public class AlertSettingsUpdateRequest {

    private String osVersion_Query;
    /**
     * Boxed, so it reads null, not zero, when the language was never set.
     */
    private Integer language_Query;
    private String settingKey;
    /**
     * Three states: true, false, or null when never set.
     */
    private Boolean settingValue;
    /**
     * Stored as a plain string with no length or format check.
     */
    private String notificationToken;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getSettingKey() {
        return settingKey;
    }

    public Boolean getSettingValue() {
        return settingValue;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setSettingKey(String settingKey) {
        this.settingKey = settingKey;
    }

    public void setSettingValue(Boolean settingValue) {
        this.settingValue = settingValue;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }
}
