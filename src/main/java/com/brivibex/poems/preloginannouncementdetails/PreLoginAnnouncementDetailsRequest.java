package com.brivibex.poems.preloginannouncementdetails;

/**
 * Query values for one request. Every field stays null until set, and the setters store what they
 * are given without checks.
 */
public class PreLoginAnnouncementDetailsRequest {

    private Headers headers;
    private String osVersion_Query;
    private Integer language_Query;

    public Headers getHeaders() {
        return headers;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }
}
