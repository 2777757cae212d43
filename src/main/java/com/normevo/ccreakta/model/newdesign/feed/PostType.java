/*
 * Describes one post type as an id and a name plus two flags, selected and read-only. Both
 * constructors set the id, name and selected flag, and the getters and setters expose each field
 * unchanged.
 */
package com.normevo.ccreakta.model.newdesign.feed;

public class PostType {
    private int postTypeId;
    private String postTypeName;
    /**
     * Both flags start false unless a constructor or setter changes them.
     */
    private boolean selected,readOnly;

    /**
     * Leaves readOnly at its default of false; use the four-argument constructor or setReadOnly to
     * set it.
     */
    public PostType(int postTypeId, String postTypeName, boolean selected) {
        this.postTypeId = postTypeId;
        this.postTypeName = postTypeName;
        this.selected = selected;
    }

    public PostType(int postTypeId, String postTypeName, boolean selected, boolean readOnly) {
        this.postTypeId = postTypeId;
        this.postTypeName = postTypeName;
        this.selected = selected;
        this.readOnly = readOnly;
    }

    public int getPostTypeId() {
        return postTypeId;
    }

    public String getPostTypeName() {
        return postTypeName;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setPostTypeId(int postTypeId) {
        this.postTypeId = postTypeId;
    }

    public void setPostTypeName(String postTypeName) {
        this.postTypeName = postTypeName;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
