/*
 * Mutable bean describing one selectable venue, with module id and name, venue id, name and type,
 * a display name, a list index and a selected flag. It holds no logic beyond getters and setters.
 */
package com.normevo.ccreakta.dao.tracker.model;

public class Venue {

    /**
     * Both index and selected get primitive defaults (0 and false), so a new Venue reads as
     * unselected at index 0.
     */
    private int index = 0;
    /**
     * The id and type fields are boxed Integers that stay null until set. Unboxing a getter's
     * result into an int before the field is set throws NullPointerException.
     */
    private Integer moduleId;
    private String moduleName;
    private String name;
    private boolean selected = false;
    private Integer venue;
    private Integer venueId;
    private String venueName;
    private Integer venueType;
    private String venueTypeName;

    public int getIndex() {
        return index;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getName() {
        return name;
    }

    public Integer getVenue() {
        return venue;
    }

    public Integer getVenueId() {
        return venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public Integer getVenueType() {
        return venueType;
    }

    public String getVenueTypeName() {
        return venueTypeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVenue(Integer venue) {
        this.venue = venue;
    }

    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setVenueType(Integer venueType) {
        this.venueType = venueType;
    }

    public void setVenueTypeName(String venueTypeName) {
        this.venueTypeName = venueTypeName;
    }
}
