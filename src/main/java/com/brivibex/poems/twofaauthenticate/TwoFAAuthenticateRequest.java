/*
 * Wraps a Headers object from this package with a language number and an OS version text; the
 * Headers reference is stored and returned as given, so later changes made through it show in the
 * request.
 */
package com.brivibex.poems.twofaauthenticate;

/**
 * 2FA authentication request; the values travel in the headers.
 */
public class TwoFAAuthenticateRequest {

    private Headers headers;
    /**
     * Null until set.
     */
    private Integer language_Query;
    private String osVersion_Query;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }
}
