/*
 * Pairs a message-type identifier with its name, both held as strings. Because the identifier is
 * text, comparisons must use equals rather than numeric checks.
 */
package com.brivibex.poems.inboxmessagetype;

public class MessagesType {

    private String messageTypeID;

    private String messageTypeName;

    public String getMessageTypeID() {
        return messageTypeID;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public void setMessageTypeID(String messageTypeID) {
        this.messageTypeID = messageTypeID;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }
}
