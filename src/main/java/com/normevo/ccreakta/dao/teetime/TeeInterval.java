/*
 * Holds one interval of a tee sheet: an availability text, the number of free player slots, the
 * list of player slots and the interval's order.
 */
package com.normevo.ccreakta.dao.teetime;

import java.util.ArrayList;

public class TeeInterval {

    private String availability = "";
    private int noOfFreePlayerSlots;
    /**
     * Has no initializer, so it is null, not an empty list, until setPlayerSlots runs. Callers
     * must check for null before iterating.
     */
    private ArrayList<PlayerSlot> playerSlots;
    private int timeIntervalOrder;

    public String getAvailability() {
        return availability;
    }

    public int getNoOfFreePlayerSlots() {
        return noOfFreePlayerSlots;
    }

    public ArrayList<PlayerSlot> getPlayerSlots() {
        return playerSlots;
    }

    public int getTimeIntervalOrder() {
        return timeIntervalOrder;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setNoOfFreePlayerSlots(int noOfFreePlayerSlots) {
        this.noOfFreePlayerSlots = noOfFreePlayerSlots;
    }

    public void setPlayerSlots(ArrayList<PlayerSlot> playerSlots) {
        this.playerSlots = playerSlots;
    }

    public void setTimeIntervalOrder(int timeIntervalOrder) {
        this.timeIntervalOrder = timeIntervalOrder;
    }
}
