package com.brivibex.poems.inboxmessage;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Inbox messages of one type, with the time stamp to send on the next request.
 */
public class InboxMessageResponse extends BaseResponse {

    private String timeStamp;
    private List<Message> messages = new ArrayList<Message>();

    public String getTimeStamp() {
        return timeStamp;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
