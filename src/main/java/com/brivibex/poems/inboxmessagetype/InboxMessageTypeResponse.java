/*
 * Extends BaseResponse with a list of MessagesType entries.
 */
package com.brivibex.poems.inboxmessagetype;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class InboxMessageTypeResponse extends BaseResponse {

    /**
     * Starts as an empty ArrayList, so the getter yields an empty list rather than null until
     * setMessagesTypes replaces it, possibly with null.
     */
    private List<MessagesType> messagesTypes = new ArrayList<MessagesType>();

    public List<MessagesType> getMessagesTypes() {
        return messagesTypes;
    }

    public void setMessagesTypes(List<MessagesType> messagesTypes) {
        this.messagesTypes = messagesTypes;
    }
}
