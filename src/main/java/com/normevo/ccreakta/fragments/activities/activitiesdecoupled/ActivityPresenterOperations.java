/*
 * Declares the operations a presenter for activity bookings must offer: counting intervals,
 * reading durations and available times, searching members and trainers, editing players, checking
 * and locking availability, and creating or unblocking reservations. Only isMeExist and
 * getDefaultActivityType return a value. Every other method returns void, so any result must leave
 * through side effects, such as the TextView arguments or state the implementation keeps. The
 * interface holds no state and fixes no call order.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import android.widget.TextView;

import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.activities.Activity;
import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityAreaView;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivityResource;
import com.normevo.ccreakta.dao.activities.ActivityResourceType;
import com.normevo.ccreakta.dao.activities.PlayerActivity;
import com.normevo.ccreakta.dao.activities.Trainer;
import com.normevo.ccreakta.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.ccreakta.dao.activities.extend.AvailableTime;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;

import java.util.ArrayList;

/**
 * Defines the presenter operations for the activities screen.
 */
public interface ActivityPresenterOperations {
    /**
     * timeSlots is typed Object, so any value compiles here and the implementation must check its
     * actual type itself.
     */
    public void getNoOfIntervals(ActivityReservation activityReservation, ActivityArea activityArea, Object timeSlots);

    public void updatePlayer(PlayerActivity playerActivity);

    public void deletePlayer(PlayerActivity playerActivity);

    /**
     * durations arrives as a String rather than a number, so parsing its format is left to the
     * implementation.
     */
    public void checkAvailabilityReservationLock(ActivityReservation activityReservation,
                                                 String durations, ActivityAreaView activityAreaView);

    public void createReservation(ActivityReservation activityReservation);

    public void unblockActivityReservation(ActivityReservation currentActivityReservation,
                                           SheetRequestHeader sheetRequestHeader);

    public void getPlayersForEditReservation(Member member, ArrayList<PlayerActivity> playerActivity);

    public void getPlayersForEditSecondaryMember(Member member, ArrayList<PlayerActivity> playerActivity);

    /**
     * The final modifiers on these parameters are not part of the method signature, so
     * implementers are not bound by them.
     */
    public void getSearchingCriteria(final int activityId, final ActivityReservation currentActivityReservation,
                                     final ActivityArea currentActivityArea);

    /**
     * This takes the same parameter list as getSearchingCriteria. Callers must choose between the
     * two by name, since the signatures cannot tell them apart.
     */
    public void getSearchingCriteriaInsider(final int activityId, final ActivityReservation currentActivityReservation,
                                            final ActivityArea currentActivityArea);

    public void getAreasAvailableTimes(ArrayList<AvailableTime> arrayListAvailableTimes);

    public void getTrainersAvailableTimes(ArrayList<AvailableTime> arrayListAvailableTimes);

    public void getTrainerNames(ArrayList<Trainer> arrayListTrainers);

    public void getMemberSearched(int activityId, ArrayList<Member> mSearchMembers);

    public void getSlotDurationsArray(ArrayList<Integer> arrayListAreaDurations);

    public void getAreasDurations(ArrayList<Integer> listAreaDurations);

    public void getTrainersDurations(ArrayList<Integer> listAreaDurations);

    public void getAvailableTrainers(ActivityAreaView activityAreaView, final ActivityReservation activityReservation);

    public void getPlayersForViewReservation(ArrayList<PlayerActivity> players);

    public void getPlayersForNewReservation(int activityId, ArrayList<Member> mSearchMembers);

    public void getPlayersForSelfEdit(int activityId, ArrayList<PlayerActivity> playerActivity);

    /**
     * Returns a boolean for the given reservation and the user's member id. The matching rule is
     * left to the implementation.
     */
    public boolean isMeExist(ActivityReservation currentActivityReservation, int userMemberId);

    /**
     * Because the method returns nothing, the TextView is how the implementation can show its
     * output for the given resource types.
     */
    public void getResources(TextView tvResources, ArrayList<ActivityResourceType> alRts);

    public void validateTrainer(Trainer trainer, int activityId, int memberId);

    public void getAreas(ArrayList<ActivityArea> activityAreas);

    public void lockAvailabilityCheck(int activityId,
                                      ActivityReservation activityReservation, ActivityAreaView currentActivityAreaView);

    /**
     * Returns a plain int; the interface declares no value for the case where the activity has no
     * default type.
     */
    public int getDefaultActivityType(Activity currentActivity);

    public void getActivityTypes(Activity currentActivity);

    public void getActivityView(ActivityReservationViewSearchCriteria actReservCriteria,
                                int activityId);

    /**
     * Receives the same view and resource-type list as getResources, plus one resource.
     */
    public void manageResourcesCount(TextView tvResources, ActivityResource activityResource,
                                     ArrayList<ActivityResourceType> alRts);

    /**
     * The position index has no declared range, so keeping it within the bounds of the passed
     * lists is the implementation's concern.
     */
    public void calculateTrainerTimeAndDuration(ArrayList<String> arrayListTrainerDuration,
                                                ArrayList<String> arrayListTrainerDurationText, ActivityReservation activityReservationItem,
                                                String trainer, int position);

    public void getTrainerFromValues(ArrayList<String> startValues);

    public void getTrainerDurations(ArrayList<String> arrayListTrainerDurationText);
}
