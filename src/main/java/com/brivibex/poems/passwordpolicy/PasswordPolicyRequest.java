/*
 * Mutable request for the password-policy call, bundling a Headers instance with a language code
 * and an OS version string. sendRequest takes such a request together with a Retrofit Callback
 * whose type the caller picks.
 */
package com.brivibex.poems.passwordpolicy;

import retrofit2.Callback;

public class PasswordPolicyRequest {
    private Headers headers;
    private Integer language;
    private String osVersion;

    public <T> void sendRequest(PasswordPolicyRequest passwordPolicyRequest, Callback<T> callback) {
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

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
