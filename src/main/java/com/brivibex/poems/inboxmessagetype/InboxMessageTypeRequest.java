package com.brivibex.poems.inboxmessagetype;

import retrofit2.Callback;

/**
 * Holds this package's Headers, a language code and an OS version for one message-type call. Each
 * field is set by its own setter and stays null until then.
 */
public class InboxMessageTypeRequest {

    private Headers headers;

    /**
     * A boxed Integer, so null means unset; no range is enforced here.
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

    public <T> void sendRequest(InboxMessageTypeRequest inboxMessageTypeRequest, Callback<T> tCallback) {

    }
}
