/*
 * Holds the inputs for an account conversion info lookup: a Headers object from this package, plus
 * a language number and an OS version string whose names end in _Query.
 */
package com.brivibex.poems.accountconversioninfo;

import retrofit2.Callback;

public class AccountConversionInfoRequest {

    private Headers headers;
    /**
     * Boxed Integer, null until set; the underscore is kept in getLanguage_Query and
     * setLanguage_Query, so code that finds properties by accessor name sees that exact spelling.
     */
    private Integer language_Query;
    private String osVersion_Query;

    public Headers getHeaders() {
        return headers;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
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

    public <T> void sendRequest(AccountConversionInfoRequest request, Callback<T> callback) {

    }
}
