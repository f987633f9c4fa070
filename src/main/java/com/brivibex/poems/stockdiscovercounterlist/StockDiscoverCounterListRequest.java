/*
 * Collects the inputs for a counter list query: a Headers object, a product type, and four query
 * values for OS version, language, keyword and count. All of them are set one by one through plain
 * setters, with no validation or defaults.
 */
package com.brivibex.poems.stockdiscovercounterlist;

import retrofit2.Callback;

public class StockDiscoverCounterListRequest {

    /**
     * Held by reference, so changing the Headers object after setHeaders also changes what this
     * request carries.
     */
    private Headers headers;
    private String productType;
    private String osVersion_Query;
    /**
     * Boxed Integer, so it stays null when no language is set, while count is a String instead and
     * is not range-checked.
     */
    private Integer language_Query;
    private String keyword_Query;
    private String count_Query;

    public String getCount_Query() {
        return count_Query;
    }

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

    public String getProductType() {
        return productType;
    }

    public void setCount_Query(String count_Query) {
        this.count_Query = count_Query;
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

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public <T> void sendRequest(StockDiscoverCounterListRequest request, Callback<T> callback) {
    }
}
