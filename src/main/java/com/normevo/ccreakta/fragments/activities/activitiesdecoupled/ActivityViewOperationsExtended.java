/*
 * Widens ActivityViewOperations for a screen that also handles areas, dependants, resource types,
 * area available times and durations, and dialogs that navigate. Its two
 * showMessageDialogWithNavigation overloads differ only by an added title.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import android.view.View;

import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivityResourceType;
import com.normevo.ccreakta.dao.activities.PlayerActivity;
import com.normevo.ccreakta.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.ccreakta.dao.activities.extend.AvailableTime;

import java.util.ArrayList;

public interface ActivityViewOperationsExtended extends ActivityViewOperations {
    void loadDependants();
    void showGuestUpdate(PlayerActivity guest,View v);
    void loadAreas(ArrayList<ActivityArea> areas);
    void showDependantsDialog(PlayerActivity playerActivity,ArrayList<Member> memberArrayList);
    void showAreasPicker(String[] activityAreas);
    void persistDependants(ArrayList<Member> members);
    void resetActivityScreen();

    void resetActivityAreas();

    void createActivityReservationViewCriteria(ActivityReservation reservation);

    void setPreviousTime(String previousTime);
    /**
     * Same signature as in BaseActivitiesViewOperations apart from the parameter name, so a class
     * implementing both interfaces satisfies each with a single method.
     */
    void loadActivityResourceType(ArrayList<ActivityResourceType> areas);

    void loadOldReservation(ActivityReservationViewSearchCriteria searchCriteria);
    void clearAllMembers();

    void showMessageDialogWithNavigation(String message);
    void showMessageDialogWithNavigation(String title,String message);

    void loadTrainersDurations(ArrayList<Integer> durationList);
    void clearPlayersArray();

    /**
     * Trainer and area available times both arrive as AvailableTime lists, but through separate
     * methods with separate reset and picker calls.
     */
    void loadTrainerAvailableTimes(ArrayList<AvailableTime> availableTimeArrayList);
    void loadAreaAvailableTimes(ArrayList<AvailableTime> availableTimeArrayList);
    void resetAreaAvailableTimes();
    void loadAreaDurationList(ArrayList<Integer> durationList);
    void resetAreaDurationList();
    void showAreaAvailableTimesPicker(String[] items);
    void showAreaDurations(String[] timings);

    /**
     * Also declared in BaseActivitiesViewOperations, so one implementation serves both contracts.
     */
    void hideResources();
}
