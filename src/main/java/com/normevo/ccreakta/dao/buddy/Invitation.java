/*
 * Holds the sending buddy, a date string, a note and a numeric status, all set once in the
 * constructor and only read afterwards, since there are no setters.
 */
package com.normevo.ccreakta.dao.buddy;

/**
 * A buddy invitation as the invitations screen lists it: who sent it, when, its note and its
 * status.
 */
public class Invitation {
    private Buddy buddy;
    private String date;
    private String message;
    /**
     * Kept as a plain number; this class defines none of the values it may take.
     */
    private int status;

    public Invitation(Buddy buddy, String date, String message, int status) {
        this.buddy = buddy;
        this.date = date;
        this.message = message;
        this.status = status;
    }

    public Buddy getBuddy() {
        return buddy;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
