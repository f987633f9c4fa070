/*
 * Carries the inputs for the world indices counters call: this package's Headers plus language and
 * OS version values, each behind a plain getter and setter.
 */
package com.brivibex.poems.stworldindicescounters;

import retrofit2.Callback;

public class STWorldIndicesCountersRequest {

    private Headers headers;
    /**
     * Boxed Integer, so it is null until set rather than 0.
     */
    private Integer language_Query;
    private String osVersion_Query;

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

    /**
     * Generic in the callback's result type T, with the request passed explicitly as well as being
     * the receiver.
     */
    public <T> void sendRequest(STWorldIndicesCountersRequest request
            , Callback<T> callback) {
    }
}
