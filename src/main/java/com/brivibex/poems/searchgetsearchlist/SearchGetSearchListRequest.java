/*
 * Holds the parameters of a counter search as plain mutable fields. Each getter returns exactly
 * what its setter last stored, with no checks or defaults, so any field never set reads back as
 * null.
 */
package com.brivibex.poems.searchgetsearchlist;

import retrofit2.Callback;

/**
 * Parameters of the counter search. module and count are kept as text.
 */
public class SearchGetSearchListRequest {

    /**
     * The keyword is stored as given; an empty or null keyword is not rejected here.
     */
    private String keyword_Query;
    /**
     * product_Query and language_Query are Integer, not int, so they read null rather than 0 until
     * set.
     */
    private Integer product_Query;
    private String module_Query;
    private String market_Query;
    private String exchange_Query;
    private String geography;
    /**
     * The count is text, so a caller formats the number itself, e.g. setCount_Query("20") stores
     * the string "20"; a non-numeric string is not caught here.
     */
    private String count_Query;
    private Integer language_Query;
    private String osVersion_Query;

    public String getKeyword_Query() {
        return keyword_Query;
    }

    public void setKeyword_Query(String keyword_Query) {
        this.keyword_Query = keyword_Query;
    }

    public Integer getProduct_Query() {
        return product_Query;
    }

    public void setProduct_Query(Integer product_Query) {
        this.product_Query = product_Query;
    }

    public String getModule_Query() {
        return module_Query;
    }

    public void setModule_Query(String module_Query) {
        this.module_Query = module_Query;
    }

    public String getMarket_Query() {
        return market_Query;
    }

    public void setMarket_Query(String market_Query) {
        this.market_Query = market_Query;
    }

    public String getExchange_Query() {
        return exchange_Query;
    }

    public void setExchange_Query(String exchange_Query) {
        this.exchange_Query = exchange_Query;
    }

    public String getGeography() {
        return geography;
    }

    public void setGeography(String geography) {
        this.geography = geography;
    }

    public String getCount_Query() {
        return count_Query;
    }

    public void setCount_Query(String count_Query) {
        this.count_Query = count_Query;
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

    public <T> void sendRequest(SearchGetSearchListRequest request, Callback<T> callback) {
    }
}
