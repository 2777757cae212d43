/*
 * Declares the trainer-specific presenter calls on top of ActivityPresenterOperations: fetching
 * areas and slot durations for a reservation, and turning fetched area and duration lists into
 * display strings.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivityTrainerView;

import java.util.ArrayList;

public interface TrainerPresenterOperations extends ActivityPresenterOperations {
    void getActivityAreasForTrainers(ActivityReservation activityReservation, ActivityTrainerView activityTrainerView);

    void getAreaNames(ArrayList<ActivityArea> activityAreas);

    void getAreaDurations(ActivityReservation activityReservation, ActivityTrainerView activitySheetView, ActivityArea activityArea);

    void getAreaDurationsArray(ArrayList<Integer> durations);
}
