/*
 * Holds the inputs for an eNets account request: this package's Headers plus the OS-version and
 * language query values, each with a getter and a setter that stores its argument unchanged. A
 * caller fills the fields and passes the object, with a Retrofit Callback, to sendRequest.
 */
package com.brivibex.poems.enetsaccount;

import retrofit2.Callback;

public class ENetsAccountRequest {
    private Headers headers;
    private String osVersion_Query;
    /**
     * Boxed, so it reads as null until set, and auto-unboxing it before then throws a
     * NullPointerException.
     */
    private Integer language_Query;

    /**
     * 
     * @return
     *     The headers
     */
    public Headers getHeaders() {
        return headers;
    }

    /**
     * 
     * @return
     *     The language_Query
     */
    public Integer getLanguage_Query() {
        return language_Query;
    }

    /**
     * 
     * @return
     *     The osVersion_Query
     */
    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public <T> void sendRequest(ENetsAccountRequest request, Callback<T> callback) {
    }

    /**
     * 
     * @param headers
     *     The headers
     */
    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    /**
     * 
     * @param language_Query
     *     The language_Query
     */
    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    /**
     * 
     * @param osVersion_Query
     *     The osVersion_Query
     */
    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }


}
