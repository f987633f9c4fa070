/*
 * Holds a language Integer, an osVersion string and a listpnl Headers object as the inputs for a
 * listpnl request. Each starts null, and the setters store values unchecked.
 */
package com.brivibex.poems.listpnl;

import retrofit2.Callback;

public class ListPNLRequest {

    private Integer language ;
    private String osVersion ;
    private Headers headers ;

    public Headers getHeaders() {
        return headers;
    }

    public Integer getLanguage() {
        return language;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public <T> void sendRequest(ListPNLRequest request, Callback<T> callback) {
    }
}
