/*
 * Groups resources under one resource type, with the type's id and name and the list of
 * ActivityResource entries that belong to it.
 */
package com.normevo.ccreakta.dao.activities;

import java.util.ArrayList;

public class ActivityResourceType {

    private ArrayList<ActivityResource> resources;
    private int resourceTypeId;
    private String resourceTypeName;

    /**
     * The resources list is not created here, so getResources returns null until setResources
     * runs.
     */
    public ActivityResourceType() {
        this.resourceTypeId = 0;
        this.resourceTypeName = "";
    }

    public int getResourceTypeId() {
        return this.resourceTypeId;
    }

    public String getResourceTypeName() {
        return this.resourceTypeName;
    }

    public ArrayList<ActivityResource> getResources() {
        return this.resources;
    }

    public void setResourceTypeId(int resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public void setResourceTypeName(String resourceTypeName) {
        this.resourceTypeName = resourceTypeName;
    }

    public void setResources(ArrayList<ActivityResource> resources) {
        this.resources = resources;
    }
}
