/*
 * Carries the inputs for a scrapbook call: a Headers object with account, key, device, session and
 * version strings, plus language, month and OS version values, each held by a plain getter and
 * setter.
 */
package com.brivibex.poems.stportfolioscrapbook;

import retrofit2.Callback;

public class STPortfolioScrapbookRequest {

    private Headers headers;
    /**
     * Boxed Integer, so it stays null until set rather than defaulting to 0.
     */
    private Integer language_Query;
    private String month_Query;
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
     *     The month_Query
     */
    public String getMonth_Query() {
        return month_Query;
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
     * @param month_Query
     *     The month_Query
     */
    public void setMonth_Query(String month_Query) {
        this.month_Query = month_Query;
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
     * Generic in the callback's result type T; the request to send is passed as a parameter,
     * separate from the instance the method is called on.
     */
    public <T> void sendRequest(STPortfolioScrapbookRequest request
            , Callback<T> callback) {
    }
}
