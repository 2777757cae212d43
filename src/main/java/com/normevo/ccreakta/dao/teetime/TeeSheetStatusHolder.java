/*
 * Ties an Android LinearLayout to the tee-time slot and the player index it stands for, so whoever
 * holds the view can reach the slot and player position behind it.
 */
package com.normevo.ccreakta.dao.teetime;

import android.widget.LinearLayout;

public class TeeSheetStatusHolder {

    private LinearLayout linearLayout;
    private TimeSlotTeeTime timeSlotTeeTime;
    private int playerIndex = 0;

    /**
     * This is the only constructor, so the field default of 0 for playerIndex is always replaced
     * by the argument.
     */
    public TeeSheetStatusHolder(LinearLayout linearLayout, TimeSlotTeeTime timeSlotTeeTime, int playerIndex) {
        this.linearLayout= linearLayout;
        this.timeSlotTeeTime = timeSlotTeeTime;
        this.playerIndex = playerIndex;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public int getPlayerIndex() {
        return playerIndex;
    }

    public TimeSlotTeeTime getTimeSlotTeeTime() {
        return timeSlotTeeTime;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public void setPlayerIndex(int playerIndex) {
        this.playerIndex = playerIndex;
    }

    public void setTimeSlotTeeTime(TimeSlotTeeTime timeSlotTeeTime) {
        this.timeSlotTeeTime = timeSlotTeeTime;
    }
}
