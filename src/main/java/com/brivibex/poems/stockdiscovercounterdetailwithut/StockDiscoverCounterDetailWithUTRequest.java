/*
 * Carries the inputs of one request: the counterID, a Headers object, the language_Query and
 * osVersion_Query values, and a product text. It has the fields of
 * StockDiscoverCounterDetailRequest plus product, yet the two are unrelated types.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

import retrofit2.Callback;

public class StockDiscoverCounterDetailWithUTRequest {

    private String counterID;
    private Headers headers;
    /**
     * Boxed Integer, so it is null until set; unboxing an unset value into an int throws
     * NullPointerException.
     */
    private Integer language_Query;
    private String osVersion_Query;
    /**
     * The one field the other request class lacks; it is free text, and no fixed set of values is
     * checked here.
     */
    private String product;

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

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public <T> void sendRequest(StockDiscoverCounterDetailWithUTRequest stockDiscoverCounterDetailWithUTRequest, Callback<T> callback) {
    }
}
