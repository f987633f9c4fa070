/*
 * Plain holder for the language and OS version that a caller sets before the remisier call;
 * language is a boxed Integer, so it stays null until set.
 */
package com.brivibex.poems.callbroker;

/**
 * Parameters of the remisier call.
 */
public class CallBrokerRequest {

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
