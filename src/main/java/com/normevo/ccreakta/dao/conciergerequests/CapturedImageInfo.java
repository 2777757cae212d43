/*
 * Value holder pairing a position index with one image given both as a base64 string and as a URL;
 * all three fields can be changed later through setters.
 */
package com.normevo.ccreakta.dao.conciergerequests;

public class CapturedImageInfo {
    /**
     * Position of the image; the class places no range or uniqueness rule on it.
     */
    private int index;
    private String base64Info;
    private String imageUrl;

    public CapturedImageInfo(int index, String base64Info, String imageUrl) {
        this.index = index;
        this.base64Info = base64Info;
        this.imageUrl = imageUrl;
    }

    public String getBase64Info() {
        return base64Info;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public void setBase64Info(String base64Info) {
        this.base64Info = base64Info;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
