/*
 * Holds one resource with an id, a name, a count and an available count. The constructor sets the
 * id and count to 0 and the name to an empty string, and availableCount keeps the int default of
 * 0.
 */
package com.normevo.ccreakta.dao.activities;

public class ActivityResource {

    /**
     * No relation between availableCount and count is enforced; either can be set to any int.
     */
    private int availableCount;
    private int count;
    private int resourceId;
    private String resourceName;

    public ActivityResource() {
        this.resourceId = 0;
        this.resourceName = "";
        this.count = 0;
    }

    public int getAvailableCount() {
        return this.availableCount;
    }

    public int getCount() {
        return this.count;
    }

    public int getResourceId() {
        return this.resourceId;
    }

    public String getResourceName() {
        return this.resourceName;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }
}
