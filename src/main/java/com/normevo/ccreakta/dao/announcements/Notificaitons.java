/*
 * Holds one announcement record: text, short description, source, document, link, and an image
 * with its width and height. It also has start, expiry, event and audit dates, a title, url, ids,
 * priority and status, plus never-expire and post-on-mobile flags. The typed announcement request
 * parses server data into objects of this class. Every member is a plain getter or setter, and
 * nothing is checked or derived.
 */
package com.normevo.ccreakta.dao.announcements;

public class Notificaitons {
    /**
     * These three start as empty strings, so they read "" rather than null when nothing is
     * assigned; content, link, title and the other unset strings below start null.
     */
    private String announcement = "";
    /**
     * Numeric fields start at 0 and flags at false, so a missing value cannot be told apart from a
     * real 0 or false.
     */
    private int announcementId=0;
    private String date = "";
    private String source = "";
    private String content;
    private String shortDescription;
    private String document;
    /**
     * neverExpire is independent of expiryDate; no rule here ties one to the other.
     */
    private boolean neverExpire=false;
    private boolean postOnMobile=false;
    private String link;
    private String image;
    /**
     * Image width and height are plain ints, with no unit or range enforced here.
     */
    private int imageWidth=0;
    private int imageHeight=0;
    /**
     * Dates are stored as strings in whatever form was received; no parsing or ordering happens
     * here.
     */
    private String expiryDate;
    private String startDate;
    private int createdBy=0;
    private String createdDate;
    private int modifiedBy=0;
    private String modifiedDate;
    /**
     * Unlike the string dates, eventDate is a long, with eventDisplayDate beside it as text; this
     * class keeps no link between the two.
     */
    private long eventDate=0;
    private String eventDisplayDate;
    private String title;
    private String url;
    /**
     * primaryKey is kept apart from announcementId, and this class does not require them to match.
     */
    private int primaryKey=0;
    private int priority=0;
    private int status=0;

    public String getAnnouncement() {
        return announcement;
    }

    public int getAnnouncementId() {
        return announcementId;
    }

    public String getContent() {
        return content;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDate() {
        return date;
    }

    public String getDocument() {
        return document;
    }

    public long getEventDate() {
        return eventDate;
    }

    public String getEventDisplayDate() {
        return eventDisplayDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getImage() {
        return image;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getLink() {
        return link;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public int getPriority() {
        return priority;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSource() {
        return source;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeverExpire() {
        return neverExpire;
    }

    public boolean isPostOnMobile() {
        return postOnMobile;
    }

    /**
     * Setters store their argument as given, so passing null replaces the empty-string defaults
     * with null.
     */
    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setAnnouncementId(int announcementId) {
        this.announcementId = announcementId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setEventDate(long eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventDisplayDate(String eventDisplayDate) {
        this.eventDisplayDate = eventDisplayDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setNeverExpire(boolean neverExpire) {
        this.neverExpire = neverExpire;
    }

    public void setPostOnMobile(boolean postOnMobile) {
        this.postOnMobile = postOnMobile;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
