/*
 * Holds this package's Headers, an Integer language value and an OS version string for an alert
 * disclaimer request, each read and written through a plain getter and setter with no validation.
 */
package com.brivibex.poems.alertdisclaimer;

import retrofit2.Callback;

public class AlertDisclaimerRequest {
    private Headers headers;
    /**
     * Boxed, so it reads back as null when never set.
     */
    private Integer language_Query;
    private String osVersion_Query;

    public Headers getHeaders() {
        return this.headers;
    }

    public Integer getLanguage_Query() {
        return this.language_Query;
    }

    public String getOsVersion_Query() {
        return this.osVersion_Query;
    }

    public <T> void sendRequest(AlertDisclaimerRequest param, Callback<T> response) {
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }
}
