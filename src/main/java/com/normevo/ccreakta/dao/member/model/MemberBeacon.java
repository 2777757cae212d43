/*
 * Holds one beacon's identity (UUID, major, minor, id, name), the member id it belongs to, a type
 * code and live state: an accuracy reading plus inRange and updated flags. The constructor gives
 * every field a default value, so no getter on a fresh instance returns null until a setter stores
 * null.
 */
package com.normevo.ccreakta.dao.member.model;

public class MemberBeacon {
	/**
	 * The type codes are static but not final. The constructor reads BEACON_TYPE_SILENT each time
	 * an instance is built, so reassigning it changes the default type of beacons created
	 * afterwards.
	 */
	public static Integer BEACON_TYPE_SILENT = 1;
	public static Integer BEACON_TYPE_PROMPT = 2;
	private Integer memberId;
	private String beaconName;
	private Integer beaconId;
	private String beaconUUID;
	private Integer major;
	private Integer minor;
	/**
	 * Expected to hold one of the BEACON_TYPE codes, but the setter accepts any Integer, including
	 * null.
	 */
	private Integer beaconType;
	/**
	 * These three are primitives, so they can never be null; a new beacon has accuracy 0, is not
	 * in range and is not updated.
	 */
	private double accuracy;
	private boolean inRange;
	private boolean updated;
	public MemberBeacon() {
		this.memberId = 0;
		this.beaconName = "BEACON";
		this.beaconId = 0;
		// A fixed default UUID string that an instance keeps until setBeaconUUID replaces it.
		this.beaconUUID = "A4950000-C5B1-4B44-B512-1370F02D74DE";
		this.major = 0;
		this.minor = 0;
		this.beaconType = BEACON_TYPE_SILENT;
		this.accuracy = 0;
		this.inRange = false;
		this.updated = false;
	}
	public double getAccuracy() {
		return accuracy;
	}
	public Integer getBeaconId() {
		return beaconId;
	}
	public String getBeaconName() {
		return beaconName;
	}
	public Integer getBeaconType() {
		return beaconType;
	}
	public String getBeaconUUID() {
		return beaconUUID;
	}
	public Integer getMajor() {
		return major;
	}
	public Integer getMemberId() {
		return memberId;
	}
	public Integer getMinor() {
		return minor;
	}
	public boolean isInRange() {
		return inRange;
	}
	public boolean isUpdated() {
		return updated;
	}
	public void setAccuracy(double accuracy) {
		this.accuracy = accuracy;
	}
	public void setBeaconId(Integer beaconId) {
		this.beaconId = beaconId;
	}
	public void setBeaconName(String beaconName) {
		this.beaconName = beaconName;
	}
	public void setBeaconType(Integer beaconType) {
		this.beaconType = beaconType;
	}
	public void setBeaconUUID(String beaconUUID) {
		this.beaconUUID = beaconUUID;
	}
	public void setInRange(boolean inRange) {
		this.inRange = inRange;
	}
	public void setMajor(Integer major) {
		this.major = major;
	}
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
	public void setMinor(Integer minor) {
		this.minor = minor;
	}
	public void setUpdated(boolean updated) {
		this.updated = updated;
	} 
	 
	
}
