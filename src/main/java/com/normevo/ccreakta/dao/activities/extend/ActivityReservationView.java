/*
 * Carries the data a reservation screen needs for one activity: resource types, areas, trainers,
 * available time slots, and two duration lists with their default values. It also holds a
 * multiple-override flag. Nothing is computed here: every field is filled through its setter and
 * read back through its getter, so the object only holds what a caller put in.
 */
package com.normevo.ccreakta.dao.activities.extend;

import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityResourceType;
import com.normevo.ccreakta.dao.activities.Trainer;

import java.util.ArrayList;

public class ActivityReservationView {

    /**
     * Every list field stays null until its setter runs, since no empty list is created, so
     * readers must check for null before iterating.
     */
    private ArrayList<ActivityResourceType> resourceTypes;

    private ArrayList<ActivityArea> activityAreas;

    private ArrayList<Integer> trainerDurationList;

    private ArrayList<Integer> durationList;

    private ArrayList<Trainer> trainers;

    private ArrayList<AvailableTime> availableTimes;

    /**
     * These are boxed Integers, so they are null when never set, and unboxing one into an int then
     * throws NullPointerException.
     */
    private Integer defaultReservationDuration;
    private Integer defaultTrainerDuration;
    /**
     * This is a primitive, so it reads false until set.
     */
    private boolean multipleOverrideTimes;

    /**
     * Getters hand out the stored list itself, so a caller that adds or removes items changes this
     * object's contents too.
     */
    public ArrayList<ActivityArea> getActivityAreas() {
        return activityAreas;
    }

    public ArrayList<AvailableTime> getAvailableTimes() {
        return availableTimes;
    }

    public Integer getDefaultReservationDuration() {
        return defaultReservationDuration;
    }

    public Integer getDefaultTrainerDuration() {
        return defaultTrainerDuration;
    }

    public ArrayList<Integer> getDurationList() {
        return durationList;
    }

    public ArrayList<ActivityResourceType> getResourceTypes() {
        return resourceTypes;
    }

    public ArrayList<Integer> getTrainerDurationList() {
        return trainerDurationList;
    }

    public ArrayList<Trainer> getTrainers() {
        return trainers;
    }

    public boolean isMultipleOverrideTimes() {
        return multipleOverrideTimes;
    }

    /**
     * Setters keep the caller's list reference rather than a copy.
     */
    public void setActivityAreas(ArrayList<ActivityArea> activityAreas) {
        this.activityAreas = activityAreas;
    }

    public void setAvailableTimes(ArrayList<AvailableTime> availableTimes) {
        this.availableTimes = availableTimes;
    }

    public void setDefaultReservationDuration(Integer defaultReservationDuration) {
        this.defaultReservationDuration = defaultReservationDuration;
    }

    public void setDefaultTrainerDuration(Integer defaultTrainerDuration) {
        this.defaultTrainerDuration = defaultTrainerDuration;
    }

    public void setDurationList(ArrayList<Integer> durationList) {
        this.durationList = durationList;
    }

    public void setMultipleOverrideTimes(boolean multipleOverrideTimes) {
        this.multipleOverrideTimes = multipleOverrideTimes;
    }

    public void setResourceTypes(ArrayList<ActivityResourceType> resourceTypes) {
        this.resourceTypes = resourceTypes;
    }

    public void setTrainerDurationList(ArrayList<Integer> trainerDurationList) {
        this.trainerDurationList = trainerDurationList;
    }

    public void setTrainers(ArrayList<Trainer> trainers) {
        this.trainers = trainers;
    }


}
