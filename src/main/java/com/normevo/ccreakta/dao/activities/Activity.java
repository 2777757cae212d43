/*
 * Mutable model of one bookable activity with its areas, reservation types and trainers, plus
 * default and selection flags. ActivitiesOperationsNorthStarJson decodes it from service JSON.
 */
package com.normevo.ccreakta.dao.activities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * Jackson skips the types and selected properties. Gson, which ActivitiesOperationsNorthStarJson
 * uses for decoding, reads fields by name and does not honour this annotation.
 */
@JsonIgnoreProperties({ "types", "selected"})
public class Activity {
	// Starts as 0 and the empty string, so an instance built without decoding still has a non-null
	// id and name.
	private Integer activityId=0;
	private String activityName="";
	private ArrayList<ActivityArea> activityAreas;
	private ArrayList<ActivityReservationType> reservationTypes;
	private ArrayList<Trainer> trainers;
	private boolean isDefault;
	private boolean selected;

	public ArrayList<ActivityArea> getActivityAreas() {
		return activityAreas;
	}

	public Integer getActivityId() {
		return activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public ArrayList<Trainer> getTrainers() {
		return trainers;
	}

	public ArrayList<ActivityReservationType> getTypes() {
		return reservationTypes;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setActivityAreas(final ArrayList<ActivityArea> activityAreas) {
		this.activityAreas = activityAreas;
	}

	public void setActivityId(final Integer activityId) {
		this.activityId = activityId;
	}

	public void setActivityName(final String activityName) {
		this.activityName = activityName;
	}

	public void setDefault(final boolean isDefault) {
		this.isDefault = isDefault;
	}

	public void setSelected(final boolean selected) {
		this.selected = selected;
	}

	public void setTrainers(final ArrayList<Trainer> trainers) {
		this.trainers = trainers;
	}

	public void setTypes(final ArrayList<ActivityReservationType> types) {
		this.reservationTypes = types;
	}


}
