/*
 * Holds one club announcement's data: an id, a type code, dates kept as strings, an image name and
 * image info, a title, a short description and a value. It has plain getters and setters and no
 * logic linking them.
 */
package com.normevo.ccreakta.model.event;

import com.normevo.ccreakta.model.image.ImageInfoNS;

public class ClubAnnouncement {
	/**
	 * Six distinct int codes from 0 to 5; nothing in this class checks announcementType against
	 * them, so setAnnouncementType stores any int.
	 */
	public static final int NONE = 0;
	public static final int EVENT = 1;
	public static final int DOCUMENT = 2;
	public static final int URL = 3;
	public static final int CONTENT = 4;
	public static final int LINK_TO_PAGE = 5;

	private int announcementId;
	private int announcementType;
	/**
	 * Dates are held as strings, and no format is parsed or checked here.
	 */
	private String eventDate;
	private String image;
	private ImageInfoNS imageInfo;
	private String shortDescription;
	private String startDate;
	private String title;
	private String value;

	/**
	 * False until setConnectPageInURL is called; the other fields start at the Java defaults of 0
	 * or null.
	 */
	private boolean connectPageInURL = false;

	public int getAnnouncementId() {
		return announcementId;
	}

	public int getAnnouncementType() {
		return announcementType;
	}

	public String getEventDate() {
		return eventDate;
	}

	public String getImage() {
		return image;
	}

	public ImageInfoNS getImageInfo() {
		return imageInfo;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

	public boolean isConnectPageInURL() {
		return connectPageInURL;
	}

	public void setAnnouncementId(int announcementId) {
		this.announcementId = announcementId;
	}

	public void setAnnouncementType(int announcementType) {
		this.announcementType = announcementType;
	}

	public void setConnectPageInURL(boolean connectPageInURL) {
		this.connectPageInURL = connectPageInURL;
	}

	public void setEventDate(String eventDate) {
		this.eventDate = eventDate;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setImageInfo(ImageInfoNS imageInfo) {
		this.imageInfo = imageInfo;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
