/*
 * Describes an item attached to a chat message. It holds an event id and a reservation id, both 0
 * until set, a name and a description, both empty strings until set, and an optional picture.
 */
package com.normevo.ccreakta.model.chat;

import com.normevo.ccreakta.model.image.ImageInfoNS;

public class MessageShared {

	public String getDescription() {
		return description;
	}

	public int getEventId() {
		return eventId;
	}

	public String getName() {
		return name;
	}

	public ImageInfoNS getPicture() {
		return picture;
	}

	public int getReservationId() {
		return reservationId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPicture(ImageInfoNS picture) {
		this.picture = picture;
	}

	public void setReservationId(int reservationId) {
		this.reservationId = reservationId;
	}

	private int eventId = 0;
	private int reservationId = 0;
	private String name = "";
	private String description = "";
	/**
	 * The only field without a default, so getPicture returns null until setPicture is called.
	 */
	private ImageInfoNS picture;

}
