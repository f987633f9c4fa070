/*
 * Holds the values of one chart pre-authorisation query as four mutable fields with plain getters
 * and setters, none of which checks its input.
 */
package com.brivibex.poems.pmpchartpreauth;

/**
 * Query of the chart authorisation of a counter.
 */
public class PMPChartPreAuthRequest {

    private String osVersion;
    /**
     * A primitive int, so an unset language reads as 0, not null, unlike the Integer language
     * fields of the other request classes.
     */
    private int language;
    private String counterID;
    /**
     * Null until set; setAuthCode stores the given string as is.
     */
    private String authCode;

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
