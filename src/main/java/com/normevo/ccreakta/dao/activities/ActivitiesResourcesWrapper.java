/*
 * Holds one ActivityResource together with its resource type id, its type name and a parent flag.
 * It is a plain mutable value with no logic.
 */
package com.normevo.ccreakta.dao.activities;

public class ActivitiesResourcesWrapper {
	/**
	 * The initial values 0, empty string and false are always replaced, because the only
	 * constructor sets every field from its arguments.
	 */
	private int resourceTypeId = 0;
	private String resourceTypeName = "";
	private boolean parent = false;
	private ActivityResource resource;

	public ActivitiesResourcesWrapper(int resourceTypeId,
			String resourceTypeName, ActivityResource resource, boolean parent) {
		super();
		this.resourceTypeId = resourceTypeId;
		this.resourceTypeName = resourceTypeName;
		this.resource = resource;
		this.parent = parent;
	}

	public ActivityResource getResource() {
		return resource;
	}

	public int getResourceTypeId() {
		return resourceTypeId;
	}

	public String getResourceTypeName() {
		return resourceTypeName;
	}

	public boolean isParent() {
		return parent;
	}

	public void setParent(boolean parent) {
		this.parent = parent;
	}

	public void setResource(ActivityResource resource) {
		this.resource = resource;
	}

	public void setResourceTypeId(int resourceTypeId) {
		this.resourceTypeId = resourceTypeId;
	}

	public void setResourceTypeName(String resourceTypeName) {
		this.resourceTypeName = resourceTypeName;
	}

}
