/*
 * Carries a single message text, an optional list of further message strings, and an int message
 * type that starts at 0.
 */
package com.normevo.ccreakta.model.event;

import java.util.ArrayList;

public class Message {

    private String message;
    /**
     * Null until setMessages is called; the setter keeps the caller's list reference.
     */
    private ArrayList<String> messages;
    private int messageType = 0;

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
        return messageType;
    }

    public ArrayList<String> getMessages() {
        return messages;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessages(ArrayList<String> messages) {
        this.messages = messages;
    }
}
