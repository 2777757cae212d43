/*
 * Adds an activity id and a trainer id to the inherited AreaViewSearchCriteria; both are boxed and
 * stay null until set.
 */
package com.normevo.ccreakta.dao.activities;

public class TrainerViewSearchCriteria extends AreaViewSearchCriteria {

	private Integer activityId;
	private Integer trainerId;

	public Integer getActivityId() {
		return activityId;
	}

	public Integer getTrainerId() {
		return trainerId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public void setTrainerId(Integer trainerId) {
		this.trainerId = trainerId;
	}
}
