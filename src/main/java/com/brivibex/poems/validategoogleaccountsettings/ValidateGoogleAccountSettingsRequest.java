/*
 * Holds the e-mail address, language and OS version for the Google account check.
 */
package com.brivibex.poems.validategoogleaccountsettings;

/**
 * Parameters of the Google account check.
 */
public class ValidateGoogleAccountSettingsRequest {

    private String email;
    /**
     * Boxed Integer, so it stays null when never set, unlike the int language_Query of the trade
     * requests.
     */
    private Integer language;
    private String osVersion;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
