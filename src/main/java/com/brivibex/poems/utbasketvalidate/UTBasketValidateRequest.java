/*
 * Mutable request object carrying an authToken string with headers, an OS version and a language
 * code, all null until set. UTBasketValidateResponse also has an authToken field, so a caller can
 * move a token between the two with getAuthToken and setAuthToken.
 */
package com.brivibex.poems.utbasketvalidate;

import retrofit2.Callback;

public class UTBasketValidateRequest {

    private String authToken;
    private Headers headers;
    private String osVersion;
    /**
     * Declared as Integer, so an unset value reads as null.
     */
    private Integer language_Query;

    public <T> void sendRequest(UTBasketValidateRequest request, Callback<T> callback) {
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

}
