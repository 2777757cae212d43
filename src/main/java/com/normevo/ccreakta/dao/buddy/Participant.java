/*
 * Adds a single admin flag to everything Buddy holds; the flag is false until setAdmin is called.
 */
package com.normevo.ccreakta.dao.buddy;

/**
 * A member of a buddy group: a buddy entry that may also be the group's admin.
 */
public class Participant extends Buddy {
    private boolean admin;

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }
}
