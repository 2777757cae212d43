/*
 * Describes one reservation type an activity offers: its id, name, a charge setting, a default
 * flag and whether a trainer is mandatory. Gson maps the default flag through an annotation.
 */
package com.normevo.ccreakta.dao.activities;

import com.google.gson.annotations.SerializedName;

public class ActivityReservationType {

    /**
     * Held as an int rather than a boolean; its range is not limited here.
     */
    private int ignoreCharges;
    /**
     * "default" is a Java keyword and cannot name a field, so the annotation maps that JSON key
     * onto isDefault.
     */
    @SerializedName("default")
    private boolean isDefault;
    /**
     * Boxed and not set in the constructor, so it stays null until set.
     */
    private Integer reservationTypeId;
    private String reservationTypeName;
    private boolean trainerMandatory;

    public ActivityReservationType() {
        this.isDefault = false;
        this.trainerMandatory = false;
    }

    public int getIgnoreCharges() {
        return this.ignoreCharges;
    }

    public Integer getReservationTypeId() {
        return this.reservationTypeId;
    }

    public String getReservationTypeName() {
        return this.reservationTypeName;
    }

    public boolean isDefault() {
        return this.isDefault;
    }

    public boolean isTrainerMandatory() {
        return this.trainerMandatory;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIgnoreCharges(int ignoreCharges) {
        this.ignoreCharges = ignoreCharges;
    }

    public void setReservationTypeId(Integer reservationTypeId) {
        this.reservationTypeId = reservationTypeId;
    }

    public void setReservationTypeName(String reservationTypeName) {
        this.reservationTypeName = reservationTypeName;
    }

    public void setTrainerMandatory(boolean trainerMandatory) {
        this.trainerMandatory = trainerMandatory;
    }
}
