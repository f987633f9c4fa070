/*
 * Bundles this package's Headers with a language code and an OS version string for one
 * account-settings call. Each field stays null until its setter runs.
 */
package com.brivibex.poems.googleidbyaccountsettings;

import retrofit2.Callback;

public class GoogleIdByAccountSettingsRequest {

    private Headers headers;

    /**
     * A boxed Integer, so null means not set; no range of codes is checked here.
     */
    private Integer language;

    private String osVersion;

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

    public <T> void sendRequest(GoogleIdByAccountSettingsRequest googleIdByAccountSettingsRequest, Callback<T> tCallback) {

    }
}
