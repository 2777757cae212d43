/*
 * Groups an Attendee with an AddonCharge and a Message so they travel as one object; each field is
 * set and read on its own and stays null until its setter runs.
 */
package com.normevo.ccreakta.model.event;

public class EventAttendeeWrapperExtended {
	private AddonCharge addonCharge;
	private Attendee attendee;
	private Message message;

	public AddonCharge getAddonCharge() {
		return addonCharge;
	}

	public Attendee getAttendee() {
		return attendee;
	}

	public Message getMessage() {
		return message;
	}

	public void setAddonCharge(AddonCharge addonCharge) {
		this.addonCharge = addonCharge;
	}

	public void setAttendee(Attendee attendee) {
		this.attendee = attendee;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

}
