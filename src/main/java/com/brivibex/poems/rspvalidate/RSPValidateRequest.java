/*
 * Request data for the validate call, grouping a Headers object from this package with a language
 * number, an OS version and a validate-entry string.
 */
package com.brivibex.poems.rspvalidate;

import retrofit2.Callback;

public class RSPValidateRequest {

    /**
     * Held by reference, so edits made to the Headers object after setHeaders still show through
     * getHeaders.
     */
    private Headers headers;
    /**
     * Boxed, so it reads null until set.
     */
    private Integer language;
    private String osVersion;
    private String validateEntry;


    public Headers getHeaders(){ return headers; }
    public Integer getLanguage(){ return language; }
    public String getOsVersion(){ return osVersion; }
    public String getValidateEntry(){ return validateEntry; }

    public void setHeaders(Headers paramHeaders){ headers = paramHeaders; }
    public void setLanguage(Integer paramLanguage){ language = paramLanguage; }
    public void setOsVersion(String paramOsVersion){ osVersion = paramOsVersion; }
    public void setValidateEntry(String paramValidateEntry){ validateEntry = paramValidateEntry; }

    public<T>  void sendRequest(RSPValidateRequest request, Callback<T> callback){

    }
}
