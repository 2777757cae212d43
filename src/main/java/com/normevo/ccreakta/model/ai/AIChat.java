/*
 * Fixed once built: the constructor alone sets both fields and there are no setters, so a chat
 * line never changes after it is created.
 */
package com.normevo.ccreakta.model.ai;

/**
 * One line of the assistant chat: the member's own text (me) or the assistant's reply.
 */
public class AIChat {
    private boolean me;
    private String message;

    public AIChat(boolean me, String message) {
        this.me = me;
        this.message = message;
    }

    public boolean isMe() {
        return me;
    }

    public String getMessage() {
        return message;
    }
}
