/*
 * Pairs a tone's name with its selected flag; both are fixed by the constructor, and there are no
 * setters, so a changed choice needs new objects.
 */
package com.normevo.ccreakta.dao.buddy;

/**
 * One ring tone of the chat tone settings list: its name and whether it is the chosen one.
 */
public class ChatRingTone {
    private String name;
    private boolean selected;

    public ChatRingTone(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
