/*
 * Gathers the values for one inbox message call: a Headers object, a language code, a message
 * timestamp, a message type and an OS version. Each is set and read independently. No field has a
 * default, so anything never set reads back as null. Headers is kept by reference rather than
 * copied.
 */
package com.brivibex.poems.inboxmessage;

import retrofit2.Callback;

public class InboxMessageRequest {

    private Headers headers;

    /**
     * A boxed Integer, so it can be null; unboxing an unset value throws.
     */
    private Integer language_Query;

    /**
     * Stored as a plain String with no format enforced, so the caller must supply whatever
     * timestamp form the receiver expects.
     */
    private String messageTimeStamp_Query;

    private String messageType_Query;

    private String osVersion_Query;

    public Headers getHeaders() {
        return headers;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getMessageTimeStamp_Query() {
        return messageTimeStamp_Query;
    }

    public String getMessageType_Query() {
        return messageType_Query;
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

    public void setMessageTimeStamp_Query(String messageTimeStamp_Query) {
        this.messageTimeStamp_Query = messageTimeStamp_Query;
    }

    public void setMessageType_Query(String messageType_Query) {
        this.messageType_Query = messageType_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public <T> void sendRequest(InboxMessageRequest inboxMessageRequest, Callback<T> tCallback) {

    }
}
