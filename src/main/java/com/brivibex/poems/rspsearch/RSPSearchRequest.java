/*
 * Carries the values for a search call: a Headers object from this package, which has no
 * encryptedPIN field, plus three query values. Every field starts as null, and each setter stores
 * its argument without checks.
 */
package com.brivibex.poems.rspsearch;

import retrofit2.Callback;

@SuppressWarnings("unused")
public class RSPSearchRequest {
    private Headers headers;
    private String keyword_Query;
    /**
     * language_Query is a boxed Integer, so a value that was never set stays null rather than 0.
     */
    private Integer language_Query;
    private String osVersion_Query;

    public Headers getHeaders() {
        return headers;
    }

    public String getKeyword_Query() {
        return keyword_Query;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public <T> void sendRequest(RSPSearchRequest request, Callback<T> callback) {
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setKeyword_Query(String keyword_Query) {
        this.keyword_Query = keyword_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }
}
