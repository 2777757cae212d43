/*
 * Holds one feed post for display: ids of the post, its owner and any event, owner display fields,
 * title and text fields, type codes, a file path, the modified time both as a long and as a
 * string, and per-viewer state such as liked, hidden, shared and their counts. The only declared
 * constructor copies another Feed, so apart from copies, instances come from JSON decoding in the
 * operations class. getFeedRequest turns a post back into the FeedRequest shape that the feed
 * operations take.
 */
package com.normevo.ccreakta.model.newdesign.feed;

public class Feed implements Cloneable {
    private int feedId = 0;
    private int ownerId = 0;
    private int eventId = 0;
    private String ownerName = "";
    /**
     * Default designation text when none is set; a copy carries it too if the source never changed
     * it.
     */
    private String ownerDesignation = "Club Employee";
    private String title = "";
    private String shortDesc = "";
    /**
     * Default feed type code is 3; this class gives the number no meaning.
     */
    private int feedType = 3;
    private int announcementType = 0;
    private String content = "";
    private String filePath = "";
    private String ownerImagePath = "";
    /**
     * Kept as a long, next to modifiedDateStr, which holds a separate string form; this class
     * never derives one from the other.
     */
    private long modifiedDate;
    private boolean liked;

    /**
     * Separate from liked; setLiked does not adjust likeCount, so callers must update both.
     */
    private int likeCount;
    private String modifiedDateStr;
    private boolean seeMore;
    private String desc1 = "";
    private String desc2 = "";
    private boolean hidden;
    private int postTypeId;
    private int sharedCount;
    private boolean shared;
    /**
     * Untyped extra payload; a copy made by the copy constructor shares the same object reference.
     */
    private Object additionalInfo;

    /**
     * Copies all 24 fields of the source through its getters. Strings and additionalInfo are
     * copied as references, so both Feeds share them; strings are immutable, but a mutable
     * additionalInfo changed through one Feed is seen through the other. A null argument throws
     * NullPointerException at the first getter call.
     */
    public Feed(Feed feed){
        this.feedId = feed.getFeedId();
        this.ownerId = feed.getOwnerId();
        this.ownerName = feed.getOwnerName();
        this.ownerDesignation = feed.getOwnerDesignation();
        this.ownerImagePath = feed.getOwnerImagePath();
        this.title = feed.getTitle();
        this.shortDesc = feed.getShortDesc();
        this.content = feed.getContent();
        this.feedType = feed.getFeedType();
        this.announcementType = feed.getAnnouncementType();
        this.filePath = feed.getFilePath();
        this.modifiedDate =  feed.getModifiedDate();
        this.eventId = feed.getEventId();
        this.desc1 = feed.getDesc1();
        this.desc2 = feed.getDesc2();
        this.liked = feed.isLiked();
        this.seeMore = feed.isSeeMore();
        this.hidden = feed.isHidden();
        this.postTypeId = feed.getPostTypeId();
        this.modifiedDateStr =  feed.getModifiedDateStr();
        this.additionalInfo = feed.getAdditionalInfo();
        this.likeCount = feed.getLikeCount();
        this.sharedCount = feed.getSharedCount();
        this.shared = feed.isShared();
    }

    public Object getAdditionalInfo() {
        return additionalInfo;
    }

    public int getAnnouncementType() {
        return announcementType;
    }

    public String getContent() {
        return content;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public int getEventId() {
        return eventId;
    }

    public int getFeedId() {
        return feedId;
    }

    /**
     * Builds a new request from this post. feedId, title, content, ownerId and postTypeId carry
     * over, filePath goes into the imgString slot, and imageChanged is always false; owner display
     * fields, counts and flags are not included. For a post with id 12 and file path "a.jpg", the
     * request has feedId 12, imgString "a.jpg" and imageChanged false.
     */
    public FeedRequest getFeedRequest() {
        return new FeedRequest(getFeedId(),getTitle(),getContent(),getFilePath(),getOwnerId(), false,getPostTypeId());
    }

    public int getFeedType() {
        return feedType;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public String getModifiedDateStr() {
        return modifiedDateStr;
    }

    public String getOwnerDesignation() {
        return ownerDesignation;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerImagePath() {
        return ownerImagePath;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getPostTypeId() {
        return postTypeId;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isSeeMore() {
        return seeMore;
    }

    public boolean isShared() {
        return shared;
    }

    public void setAdditionalInfo(Object additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setAnnouncementType(int announcementType) {
        this.announcementType = announcementType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setFeedId(int feedId) {
        this.feedId = feedId;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setModifiedDateStr(String modifiedDateStr) {
        this.modifiedDateStr = modifiedDateStr;
    }

    public void setOwnerDesignation(String ownerDesignation) {
        this.ownerDesignation = ownerDesignation;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerImagePath(String ownerImagePath) {
        this.ownerImagePath = ownerImagePath;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPostTypeId(int postTypeId) {
        this.postTypeId = postTypeId;
    }

    public void setSeeMore(boolean seeMore) {
        this.seeMore = seeMore;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setSharedCount(int sharedCount) {
        this.sharedCount = sharedCount;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
