/*
 * Mutable request object combining a Headers holder from this package with two query values: a
 * language code and an OS version string.
 */
package com.brivibex.poems.sbptransactionhistory;

import retrofit2.Callback;

public class SBPTransactionHistoryRequest {

    /**
     * Keeps the reference passed to setHeaders, not a copy, so later edits to that Headers object
     * carry through.
     */
    private Headers headers;
    /**
     * Boxed Integer, so it stays null until it is set rather than defaulting to 0.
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

    public <T> void sendRequest(SBPTransactionHistoryRequest request, Callback<T> requestCallback) {
    }
}
