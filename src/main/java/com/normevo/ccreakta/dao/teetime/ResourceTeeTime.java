/*
 * Describes one resource attached to a tee time by id, resource id, name, owner id and owner type.
 * It also declares class-level codes for two owner types and for the course resource kinds cart,
 * caddy, pull cart and walk, each with a display label.
 */
package com.normevo.ccreakta.dao.teetime;

public class ResourceTeeTime {

    private int id = 0;
    private int resourceId = 0;
    private String resourceName = "";
    private int ownerTypeId = 0;
    private int ownerId = 0;

    public ResourceTeeTime() {
    }

    /**
     * Sets only id and resourceName. resourceId, ownerTypeId and ownerId stay 0 until their
     * setters are called.
     */
    public ResourceTeeTime(int id, String resourceName) {
        this.id = id;
        this.resourceName = resourceName;
    }

    public int getId() {
        return id;
    }
    public int getOwnerId() {
        return ownerId;
    }

    public int getOwnerTypeId() {
        return ownerTypeId;
    }

    public int getResourceID() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerTypeId(int ownerTypeId) {
        this.ownerTypeId = ownerTypeId;
    }

    public void setResourceID(int resourceID) {
        this.resourceId = resourceID;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }
    public static int   RESOURSE_OWNER_TYPE_COURSE = 1;

    public static int   RESOURSE_OWNER_TYPE_PLAYER = 2;

    /**
     * Each course resource code is paired with the label declared right after it. For example,
     * COURSE_RESOURCE_PULL_CART (3) goes with "Pull cart".
     */
    public static final int COURSE_RESOURCE_CART = 1;

    public static final  String COURSE_RESOURCE_CART_TEXT = "Cart";

    public static final int COURSE_RESOURCE_CADDY = 2;

    public static final String COURSE_RESOURCE_CADDY_TEXT = "Caddy";

    public static final int COURSE_RESOURCE_PULL_CART = 3;

    public static final String COURSE_RESOURCE_PULL_CART_TEXT = "Pull cart";

    public static final int COURSE_RESOURCE_WALK = 4;

    public static final String COURSE_RESOURCE_WALK_TEXT = "Walk";

}
