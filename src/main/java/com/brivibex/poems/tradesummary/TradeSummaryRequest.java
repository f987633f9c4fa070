/*
 * Carries the parameters of a trade-summary call: the counter ID, price mode, a Headers object,
 * and query values for language and OS version. Setters store references as given, so the Headers
 * instance is shared with whoever set it.
 */
package com.brivibex.poems.tradesummary;

import retrofit2.Callback;

public class TradeSummaryRequest {

    private String counterID;
    private Headers headers;
    private String priceMode;
    /**
     * Boxed, so it may be null; callers that need an int must check first to avoid a
     * NullPointerException on unboxing.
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

    public String getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    public <T> void sendRequest (TradeSummaryRequest request, Callback<T> callback) {

    }

}
