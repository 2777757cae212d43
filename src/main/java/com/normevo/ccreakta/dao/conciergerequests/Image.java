/*
 * Holds one image attached to a concierge request: an id and the image data as a URI string.
 * imageId is an Integer, so unlike an int it can be null.
 */
package com.normevo.ccreakta.dao.conciergerequests;

public class Image {
    
    private Integer imageId;
    private String imageDataURI;

    public Image(Integer imageId, String imageDataURI) {
        this.imageId = imageId;
        this.imageDataURI = imageDataURI;
    }

    public String getImageDataURI() {
        return imageDataURI;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageDataURI(String imageDataURI) {
        this.imageDataURI = imageDataURI;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }
}
