/*
 * Carries the inputs of a search request: the package's Headers object, a language code and an OS
 * version string, each read and written through plain accessors.
 */
package com.brivibex.poems.sbpsearch;

import retrofit2.Callback;

public  class SBPSearchRequest {

    public Headers getHeaders() {
        return headers;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    /**
     * Keeps the passed reference, not a copy, so later edits to that Headers object show up here.
     */
    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public <T> void sendRequest(SBPSearchRequest Req, Callback<T> Resp) {
    }

    private Headers headers;
    private Integer language_Query;
    private String osVersion_Query;


}
