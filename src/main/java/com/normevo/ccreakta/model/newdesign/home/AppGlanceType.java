/*
 * Describes one glance kind by name, reference id, numeric type, status flag and glance type id.
 * Instances come either from the name, reference and type constructor or as a field-by-field copy
 * of another instance, and MemberGlance uses that copy to give each copy its own AppGlanceType.
 */
package com.normevo.ccreakta.model.newdesign.home;

public class AppGlanceType {
    private int glanceTypeId;
    private String name;
    private int referenceId;
    private int type = 2;
    private boolean status;

    /**
     * Copies all five fields from glance; a null argument throws NullPointerException at the first
     * getter call.
     */
    public AppGlanceType(AppGlanceType glance){
        this.type = glance.getType();
        this.name = glance.getName();
        this.referenceId = glance.getReferenceId();
        this.status = glance.isStatus();
        this.glanceTypeId = glance.getGlanceTypeId();
    }

    /**
     * glanceTypeId stays 0 and status stays false until their setters are called.
     */
    public AppGlanceType(String name, int referenceId, int type) {
        this.name = name;
        this.referenceId = referenceId;
        this.type = type;
    }

    public int getGlanceTypeId() {
        return glanceTypeId;
    }

    public String getName() {
        return name;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public int getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setGlanceTypeId(int glanceTypeId) {
        this.glanceTypeId = glanceTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
