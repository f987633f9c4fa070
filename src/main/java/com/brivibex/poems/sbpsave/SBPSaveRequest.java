/*
 * Carries the inputs of a save request: the package's Headers object plus a language code and an
 * OS version string.
 */
package com.brivibex.poems.sbpsave;

import retrofit2.Callback;

public  class SBPSaveRequest {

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
     * Stores the reference itself, so later edits to the passed Headers object still affect this
     * request.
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



    public <T> void sendRequest(SBPSaveRequest Req, Callback<T> Resp) {
    }

    private Headers headers;
    private Integer language_Query;
    private String osVersion_Query;


}
