/*
 * Groups one slot time and a collapsed flag with either a list of trainers or a list of activity
 * areas; each constructor fills only one of the two lists and leaves the other null.
 */
package com.normevo.ccreakta.dao.activities;

import java.util.ArrayList;

public class Section {

    String slotTime = "";

    ArrayList<Trainer> trainers;

    boolean collapsed;

    ArrayList<ActivityArea> areas;

    /**
     * The boxed Boolean is unboxed into the field, so passing null throws NullPointerException.
     * The Boolean versus boolean third parameter is what keeps the two constructors apart, since
     * both lists erase to ArrayList.
     */
    public Section(String slotTime, ArrayList<Trainer> trainers, Boolean collapsed) {
        this.slotTime = slotTime;
        this.trainers = trainers;
        this.collapsed = collapsed;
    }

    public Section(String slotTime, ArrayList<ActivityArea> areas,
                   boolean collapsed) {
        this.slotTime = slotTime;
        this.areas = areas;
        this.collapsed = collapsed;
    }

    public ArrayList<ActivityArea> getAreas() {
        return areas;
    }

    public String getSlotTime() {
        return slotTime;
    }

    public ArrayList<Trainer> getTrainers() {
        return trainers;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setAreas(ArrayList<ActivityArea> areas) {
        this.areas = areas;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setSlotTime(String slotTime) {
        this.slotTime = slotTime;
    }

    public void setTrainers(ArrayList<Trainer> trainers) {
        this.trainers = trainers;
    }
}
