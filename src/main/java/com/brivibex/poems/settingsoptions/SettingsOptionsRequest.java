/*
 * Holds the setting type, language and OS version for the options call as mutable fields with
 * plain getters and setters; nothing checks settingType, so a null or unknown type passes through
 * as given.
 */
package com.brivibex.poems.settingsoptions;

/**
 * Parameters of the options call for one setting type.
 */
public class SettingsOptionsRequest {

    private String settingType;
    /**
     * Integer, not int, so an unset language is null rather than 0.
     */
    private Integer language;
    private String osVersion;

    public String getSettingType() {
        return settingType;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }

    public Integer getLanguage() {
        return language;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
