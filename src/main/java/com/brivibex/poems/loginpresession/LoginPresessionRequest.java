package com.brivibex.poems.loginpresession;

/**
 * Parameters of the pre-session call; every field stays null until set.
 */
public class LoginPresessionRequest {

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
