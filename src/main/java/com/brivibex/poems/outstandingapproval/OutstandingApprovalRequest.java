/*
 * Mutable request object for the outstanding-approval call. It groups a Headers instance with a
 * language code, an OS version string and a system ID, all null until set, and declares a generic
 * sendRequest that takes a request of this type plus a Retrofit Callback.
 */
package com.brivibex.poems.outstandingapproval;

import retrofit2.Callback;

public class OutstandingApprovalRequest {
    /**
     * The Headers reference is kept as passed, so later changes made to that same Headers object
     * are seen through getHeaders.
     */
    private Headers headers;
    private Integer language_Query;
    private String osVersion_Query;

    public <T> void sendRequest(OutstandingApprovalRequest outstandingApprovalRequest, Callback<T> callback) {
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

    public String getSystemID() {
        return systemID;
    }

    /**
     * Declared after its getter; field order inside a Java class does not affect access, so
     * getSystemID still returns this field.
     */
    private String systemID;

    public void setSystemID(String systemID) {
        this.systemID = systemID;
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
