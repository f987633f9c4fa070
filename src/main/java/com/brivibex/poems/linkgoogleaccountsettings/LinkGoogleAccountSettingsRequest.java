/*
 * Gathers an email, a language Integer, an osVersion string and a Headers object for linking a
 * Google account. Fields start null, and the setters store values unchecked.
 */
package com.brivibex.poems.linkgoogleaccountsettings;

import retrofit2.Callback;

public class LinkGoogleAccountSettingsRequest {

    private String email;
    /**
     * Integer wrapper, so it can be null; unboxing it to int before it is set throws
     * NullPointerException.
     */
    private Integer language ;
    private String osVersion ;
    private Headers headers ;

    public String getEmail() {
        return email;
    }

    public Headers getHeaders() {
        return headers;
    }

    public Integer getLanguage() {
        return language;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public <T> void sendRequest(LinkGoogleAccountSettingsRequest request, Callback<T> callback) {
    }
}
