/*
 * Holds both shapes of tag data side by side. The fields of the shape not in use keep their
 * defaults: 0 for ids, null for names and false for active.
 */
package com.normevo.ccreakta.model.chat;

/**
 * A tag (or guest type) a member can put on a buddy. Tag lists carry id and name; a buddy's own
 * tags carry tagId, tagName and whether the tag is set on that buddy.
 */
public class BuddyTags {

    /**
     * Filled when the entry comes from a tag list; a buddy's own tag leaves this at 0 and uses
     * tagId instead.
     */
    private int id;
    private String name;
    private int tagId;
    private String tagName;
    /**
     * Starts false, so a tag that never had setActive called reads as not set on the buddy.
     */
    private boolean active;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isActive() {
        return active;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
