/*
 * Holds the values a caller sets before asking for account settings by email: the email, a nested
 * Headers object from this package, a numeric language and an OS version string, each read and
 * written through plain getters and setters.
 */
package com.brivibex.poems.accountbygoogleidsettings;

import retrofit2.Callback;

public class AccountByGoogleIdSettingsRequest {

    private String email;
    private Headers headers;
    /**
     * Boxed Integer, so the language stays null until setLanguage is called, and unboxing it
     * unchecked would throw a NullPointerException.
     */
    private Integer language;
    private String osVersion;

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

    public <T> void sendRequest(AccountByGoogleIdSettingsRequest request, Callback<T> callback) {

    }
}
