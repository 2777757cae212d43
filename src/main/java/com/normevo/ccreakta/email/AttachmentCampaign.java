/*
 * Holds a file name and Base64 text for a campaign attachment; nothing here checks that the
 * content really is Base64 or matches the name.
 */
package com.normevo.ccreakta.email;

/**
 * A file attached to a campaign or announcement: its name and its content as Base64 text.
 */
public class AttachmentCampaign {

    private String fileName;

    private String content;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
