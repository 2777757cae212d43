/*
 * Describes one event chat either by event and reservation ids or by a Feed, with an optional
 * name, description and image set afterwards.
 */
package com.normevo.ccreakta.model.event;

import com.normevo.ccreakta.model.image.ImageInfoNS;
import com.normevo.ccreakta.model.newdesign.feed.Feed;

public class EventChat {
	private String description;
	private int eventId;
	private Feed feed;
	private int feedId;
	private int feedType;
	private ImageInfoNS image;
	private String name;
	private int reservationId;

	/**
	 * Leaves feed null and feedId and feedType at 0.
	 */
	public EventChat(int eventId, int reservationId) {
		this.eventId = eventId;
		this.reservationId = reservationId;
	}

	/**
	 * Copies feedId and feedType out of the feed at construction and keeps the feed reference; a
	 * null feed throws NullPointerException. Later calls to setFeed do not refresh feedId or
	 * feedType.
	 */
	public EventChat(Feed feed) {
		this.feedId = feed.getFeedId();
		this.feedType = feed.getFeedType();
		this.feed = feed;
	}

	public String getDescription() {
		return description;
	}

	public int getEventId() {
		return eventId;
	}

	public Feed getFeed() {
		return feed;
	}

	public int getFeedId() {
		return feedId;
	}

	public int getFeedType() {
		return feedType;
	}

	public ImageInfoNS getImage() {
		return image;
	}

	public String getName() {
		return name;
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

	public void setFeed(Feed feed) {
		this.feed = feed;
	}

	public void setFeedId(int feedId) {
		this.feedId = feedId;
	}

	public void setFeedType(int feedType) {
		this.feedType = feedType;
	}

	public void setImage(ImageInfoNS image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReservationId(int reservationId) {
		this.reservationId = reservationId;
	}

}
