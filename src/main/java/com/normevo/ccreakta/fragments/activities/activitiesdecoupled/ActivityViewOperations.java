/*
 * Contract for an activity reservation screen that a presenter fills with trainers, durations,
 * guests, resources, searched members and reservations, and that it uses to show pickers and
 * errors. Load methods take typed lists or reservations, while the show methods for slots,
 * trainers and times take String arrays for display. Reset methods clear trainer, trainer time and
 * duration choices. Extending BaseViewOperations gives the same view object the base operations,
 * such as loaders, that presenters also call.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import android.widget.TextView;

import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.activities.ActivitiesResourcesWrapper;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivityReservationMemberSearch;
import com.normevo.ccreakta.dao.activities.ActivitySlot;
import com.normevo.ccreakta.dao.activities.PlayerActivity;
import com.normevo.ccreakta.dao.activities.Trainer;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

public interface ActivityViewOperations extends BaseViewOperations {
    void loadEditReservationBySecondaryMember(ActivityReservation activityReservation);
    void loadTrainers(ArrayList<Trainer> trainers);
    void loadTrainerFrom(ArrayList<String> from);
    void loadTrainerDurations(ArrayList<String> durations);
    void removeGuest(int numberOfGuests);
    /**
     * Both values are Integer rather than int, so either one may be null.
     */
    void setReservationDefaultDuration(Integer def, Integer maximum);
    void handleReservation(ActivitySlot activitySlot);
    void disableAddGuests();
    void onValidateTrainer(Trainer trainer, int minSlots);
    void resetTrainers();
    void resetTrainersAvailableTimes();
    void resetTrainerDurations();
    void resetSlotDurations();
    void showGuest(PlayerActivity guest);
    /**
     * The resource operations take the target TextView as a parameter, so one implementation can
     * fill, hide or set text on any resource field it is handed.
     */
    void showResources(TextView resourceText, ArrayList<ActivitiesResourcesWrapper> resources);
    /**
     * These show methods take plain String arrays, unlike the matching load methods, which receive
     * typed lists such as ArrayList<Integer>.
     */
    void showSlotDurations(String[] items);
    void showTrainers(String[] items);
    void showTrainersDurations(String[] items);
    void showTrainersAvailableTimes(String[] items);
    /**
     * Search results arrive together with the guest count and the search that produced them, in
     * one call.
     */
    void loadSearchedMembers(int numberOfGuests, ArrayList<Member> memberArrayList, ActivityReservationMemberSearch memberSearch);
    void loadNewActivityReservation(ActivityReservation activityReservation);
    void loadEditActivityReservation(ActivityReservation activityReservation);
    void loadEditReservationDeleteOnly(ActivityReservation activityReservation);
    void showPickerInfo(int requestType, String title, int selectedIndex);
    void hideResourcesPicker(TextView resourceText);
    void showResourcesText(TextView resourceText, String text);
    void viewReservation(ActivityReservation activityReservation);
    void loadSlotDurations(ArrayList<Integer> durationList);
    void showActivityTypes(String[] items, int selectedIndex);
    /**
     * The flag travels with the message, so each caller decides the back behaviour for that error.
     */
    void showError(String message, boolean backEnabled);
}
