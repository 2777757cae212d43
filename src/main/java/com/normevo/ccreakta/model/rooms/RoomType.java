/*
 * Bean with one text field naming the room type; it reads null until set.
 */
package com.normevo.ccreakta.model.rooms;

/**
 * The type of a reserved room, shown by its name.
 */
public class RoomType {

    private String roomType;

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}
