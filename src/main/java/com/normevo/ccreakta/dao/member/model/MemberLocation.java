/*
 * Collects one member's current whereabouts: the Member, the Venue, a list of ConciergeReservation
 * entries, and two time values kept as strings. Every field starts as null, and each setter stores
 * the reference it is given.
 */
package com.normevo.ccreakta.dao.member.model;

import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.tracker.model.Venue;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;

import java.util.ArrayList;

public class MemberLocation {
	private Member member;
	private ArrayList<ConciergeReservation> reservations;
	/**
	 * Both time values are plain strings that this class neither parses nor checks. Their format
	 * is whatever the caller of the setter supplies.
	 */
	private String timeAtClub;
	private String timeAtCurrentLocation;
	private Venue venue;

	public Member getMember() {
		return member;
	}

	public ArrayList<ConciergeReservation> getReservations() {
		return reservations;
	}

	public String getTimeAtClub() {
		return timeAtClub;
	}

	public String getTimeAtCurrentLocation() {
		return timeAtCurrentLocation;
	}

	public Venue getVenue() {
		return venue;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public void setReservations(ArrayList<ConciergeReservation> reservations) {
		this.reservations = reservations;
	}

	public void setTimeAtClub(String timeAtClub) {
		this.timeAtClub = timeAtClub;
	}

	public void setTimeAtCurrentLocation(String timeAtCurrentLocation) {
		this.timeAtCurrentLocation = timeAtCurrentLocation;
	}

	public void setVenue(Venue venue) {
		this.venue = venue;
	}
}
