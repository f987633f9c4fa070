/*
 * Holds the inputs for a CFD online-form account-opening request: this package's Headers, an
 * Integer language value and an OS version string. Its fields match AlertDisclaimerRequest one for
 * one, but its Headers is a separate class, so a Headers from the alertdisclaimer package cannot
 * be passed to setHeaders here.
 */
package com.brivibex.poems.cfdonlineformaccountopening;

import retrofit2.Callback;

public class CfdOnlineFormAccountOpeningRequest {
    private Headers headers;
    private Integer language_Query;
    private String osVersion_Query;

    public Headers getHeaders() {
        return this.headers;
    }

    public Integer getLanguage_Query() {
        return this.language_Query;
    }

    public String getOsVersion_Query() {
        return this.osVersion_Query;
    }

    public <T> void sendRequest(CfdOnlineFormAccountOpeningRequest param, Callback<T> response) {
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
}
