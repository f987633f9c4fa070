/*
 * Holds the values of one request: a target account number, an email, an OS version, a numeric
 * language code and a nested Headers object. Each setter stores its argument as is and each getter
 * returns it, with no checks or defaults, so every field reads null until set.
 */
package com.brivibex.poems.changedefaulttradeaccountsettings;

import retrofit2.Callback;

public class ChangeDefaultTradeAccountSettingsRequest {

    private String defaultAccountNoTo;
    private String email;
    /**
     * This Headers is the class from this package, the one with encryptedPIN. The
     * economiceventdate class of the same name is a separate, unrelated type.
     */
    private Headers headers;
    private Integer language;
    private String osVersion;

    public String getDefaultAccountNoTo() {
        return defaultAccountNoTo;
    }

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

    public <T> void sendRequest(ChangeDefaultTradeAccountSettingsRequest request,
                                Callback<T> callback) {
    }

    public void setDefaultAccountNoTo(String defaultAccountNoTo) {
        this.defaultAccountNoTo = defaultAccountNoTo;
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

}
