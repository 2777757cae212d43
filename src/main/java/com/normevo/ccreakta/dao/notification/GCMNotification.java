/*
 * Extends the base notification with sound and badge strings, read from the same push map after
 * the parent constructor has parsed it; either is null when its key is absent.
 */
package com.normevo.ccreakta.dao.notification;

import java.util.Map;

public class GCMNotification extends Notification {
	public String getBadge() {
		return badge;
	}

	private String badge;
	public String getSound() {
		return sound;
	}

	public void setBadge(String badge) {
		this.badge = badge;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	private String sound;
	public GCMNotification(Map<String,String> data)
	{
		super(data);
		sound=data.get("sound");
		badge=data.get("badge");
		
	}
}
