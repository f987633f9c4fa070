/*
 * Pairs a Headers object from this package with a language number and an OS version; the caller's
 * Headers instance is stored and returned as is, not copied.
 */
package com.brivibex.poems.touchidregister;

/**
 * Touch id registration request; the values travel in the headers.
 */
public class TouchIDRegisterRequest {

    private Headers headers;
    /**
     * Integer, so it is null unless set.
     */
    private Integer language;
    private String osVersion;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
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
