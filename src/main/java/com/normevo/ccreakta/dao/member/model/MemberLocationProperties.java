/*
 * Holds a member's location settings: whether auto check-in is on, a list of BeaconPair entries, a
 * grab-and-go terminal id and a session timeout in minutes. A new instance has autoCheckIn true,
 * an empty beacon list and 0 for both integers, so no getter returns null unless a setter stored
 * null.
 */
package com.normevo.ccreakta.dao.member.model;

import java.util.ArrayList;

public class MemberLocationProperties {
	private boolean autoCheckIn=true;
    /**
     * Starts as an empty list so callers can iterate over it or add to it without a null check.
     * setBeaconPairs replaces the list object; it does not copy the entries.
     */
    private ArrayList<BeaconPair> beaconPairs = new ArrayList<BeaconPair>(); 
    private Integer grabNGoTerminalId; 
	private Integer sessiosTimeOutMinutes;
	/**
	 * For both integers, 0 is the value held before any setter runs.
	 */
	public MemberLocationProperties() {
		this.grabNGoTerminalId = 0;
		this.sessiosTimeOutMinutes = 0;
	}
	public ArrayList<BeaconPair> getBeaconPairs() {
		return beaconPairs;
	}
	public Integer getGrabNGoTerminalId() {
		return grabNGoTerminalId;
	}
	public Integer getSessiosTimeOutMinutes() {
		return sessiosTimeOutMinutes;
	}
	public boolean isAutoCheckIn() {
		return autoCheckIn;
	}
	public void setAutoCheckIn(boolean autoCheckIn) {
		this.autoCheckIn = autoCheckIn;
	}
	public void setBeaconPairs(ArrayList<BeaconPair> beaconPairs) {
		this.beaconPairs = beaconPairs;
	}
	public void setGrabNGoTerminalId(Integer grabNGoTerminalId) {
		this.grabNGoTerminalId = grabNGoTerminalId;
	}
	public void setSessiosTimeOutMinutes(Integer sessiosTimeOutMinutes) {
		this.sessiosTimeOutMinutes = sessiosTimeOutMinutes;
	}
}
