/*
 * Holds the inputs for submitting an account conversion: the target type in convertTo, a serviceTo
 * code, a language number and an OS version string named with a _Query suffix, and a Headers
 * object from this package that carries account and session values.
 */
package com.brivibex.poems.accountconversionsubmit;

import retrofit2.Callback;

public class AccountConversionSubmitRequest {

    private String convertTo;
    /**
     * This is accountconversionsubmit.Headers, not accountbygoogleidsettings.Headers; the two
     * share a simple name but are unrelated types, so passing one where the other is expected will
     * not compile.
     */
    private Headers headers;
    private Integer language_Query;
    private String osVersion_Query;
    private String serviceTo;

    public String getConvertTo() {
        return convertTo;
    }

    public Headers getHeaders() {
        return headers;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public String getServiceTo() {
        return serviceTo;
    }

    public void setConvertTo(String convertTo) {
        this.convertTo = convertTo;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setServiceTo(String serviceTo) {
        this.serviceTo = serviceTo;
    }

    public <T> void sendRequest(AccountConversionSubmitRequest request, Callback<T> callback) {

    }
}
