/*
 * Holds the values for one history request: a Headers object from this same package plus two query
 * values, each set and read through plain accessors with no checks.
 */
package com.brivibex.poems.enetshistory;

import retrofit2.Callback;

public class ENetsHistoryRequest {
    private Headers headers;

    /**
     * Boxed Integer, so a language that was never set stays null rather than 0.
     */
    private Integer language_Query;

    private String osVersion_Query;

    public Headers getHeaders() {
        return headers;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public <T> void sendRequest(ENetsHistoryRequest demoRequest, Callback<T> demoResponseCallback) {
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
