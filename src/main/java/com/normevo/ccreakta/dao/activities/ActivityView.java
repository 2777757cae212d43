/*
 * Base view for activity screens. It holds a date, a list of slots and a request header that
 * subclasses inherit.
 */
package com.normevo.ccreakta.dao.activities;

import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;

import java.util.ArrayList;

public class ActivityView {

    private ArrayList<ActivitySlot> activitySlots;
    private String date;
    private SheetRequestHeader sheetRequestHeader;

    /**
     * The header takes the member id from the Configuration singleton. A member with an id must
     * therefore be set before this view or any subclass is built, or the chained calls throw
     * NullPointerException.
     */
    public ActivityView() {
        this.sheetRequestHeader = new SheetRequestHeader(Configuration.getInstance().getMember().getMemberId().intValue());
    }

    public ArrayList<ActivitySlot> getActivitySlots() {
        return this.activitySlots;
    }

    public String getDate() {
        return this.date;
    }

    public SheetRequestHeader getSheetRequestHeader() {
        return this.sheetRequestHeader;
    }

    public void setActivitySlots(ArrayList<ActivitySlot> activitySlots) {
        this.activitySlots = activitySlots;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }
}
