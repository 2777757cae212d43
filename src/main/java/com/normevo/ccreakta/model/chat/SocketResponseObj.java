/*
 * Shared base that gives every socket record an id and a pick flag. Both fields are transient, so
 * Java serialization and common JSON readers skip them, and after reading they hold their
 * defaults, 0 and false.
 */
package com.normevo.ccreakta.model.chat;

/**
 * Base of the records that come over the chat socket; id is the record's own row id. selected is
 * the row's pick state in the share list, kept on the device only (transient).
 */
public class SocketResponseObj {

    /**
     * Kept on the device (transient): MessageResponse declares its own id, which the socket fills,
     * and JSON readers refuse a class with two fields of one name.
     */
    private transient int id;
    /**
     * Being transient, it comes back false on any record that is read again, so pick state does
     * not carry over through serialization.
     */
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
