/*
 * Wraps one local File for an email; it is set once and has no setter.
 */
package com.normevo.ccreakta.email;

import java.io.File;

/**
 * A file sent with an Email.
 */
public class Attachment {

    private File file;

    public Attachment(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
