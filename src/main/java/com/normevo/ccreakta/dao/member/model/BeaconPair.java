/*
 * Groups two MemberBeacon objects, a front one and a rear one, under a pair id. All three fields
 * stay null until their setters run, and each getter returns the very object that was set.
 */
package com.normevo.ccreakta.dao.member.model;

public class BeaconPair {
	private Integer pairId; 
	private MemberBeacon frontBeacon;
	private MemberBeacon rearBeacon;
	public MemberBeacon getFrontBeacon() {
		return frontBeacon;
	}
	public Integer getPairId() {
		return pairId;
	}
	public MemberBeacon getRearBeacon() {
		return rearBeacon;
	}
	public void setFrontBeacon(MemberBeacon frontBeacon) {
		this.frontBeacon = frontBeacon;
	}
	public void setPairId(Integer pairId) {
		this.pairId = pairId;
	}
	public void setRearBeacon(MemberBeacon rearBeacon) {
		this.rearBeacon = rearBeacon;
	}
}
