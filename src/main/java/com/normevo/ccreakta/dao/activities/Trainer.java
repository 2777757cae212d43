/*
 * Extends TimeSlot with a trainer's id, name, interval and duration.
 */
package com.normevo.ccreakta.dao.activities;

public class Trainer extends TimeSlot {

	/**
	 * A new Trainer starts with id 0, the name "Any Person" and interval 15, while duration stays
	 * null until set.
	 */
	private int trainerId = 0;
	private String trainerName = "Any Person";
	private int interval = 15;
	private String duration;

	public String getDuration() {
		return duration;
	}

	public int getInterval() {
		return interval;
	}

	public int getTrainerId() {
		return trainerId;
	}

	public String getTrainerName() {
		return trainerName;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void setTrainerId(int trainerId) {
		this.trainerId = trainerId;
	}

	public void setTrainerName(String trainerName) {
		this.trainerName = trainerName;
	}

}
