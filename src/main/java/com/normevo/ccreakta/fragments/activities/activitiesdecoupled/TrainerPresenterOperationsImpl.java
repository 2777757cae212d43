/*
 * Trainer presenter that sends reservation requests through activitiesManager, inherited from its
 * parent class, and hands the results to TrainerViewOperations. Each fetch builds an
 * ActivitiesReservationRequest from the reservation and the trainer sheet's request header and
 * shows loaders before the call. It hides them first thing in the callback, then loads the data on
 * a valid response; the duration fetches reset the view otherwise. Fetched areas are kept in the
 * activityAreas field with a "None" entry at the front. getAreaNames and getAreaDurationsArray
 * turn such lists into string arrays for the view.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ActivitiesManager;
import com.normevo.ccreakta.dao.activities.ActivitiesReservationRequest;
import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivityTrainerView;
import com.normevo.ccreakta.dao.activities.PlayerActivity;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.sports.SportsManager;

import java.util.ArrayList;

public class TrainerPresenterOperationsImpl extends ActivityPresenterOperationsImpl implements TrainerPresenterOperations {
    /**
     * The same object passed to the parent constructor, kept here under its trainer type so
     * trainer-only view calls need no cast.
     */
    TrainerViewOperations trainerViewOperations;
    /**
     * Areas from the last valid area fetch, including the added None entry at index 0; null before
     * any valid fetch.
     */
    private ArrayList<ActivityArea> activityAreas;

    public TrainerPresenterOperationsImpl(TrainerViewOperations trainerViewOperations, ActivitiesManager activitiesManager, SportsManager mSoprtsManager, MemberManager mMemberManager) {
        super(trainerViewOperations, activitiesManager, mSoprtsManager, mMemberManager);
        this.trainerViewOperations = trainerViewOperations;
    }


    public ArrayList<ActivityArea> getActivityAreas() {
        return activityAreas;
    }

    public void setActivityAreas(ArrayList<ActivityArea> activityAreas) {
        this.activityAreas = activityAreas;
    }

    @Override
    public void getActivityAreasForTrainers(ActivityReservation activityReservation, ActivityTrainerView activityTrainerView) {
        ActivitiesReservationRequest search = new ActivitiesReservationRequest();
        search.setReservationActivities(activityReservation);
        search.setSheetRequestHeader(activityTrainerView.getSheetRequestHeader());
        trainerViewOperations.showLoaders();
        activitiesManager.getActivityAreasForTrainer(search, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                trainerViewOperations.hideLoaders();
                if (response.isValid()) {
                    // The payload must be an ArrayList; its elements are only checked as
                    // ActivityArea when they are read.
                    setActivityAreas((ArrayList<ActivityArea>) response.getResponse());
                    // "None" entry lets the user pick no area
                    ActivityArea activityArea = new ActivityArea();
                    activityArea.setAreaName("None");
                    // Index 0 is now None, so view position i maps to fetched area i-1: position 2
                    // selects the second fetched area. A null payload skips the insert, and
                    // loadTrainerAreas then receives null.
                    if (getActivityAreas() != null) {
                        getActivityAreas().add(0, activityArea);
                    }
                    trainerViewOperations.loadTrainerAreas(getActivityAreas());
                }
            }
        });
    }

    @Override
    public void getAreaNames(ArrayList<ActivityArea> activityAreas) {
        // Maps areas to names in list order, so [None, area X] becomes {"None", "area X"}; a null
        // or empty list resets the view's areas instead.
        if (activityAreas != null && !activityAreas.isEmpty()) {
            String[] areaArray = new String[activityAreas.size()];
            for (int i = 0; i < activityAreas.size(); i++) {
                areaArray[i] = activityAreas.get(i).getAreaName();
            }
            trainerViewOperations.showTrainerAreas(areaArray);
        } else {
            trainerViewOperations.resetAreas();
        }
    }

    @Override
    public void getAreaDurations(ActivityReservation activityReservation, ActivityTrainerView activitySheetView, ActivityArea activityArea) {
        ActivitiesReservationRequest search = new ActivitiesReservationRequest();
        search.setReservationActivities(activityReservation);
        search.setSheetRequestHeader(activitySheetView.getSheetRequestHeader());
        activitySheetView.setSheetRequestHeader(activitySheetView.getSheetRequestHeader());
        trainerViewOperations.showLoaders();
        // A valid payload is passed to the view as a list of whole-number durations; an invalid
        // response resets the view's area durations.
        activitiesManager.getSlotDurations(search, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                trainerViewOperations.hideLoaders();
                if (response.isValid()) {
                    trainerViewOperations.loadAreaDurations((ArrayList<Integer>) response.getResponse());
                } else {
                    trainerViewOperations.resetAreaDurations();
                }
            }
        });
    }

    @Override
    public void getAreaDurationsArray(ArrayList<Integer> durations) {
        // Each duration gets " Mins" appended, so 30 becomes "30 Mins"; a null or empty list
        // returns without calling the view.
        if (durations != null && !durations.isEmpty()) {
            if (durations != null && !durations.isEmpty()) {
                String[] durationArray = new String[durations.size()];
                for (int i = 0; i < durations.size(); i++) {
                    durationArray[i] = durations.get(i) + " Mins";
                }
                trainerViewOperations.showAreaDurations(durationArray);
            } else {
                trainerViewOperations.resetAreaDurations();
            }
        }
    }

    @Override
    public void getNoOfIntervals(ActivityReservation activityReservation, ActivityArea activityArea, Object sheetView) {
        trainerViewOperations.showLoaders();
        ActivitiesReservationRequest search = new ActivitiesReservationRequest();
        search.setReservationActivities(activityReservation);
        search.setSheetRequestHeader(((ActivityTrainerView) sheetView).getSheetRequestHeader());
        this.activitiesManager.getTrainerDurationList(search, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                trainerViewOperations.hideLoaders();
                if (response.isValid()) {
                    trainerViewOperations.loadSlotDurations((ArrayList<Integer>) response.getResponse());
                } else {
                    trainerViewOperations.resetSlotDurations();
                }
            }
        });
    }

    @Override
    public void getSearchingCriteriaInsider(int activityId, ActivityReservation activityReservation, ActivityArea activityArea) {

    }

    @Override
    public void updatePlayer(PlayerActivity playerActivity) {

    }

}
