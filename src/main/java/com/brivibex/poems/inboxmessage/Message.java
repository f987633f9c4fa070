package com.brivibex.poems.inboxmessage;

/**
 * One inbox message row. The id is what the message details call takes. highlight is boxed.
 */
public class Message {

    private String messageID;
    private String title;
    private String time;
    private Boolean highlight;

    public String getMessageID() {
        return messageID;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public Boolean getHighlight() {
        return highlight;
    }
}
