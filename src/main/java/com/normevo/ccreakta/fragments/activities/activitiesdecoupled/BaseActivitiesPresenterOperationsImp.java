/*
 * Fetches waivers and area resource types for an activity reservation screen through
 * ActivitiesManager and passes valid results to a BaseActivitiesViewOperations. Each request is
 * asynchronous, and its result arrives in an OnFetchData callback. Invalid responses are dropped
 * without telling the view.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ActivitiesManager;
import com.normevo.ccreakta.dao.activities.Activity;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivityResourceSearchCriteria;
import com.normevo.ccreakta.dao.activities.ActivityResourceType;
import com.normevo.ccreakta.dao.sports.SportsManager;
import com.normevo.ccreakta.model.event.Waiver;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class BaseActivitiesPresenterOperationsImp implements BaseActivitiesPresenterOperations {
    private final ActivitiesManager activitiesManager;
    private final SportsManager sportsManager;
    private final BaseActivitiesViewOperations viewOperations;

    public BaseActivitiesPresenterOperationsImp(BaseActivitiesViewOperations viewOperations, ActivitiesManager activitiesManager, SportsManager sportsManager) {
        this.viewOperations = viewOperations;
        this.activitiesManager = activitiesManager;
        this.sportsManager = sportsManager;
    }

    @Override
    public void getActivityResources(int areaId, ActivityReservation activityReservation, String mins) {
        // Changes the caller's reservation: the end time is derived from its start time and mins,
        // and it must be set before copyFromReservation so that the criteria carry the new end.
        activityReservation.setReservationEndTime(Utilities.addMinutesInCurrentTime(activityReservation.getReservationStartTime(), mins));
        ActivityResourceSearchCriteria criteria = new ActivityResourceSearchCriteria();
        // areaId is passed alongside the reservation, so the criteria get both the reservation's
        // data and the area.
        criteria.copyFromReservation(activityReservation, areaId);
        activitiesManager.getAreaResource(criteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // No loader is shown for this request, and an invalid response leaves the view
                // unchanged.
                if (response.isValid()) {
                   // The cast checks only that the payload is an ArrayList; wrong element types
                   // surface later, where the view reads the items.
                   viewOperations.loadActivityResourceType((ArrayList<ActivityResourceType>) response.getResponse());
                }
            }
        });
    }

    @Override
    public void getActivityWaivers(Activity activity) {
        // A null activity does nothing: no loader, no request and no callback.
        if (activity != null) {
            viewOperations.showLoaders();
            activitiesManager.getActivityWaivers(activity.getActivityId(), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                   // Loaders are hidden before the validity check, so they close whether the
                   // response is valid or not.
                   viewOperations.hideLoaders();
                    if(response.isValid()){
                       viewOperations.showWaivers((ArrayList<Waiver>) response.getResponse());
                    }
                }
            });
        }
    }
}
