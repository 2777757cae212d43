/*
 * Holds the data for an activity's opening screen: a list of activities, a request header and a
 * list of slots, all read and written through plain accessors with no checks or copying.
 */
package com.normevo.ccreakta.dao.activities;

import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;

import java.util.ArrayList;

public class ActivityInitialView {

    private ArrayList<Activity> activities;
    private SheetRequestHeader sheetRequestHeader;
    private ArrayList<ActivitySlot> slots;

    /**
     * All three fields stay null until their setters run, so any getter can return null on a fresh
     * object.
     */
    public ActivityInitialView() {
    }

    public ArrayList<Activity> getActivities() {
        return activities;
    }

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public ArrayList<ActivitySlot> getSlots() {
        return slots;
    }

    public void setActivities(ArrayList<Activity> activities) {
        this.activities = activities;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    public void setSlots(ArrayList<ActivitySlot> slots) {
        this.slots = slots;
    }
}
