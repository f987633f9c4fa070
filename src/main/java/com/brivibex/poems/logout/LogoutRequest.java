/*
 * Holds the language code and OS version of one logout call. Both stay null until their setters
 * run, and the setters store values unchecked.
 */
package com.brivibex.poems.logout;

/**
 * Parameters of the logout call.
 */
public class LogoutRequest {

    private Integer language;
    private String osVersion;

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
