/*
 * Carries one setting to save as a type and value pair, both free text and not checked against
 * each other, plus an OS version and a language held as a String rather than a number.
 */
package com.brivibex.poems.updateclientsettings;

/**
 * One setting to save: its type and value. The language is kept as text.
 */
public class UpdateClientSettingsRequest {

    private Headers headers;
    /**
     * Any text is accepted; this class keeps no list of known types.
     */
    private String settingType;
    private String settingValue;
    private String language;
    private String osVersion;

    /**
     * Stores the caller's Headers reference as given.
     */
    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getSettingType() {
        return settingType;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
