/*
 * Groups a site id with its list of ResourceTeeTime entries; both fields are package-private, so
 * code in the same package can skip the accessors, and the list is shared by reference.
 */
package com.normevo.ccreakta.dao.teetime;

import java.util.ArrayList;

public class TeeTimeResources {
	int siteId;
	ArrayList<ResourceTeeTime> teeTimeResources;

	public int getSiteId() {
		return siteId;
	}

	public ArrayList<ResourceTeeTime> getTeeTimeResources() {
		return teeTimeResources;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public void setTeeTimeResources(ArrayList<ResourceTeeTime> teeTimeResources) {
		this.teeTimeResources = teeTimeResources;
	}

}
