/*
 * Mutable holder of three strings. It has the implicit no-argument constructor and one setter per
 * field, so a JSON reader or caller can fill it field by field; any field left unset stays null.
 */
package com.normevo.ccreakta.model;

/**
 * An image to show full screen: its address, a title and a description. Passed to the image
 * viewers as JSON.
 */
public class ImageInfo {

    private String title;
    /**
     * No format check is made here; the address is returned exactly as it was set.
     */
    private String imageUrl;
    private String imageDescription;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }
}
