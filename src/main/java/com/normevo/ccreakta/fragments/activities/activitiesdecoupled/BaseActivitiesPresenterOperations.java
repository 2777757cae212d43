/*
 * Presenter contract for loading an activity's waivers and the resource types of an area for a
 * reservation and duration.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import com.normevo.ccreakta.dao.activities.Activity;
import com.normevo.ccreakta.dao.activities.ActivityReservation;

public interface BaseActivitiesPresenterOperations {
    void getActivityWaivers(Activity activity);

    void getActivityResources(int areaId, ActivityReservation reservation, String duration);
}
