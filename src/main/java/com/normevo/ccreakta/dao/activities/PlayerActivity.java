/*
 * Adds an ActivityResource and three flags, all starting true, to Player.
 */
package com.normevo.ccreakta.dao.activities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips these three flags both when writing and when reading JSON, so they never appear in
 * output and incoming JSON cannot set them; they change only through their setters.
 */
@JsonIgnoreProperties({ "deletable", "editableResource", "nameClickAble" })
public class PlayerActivity extends Player {

	private ActivityResource resource;
	private boolean deletable = true;

	private boolean editableResource = true;

	private boolean nameClickAble = true;

	public ActivityResource getResource() {
		return resource;
	}

	public boolean isDeletable() {
		return deletable;
	}

	public boolean isEditableResource() {
		return editableResource;
	}

	public boolean isNameClickAble() {
		return nameClickAble;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	public void setEditableResource(boolean editableResource) {
		this.editableResource = editableResource;
	}

	public void setNameClickAble(boolean nameClickAble) {
		this.nameClickAble = nameClickAble;
	}

	public void setResource(ActivityResource resource) {
		this.resource = resource;
	}

}
