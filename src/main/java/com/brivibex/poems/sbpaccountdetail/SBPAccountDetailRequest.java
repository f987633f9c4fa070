/*
 * Request data for the account detail call, holding this package's Headers plus a boxed language
 * number and an OS version string.
 */
package com.brivibex.poems.sbpaccountdetail;

import retrofit2.Callback;

public class SBPAccountDetailRequest {

    private Headers headers;
    /**
     * Integer, so it is null until set, and unboxing an unset value to int throws
     * NullPointerException.
     */
    private Integer language_Query;
    private String osVersion_Query;


    public Headers getHeaders(){ return headers; }
    public Integer getLanguage_Query(){ return language_Query; }
    public String getOsVersion_Query(){ return osVersion_Query; }

    public void setHeaders(Headers paramHeaders){ headers = paramHeaders; }
    public void setLanguage_Query(Integer paramLanguage_Query){ language_Query = paramLanguage_Query; }
    public void setOsVersion_Query(String paramOsVersion_Query){ osVersion_Query = paramOsVersion_Query; }

    public<T>  void sendRequest(SBPAccountDetailRequest request, Callback<T> callback){

    }
}
