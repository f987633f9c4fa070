package com.brivibex.poems.newssetting;

/**
 * Query values for one request. Every field stays null until set, and the setters store what they
 * are given without checks.
 * Unlike most requests here, the accessors carry no _Query suffix.
 */
public class NewsSettingRequest {

    private String osVersion;
    private Integer language;

    public String getOsVersion() {
        return osVersion;
    }

    public Integer getLanguage() {
        return language;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }
}
