/*
 * Adds only a display name to the socket record base. The inherited id and selected flag start at
 * 0 and false.
 */
package com.normevo.ccreakta.model.chat;

/**
 * A section heading row ("Friends", "Groups") placed among the socket records of the share list.
 */
public class HeadResponse extends SocketResponseObj {

    private String name;

    public HeadResponse(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
