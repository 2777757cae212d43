/*
 * Two-string holder filled by the constructor and changeable through setters. There is no empty
 * constructor, so building one always supplies both values.
 */
package com.normevo.ccreakta.model.chat;

/**
 * Body of a media chat message: the uploaded file's name and its caption (encrypted by the
 * sender). Readers take the "filename" and "caption" keys from the JSON.
 */
public class ImageResponse {

    private String filename;
    /**
     * Stored exactly as given; this class neither encrypts nor decrypts it.
     */
    private String caption;

    public ImageResponse(String filename, String caption) {
        this.filename = filename;
        this.caption = caption;
    }

    public String getFilename() {
        return filename;
    }

    public String getCaption() {
        return caption;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
