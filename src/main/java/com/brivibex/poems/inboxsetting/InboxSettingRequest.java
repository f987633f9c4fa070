/*
 * Bundles this package's Headers with a language code and an OS version for one inbox settings
 * call. Every field is independent and null until set.
 */
package com.brivibex.poems.inboxsetting;

import retrofit2.Callback;

public class InboxSettingRequest {

    private Headers headers;

    /**
     * A boxed Integer; when unset it is null, and unboxing it throws.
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

    public <T> void sendRequest(InboxSettingRequest inboxSettingRequest, Callback<T> tCallback) {

    }
}
