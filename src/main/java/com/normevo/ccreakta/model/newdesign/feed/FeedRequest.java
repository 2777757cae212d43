/*
 * Request body for creating or editing a post: feed id, title, content, an image string, owner id,
 * whether the image changed, and a post type id. Feed.getFeedRequest fills one from an existing
 * post.
 */
package com.normevo.ccreakta.model.newdesign.feed;

public class FeedRequest {
    private int feedId = 0;
    private  String title = "";
    private String content = "";
    /**
     * Feed.getFeedRequest puts the post's filePath in this field.
     */
    private String imgString = "";
    private int ownerId = 0;
    /**
     * False unless set; Feed.getFeedRequest always passes false.
     */
    private boolean imageChanged=false;
    private int postTypeId=0;

    /**
     * Leaves every field at its initializer: ids and postTypeId 0, strings empty, imageChanged
     * false.
     */
    public FeedRequest() {
    }
    public FeedRequest(int feedId, String title, String content, String imgString, int ownerId, boolean imageChanged,int posTypeId) {
        this.feedId = feedId;
        this.title = title;
        this.content = content;
        this.imgString = imgString;
        this.ownerId = ownerId;
        this.imageChanged = imageChanged;
        this.postTypeId=posTypeId;
    }

    /**
     * Same as the other constructor but without feedId, which keeps its initializer value 0.
     */
    public FeedRequest(String title, String content, String imgString, int ownerId, boolean imageChanged,int posTypeId) {
        this.title = title;
        this.content = content;
        this.imgString = imgString;
        this.ownerId = ownerId;
        this.imageChanged = imageChanged;
        this.postTypeId=posTypeId;
    }

    public String getContent() {
        return content;
    }

    public int getFeedId() {
        return feedId;
    }

    public String getImgString() {
        return imgString;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getPostTypeId() {
        return postTypeId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isImageChanged() {
        return imageChanged;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedId(int feedId) {
        this.feedId = feedId;
    }

    public void setImageChanged(boolean imageChanged) {
        this.imageChanged = imageChanged;
    }

    public void setImgString(String imgString) {
        this.imgString = imgString;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPostTypeId(int postTypeId) {
        this.postTypeId = postTypeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
