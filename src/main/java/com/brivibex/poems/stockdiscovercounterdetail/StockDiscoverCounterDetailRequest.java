/*
 * Carries the inputs of one counter-detail request: the counterID, a Headers object of per-call
 * values, and two query values, language_Query and osVersion_Query.
 */
package com.brivibex.poems.stockdiscovercounterdetail;

import retrofit2.Callback;

public class StockDiscoverCounterDetailRequest {
    private String counterID;
    private Headers headers;
    /**
     * Boxed Integer, so an unset value stays null rather than 0; unboxing it into an int would
     * throw NullPointerException.
     */
    private Integer language_Query;
    private String osVersion_Query;

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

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

    public <T> void sendRequest(StockDiscoverCounterDetailRequest request, Callback<T> callback) {
    }
}
