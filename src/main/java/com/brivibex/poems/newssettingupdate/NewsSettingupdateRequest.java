/*
 * Collects the OS version, the language code and seven news preference strings of one settings
 * update. Each is set and read back through a plain accessor pair with no validation, so every
 * field stays null until set.
 */
package com.brivibex.poems.newssettingupdate;

/**
 * Form values of the news settings update. Each preference is a comma-separated list of
 * values, or a default ("0" or "-1") when nothing is chosen.
 */
public class NewsSettingupdateRequest {

    private String osVersion;
    /**
     * Boxed, unlike the preference fields, which are all strings, and null until set.
     */
    private Integer language;
    private String autoDetect;
    /**
     * This class never splits or checks the comma-separated text of the preference fields. It
     * stores exactly the string it receives, defaults included.
     */
    private String newsLanguage;
    private String assets;
    private String source;
    private String industry;
    private String country;
    private String subject;

    public String getOsVersion() {
        return osVersion;
    }

    public Integer getLanguage() {
        return language;
    }

    public String getAutoDetect() {
        return autoDetect;
    }

    public String getNewsLanguage() {
        return newsLanguage;
    }

    public String getAssets() {
        return assets;
    }

    public String getSource() {
        return source;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCountry() {
        return country;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * The setters can run in any order, since none reads or changes another field.
     */
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public void setAutoDetect(String autoDetect) {
        this.autoDetect = autoDetect;
    }

    public void setNewsLanguage(String newsLanguage) {
        this.newsLanguage = newsLanguage;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
