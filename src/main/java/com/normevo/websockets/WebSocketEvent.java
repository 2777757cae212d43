/*
 * Pairs a message kind with its text. Both are set once in the constructor and only read back
 * afterwards, since the class has no setters.
 */
package com.normevo.websockets;

import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

/**
 * One message posted on the EventBus between the socket listener and the screens: its type and
 * its text (a JSON payload, or a plain marker such as "REFRESH").
 */
public class WebSocketEvent {

    /**
     * The constructor checks nothing, so either value may be null and receivers must allow for
     * that.
     */
    private MESSAGE_TYPES messageType;
    private String message;

    public WebSocketEvent(MESSAGE_TYPES messageType, String message) {
        this.messageType = messageType;
        this.message = message;
    }

    public MESSAGE_TYPES getMessageType() {
        return messageType;
    }

    public String getMessage() {
        return message;
    }
}
