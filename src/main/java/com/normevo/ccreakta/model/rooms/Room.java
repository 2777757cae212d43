/*
 * Bean holding the room number as text, so it may contain letters; null until set.
 */
package com.normevo.ccreakta.model.rooms;

/**
 * A reserved room, shown by its number.
 */
public class Room {

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
