package com.brivibex.poems.touchidtermscondiction;

/**
 * Parameters of the touch id terms call. The language is kept as text.
 */
public class TouchIDTermsCondictionRequest {

    private String language;
    private String osVersion;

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
