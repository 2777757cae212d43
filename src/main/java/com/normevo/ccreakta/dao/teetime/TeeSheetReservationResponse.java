/*
 * Holds the result of a tee-sheet reservation call as one message, an integer message type and a
 * list of further messages.
 */
package com.normevo.ccreakta.dao.teetime;

import java.util.ArrayList;

public class TeeSheetReservationResponse {
    private String message;
    private int messageType;
    /**
     * Stays null until set; it is not an empty list.
     */
    private ArrayList<String> messages;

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
