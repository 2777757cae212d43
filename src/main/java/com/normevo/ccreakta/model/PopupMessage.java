/*
 * Holds a popup's numeric type and its message lines; the four class constants give type codes 1
 * to 4, and a new instance uses 4, the information code.
 */
package com.normevo.ccreakta.model;

import java.util.ArrayList;

public class PopupMessage {

    public static int POPUP_MESSAGE_WARNING = 1;
    public static int POPUP_MESSAGE_RESTRICTION = 2;
    public static int POPUP_MESSAGE_ERROR = 3;
    public static int POPUP_MESSAGE_INFORMATION = 4;

    int messageType = POPUP_MESSAGE_INFORMATION;

    /**
     * Starts empty; getMessages returns this list itself, so callers may append lines to it.
     */
    ArrayList<String> messages = new ArrayList<>();

    public int getMessageType() {
        return messageType;
    }

    public ArrayList<String> getMessages() {
        return messages;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessages(ArrayList<String> messages) {
        this.messages = messages;
    }
}
