/*
 * Extends the activity view with the activity, a map of slots and the sheet's time intervals.
 * markDirty applies pushed block updates to the slots in that map. It matches each update by area,
 * by the date inherited from ActivityView and by start time.
 */
package com.normevo.ccreakta.dao.activities;

import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.PushedData;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ActivitySheetView
        extends ActivityView {

    private Activity activity;
    /**
     * Keys are the area id, an underscore and the start time. For example, area 12 and start time
     * "09:00" give "12_09:00", which is the form markDirty looks up.
     */
    private Map<String, ActivitySlot> slots;
    private ArrayList<String> timeIntervals;

    public ActivitySheetView() {
        this.slots = new HashMap<>();
    }

    public Activity getActivity() {
        return this.activity;
    }

    public Map<String, ActivitySlot> getSlotsMap() {
        return this.slots;
    }

    public ArrayList<String> getTimeIntervals() {
        return this.timeIntervals;
    }

    /**
     * For each pushed entry, this walks every area of the activity. If the entry's venue id equals
     * the area id and its date equals this view's date, the matching slot's availability is set to
     * the entry's block status. Entries with no slot under that key are skipped.
     */
    public void markDirty(ArrayList<PushedData> pushedData) {
        // Any exception, such as a null activity, area list or area id, stops the remaining
        // updates and is only logged. Updates already made stay applied.
        try {
            Iterator<PushedData> iterator = pushedData.iterator();
            while (iterator.hasNext()) {
                PushedData data = iterator.next();
                Iterator<ActivityArea> iter = this.activity.getActivityAreas().iterator();
                while (iter.hasNext()) {
                    ActivityArea activityArea = iter.next();
                    if (data.getVenueId() == activityArea.getAreaId().intValue() && data.getDate().equals(getDate())) {
                        // Guards against a missing key, since get returns null and calling
                        // setAvailability on it would throw.
                        if (getSlotsMap().get(activityArea.getAreaId() + "_" + data.getStartTime()) != null) {
                            getSlotsMap().get(activityArea.getAreaId() + "_" + data.getStartTime()).setAvailability(data.getBlockStatus());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSlotsMap(Map<String, ActivitySlot> slots) {
        this.slots = slots;
    }

    public void setTimeIntervals(ArrayList<String> timeIntervals) {
        this.timeIntervals = timeIntervals;
    }
}
