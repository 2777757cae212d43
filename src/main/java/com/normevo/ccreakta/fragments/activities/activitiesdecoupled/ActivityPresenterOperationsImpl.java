/*
 * Presenter for an activity reservation screen. It keeps the players of the reservation in
 * activityPlayers and turns model data (resource types, reservation types, slot durations,
 * trainers) into arrays or wrapper lists for activityViewOperations. Network work goes through
 * activitiesManager and sportsManager with OnFetchData callbacks, and the results are pushed back
 * to the view. deletePlayer reports a removal by list position, so the view's guest rows are
 * expected to follow the order of activityPlayers. Locking a slot chains a check, a lock and a
 * continue request, and trainers are loaded only after all three succeed.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import android.content.Context;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ActivitiesManager;
import com.normevo.ccreakta.dao.activities.ActivitiesReservationRequest;
import com.normevo.ccreakta.dao.activities.ActivitiesResourcesWrapper;
import com.normevo.ccreakta.dao.activities.Activity;
import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityAreaView;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivityReservationMemberSearch;
import com.normevo.ccreakta.dao.activities.ActivityReservationType;
import com.normevo.ccreakta.dao.activities.ActivityResource;
import com.normevo.ccreakta.dao.activities.ActivityResourceType;
import com.normevo.ccreakta.dao.activities.PlayerActivity;
import com.normevo.ccreakta.dao.activities.SportsReservation;
import com.normevo.ccreakta.dao.activities.SportsReservationRequest;
import com.normevo.ccreakta.dao.activities.SportsReservationRequestTrainer;
import com.normevo.ccreakta.dao.activities.Trainer;
import com.normevo.ccreakta.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.ccreakta.dao.activities.extend.AvailableTime;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.sports.SportsManager;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityPresenterOperationsImpl implements ActivityPresenterOperations {
    /**
     * Players of the reservation being built or shown. The player-loading methods append to it,
     * getMemberSearched rebuilds it, and getSearchingCriteria and deletePlayer read it.
     */
    public ArrayList<PlayerActivity> activityPlayers = new ArrayList<PlayerActivity>();
    ActivityViewOperations activityViewOperations;
    ActivitiesManager activitiesManager;
    SportsManager sportsManager;
    private final MemberManager memberManager;
    /**
     * Read in getActivityView to look up the error string shown to the user.
     */
    private Context context;
    /**
     * Set by getResources from the last non-empty list of resource types it received.
     */
    private ArrayList<ActivityResourceType> resources;

    public ActivityPresenterOperationsImpl(Context context, ActivityViewOperations activityViewOperations, ActivitiesManager activitiesManager, SportsManager sportsManager, MemberManager memberManager) {
        this.activityViewOperations = activityViewOperations;
        this.activitiesManager = activitiesManager;
        this.sportsManager = sportsManager;
        this.memberManager = memberManager;
        this.context = context;
    }

    /**
     * Same wiring as the five-argument constructor, but without a Context, so context stays unset.
     */
    public ActivityPresenterOperationsImpl(ActivityViewOperations activityViewOperations, ActivitiesManager activitiesManager, SportsManager sportsManager, MemberManager memberManager) {
        this.activityViewOperations = activityViewOperations;
        this.activitiesManager = activitiesManager;
        this.sportsManager = sportsManager;
        this.memberManager = memberManager;
    }

    /**
     * Flattens resource types into one list for a picker. Each type adds a header wrapper (flag
     * true, carrying the type name), followed by one wrapper per resource (flag false, carrying
     * the resource). For type A with resources r1 and r2, and type B with none, the result is
     * None, A, r1, r2, B.
     */
    private ArrayList<ActivitiesResourcesWrapper> getResourcesWrapper(List<ActivityResourceType> resources) {
        ArrayList<ActivitiesResourcesWrapper> resourcesWrappers = new ArrayList<>();
        for (ActivityResourceType resourceType : resources) {
            ActivitiesResourcesWrapper wrapper = new ActivitiesResourcesWrapper(resourceType.getResourceTypeId(), resourceType.getResourceTypeName(), null, true);
            resourcesWrappers.add(wrapper);
            // A type without resources still keeps its header entry.
            if (resourceType != null && resourceType.getResources() != null && !resourceType.getResources().isEmpty()) {
                for (ActivityResource resource : resourceType.getResources()) {
                    wrapper = new ActivitiesResourcesWrapper(resourceType.getResourceTypeId(), null, resource, false);
                    resourcesWrappers.add(wrapper);
                }
            }
        }
        // "None" entry at the top lets the user clear the selected resource
        ActivityResource resource = new ActivityResource();
        resource.setResourceName("None");
        // Type id 0 is used here. manageResourcesCount treats a picked resource with id 0 as
        // clearing the player's resource.
        ActivitiesResourcesWrapper activitiesResourcesWrapper = new ActivitiesResourcesWrapper(0, null, resource, false);
        resourcesWrappers.add(0, activitiesResourcesWrapper);
        return resourcesWrappers;
    }

    @Override
    public void validateTrainer(Trainer trainer, int totalDurationInSelection, int selectedIndex) {
        if (trainer != null && trainer.getTrainerId() > 0) {
            if (trainer.getInterval() > totalDurationInSelection) {
                String messageToShow = "The trainer you selected needs to be booked for at least "
                        + trainer.getInterval() + " minutes. " + "Please increase the reservation duration to at least "
                        + trainer.getInterval() + " minutes to proceed or choose another trainer.";
                activityViewOperations.showError(messageToShow, false);
                activityViewOperations.resetTrainers();
            } else {
                activityViewOperations.onValidateTrainer(trainer, selectedIndex);
            }
        }
    }

    @Override
    public void getMemberSearched(int primaryMemberId, ArrayList<Member> activityPlayersFromDialog) {
        if (activityPlayersFromDialog != null && !activityPlayersFromDialog.isEmpty()) {
            // The snapshot is taken before clearing, so each member's earlier resource choice can
            // still be found by matching memberId to the old referenceId.
            ArrayList<PlayerActivity> previousList = new ArrayList<>(activityPlayers);
            activityPlayers.clear();
            for (Member member : activityPlayersFromDialog) {
                PlayerActivity playerActivity = member.activityPlayer();
                if (member.getMemberId() == primaryMemberId) {
                    playerActivity.setDeletable(false);
                }
                // If two earlier entries share the same id, the resource of the later one is kept.
                for (PlayerActivity activity : previousList) {
                    if (member.getMemberId() == activity.getReferenceId()) {
                        playerActivity.setResource(activity.getResource());
                    }
                }
                activityPlayers.add(playerActivity);
                activityViewOperations.showGuest(playerActivity);
            }
        }
    }

    @Override
    public void getPlayersForNewReservation(int primaryMemberId, ArrayList<Member> activityPlayersFromDialog) {
        if (activityPlayersFromDialog != null && !activityPlayersFromDialog.isEmpty()) {
            for (Member member : activityPlayersFromDialog) {
                PlayerActivity playerActivity = member.activityPlayer();
                if (member.getMemberId() == primaryMemberId) {
                    playerActivity.setDeletable(false);
                }
                activityPlayers.add(playerActivity);
                activityViewOperations.showGuest(playerActivity);
            }
        }
    }

    @Override
    public void getPlayersForEditReservation(Member member, ArrayList<PlayerActivity> playerActivityArrayList) {
        if (playerActivityArrayList != null && !playerActivityArrayList.isEmpty()) {
            for (PlayerActivity activity : playerActivityArrayList) {
                if (activity.getReferenceId() == member.getMemberId()) {
                    activity.setDeletable(true);
                } else {
                    activity.setDeletable(false);
                }
                activity.setNameClickAble(false);
                if (activity.getReferenceId() == member.getMemberId()) {
                    activity.setEditableResource(true);
                } else {
                    activity.setEditableResource(false);
                }
                activityPlayers.add(activity);
                activityViewOperations.showGuest(activity);
            }
        }
    }

    @Override
    public void getPlayersForSelfEdit(int memberId, ArrayList<PlayerActivity> activityPlayersFromDialog) {
        if (activityPlayersFromDialog != null && !activityPlayersFromDialog.isEmpty()) {
            for (PlayerActivity playerActivity : activityPlayersFromDialog) {
                if (playerActivity.getReferenceId() == memberId) {
                    playerActivity.setDeletable(false);
                }
                activityPlayers.add(playerActivity);
                activityViewOperations.showGuest(playerActivity);
            }
        }
    }

    @Override
    public void getPlayersForEditSecondaryMember(Member primaryMember, ArrayList<PlayerActivity> playerActivityArrayList) {
        if (playerActivityArrayList != null && !playerActivityArrayList.isEmpty()) {
            playerActivityArrayList.add(primaryMember.activityPlayer());
            for (PlayerActivity activity : playerActivityArrayList) {
                activity.setDeletable(false);
                activity.setNameClickAble(false);
                if (activity.getReferenceId() != primaryMember.getMemberId()) {
                    activity.setEditableResource(false);
                }
                activityPlayers.add(activity);
                activityViewOperations.showGuest(activity);
            }
        }
    }

    @Override
    public void getPlayersForViewReservation(ArrayList<PlayerActivity> playerArrayList) {
        if (playerArrayList != null && !playerArrayList.isEmpty()) {
            for (PlayerActivity activity : playerArrayList) {
                activity.setDeletable(false);
                activity.setNameClickAble(false);
                activity.setEditableResource(false);
                activityPlayers.add(activity);
                activityViewOperations.showGuest(activity);
            }
        }
    }

    @Override
    public void getResources(TextView clickedView, ArrayList<ActivityResourceType> resourceTypes) {
        if (resourceTypes != null && !resourceTypes.isEmpty()) {
            this.resources = resourceTypes;
            ArrayList<ActivitiesResourcesWrapper> wrapperArrayList = getResourcesWrapper(resourceTypes);
            activityViewOperations.showResources(clickedView, wrapperArrayList);
        }
    }

    @Override
    public void unblockActivityReservation(ActivityReservation reservation, SheetRequestHeader sheetRequestHeader) {
        SportsReservation sportsReservation = new SportsReservation(reservation);
        SportsReservationRequest request = new SportsReservationRequest();
        request.setReservation(sportsReservation);
        if (sheetRequestHeader != null) {
            request.setSheetRequestHeader(sheetRequestHeader);
            sportsManager.unlockForReservation(request, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.isValid();
                }
            });
        }
    }

    @Override
    public void updatePlayer(PlayerActivity playerActivity) {
    }

    @Override
    public void manageResourcesCount(TextView clickedView, ActivityResource activityResource, ArrayList<ActivityResourceType> resources) {
        PlayerActivity tag = (PlayerActivity) clickedView.getTag();
        // Give back the resource previously held by this player
        if (tag != null && tag.getResource() != null && resources != null && !resources.isEmpty() && activityResource != null && (activityResource.getResourceId() == 0 || activityResource.getAvailableCount() > 0)) {
            for (ActivityResourceType activityResourceType : resources) {
                if (activityResourceType.getResources() != null && !activityResourceType.getResources().isEmpty()) {
                    for (ActivityResource activityResource1 : activityResourceType.getResources()) {
                        // Entries with id 0 are skipped, so the None entry is never counted.
                        if (activityResource1.getResourceId() != 0) {
                            if (activityResource1.getResourceId() == tag.getResource().getResourceId()) {
                                activityResource1.setAvailableCount(activityResource1.getAvailableCount() + 1);
                            }
                        }
                    }
                }
            }
        }
        // A resource is taken only while its available count is above zero. With a count of zero
        // the player keeps the previous resource, which is then not released above.
        if (activityResource != null && activityResource.getResourceId() != 0 && activityResource.getAvailableCount() > 0) {
            activityResource.setAvailableCount(activityResource.getAvailableCount() - 1);
            PlayerActivity tagNew = (PlayerActivity) clickedView.getTag();
            tagNew.setResource(activityResource);
        } else if (activityResource != null && activityResource.getResourceId() == 0) {
            PlayerActivity tagNew = (PlayerActivity) clickedView.getTag();
            tagNew.setResource(null);
        }
        activityViewOperations.showResourcesText(clickedView, activityResource.getResourceName());
        activityViewOperations.hideResourcesPicker(clickedView);
    }

    @Override
    public void getSearchingCriteria(int primaryMemberId, ActivityReservation activityReservation, ActivityArea activityArea) {
        if (activityPlayers != null) {
            ArrayList<Member> members = new ArrayList<>();
            for (PlayerActivity activity : activityPlayers) {
                members.add(activity.getMember());
            }
            ActivityReservationMemberSearch activityReservationMemberSearch = new ActivityReservationMemberSearch(activityReservation);
            if (activityArea != null) {
                activityReservationMemberSearch.setAreaId(activityArea.getAreaId());
            }
            activityViewOperations.loadSearchedMembers(primaryMemberId, members, activityReservationMemberSearch);
        }
    }

    /**
     * Does nothing in this presenter.
     */
    @Override
    public void getSearchingCriteriaInsider(int primaryMemberId, ActivityReservation activityReservation, ActivityArea activityArea) {
    }

    @Override
    public void deletePlayer(PlayerActivity playerActivity) {
        if (!activityPlayers.isEmpty() && playerActivity != null) {
            Iterator<PlayerActivity> playerActivityIterator = activityPlayers.iterator();
            int index = 0;
            while (playerActivityIterator.hasNext()) {
                PlayerActivity activity = playerActivityIterator.next();
                if (activity.getReferenceId() == playerActivity.getReferenceId()) {
                    // Removing through the iterator, rather than the list, avoids a
                    // ConcurrentModificationException during the loop.
                    playerActivityIterator.remove();
                    activityViewOperations.removeGuest(index);
                    break;
                }
                index++;
            }
        }
    }

    @Override
    public boolean isMeExist(ActivityReservation reservation, int memberId) {
        if (reservation != null && reservation.getPlayers() != null) {
            for (PlayerActivity player : reservation.getPlayers()) {
                if (player.getReferenceId() == memberId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getActivityTypes(Activity activity) {
        ArrayList<ActivityReservationType> types = activity.getTypes();
        String[] types_names = null;
        int default_index = 0;
        if (types != null) {
            types_names = new String[activity.getTypes().size()];
            for (int index = 0; index < activity.getTypes().size(); index++) {
                types_names[index] = activity.getTypes().get(index).getReservationTypeName();
                if (activity.getTypes().get(index).isDefault()) {
                    default_index = index;
                }
            }
        }
        activityViewOperations.showActivityTypes(types_names, default_index);
    }

    @Override
    public int getDefaultActivityType(Activity activity) {
        int index = 0;
        for (ActivityReservationType type : activity.getTypes()) {
            if (type != null && type.isDefault()) {
                return index;
            }
            index++;
        }
        return 0;
    }

    @Override
    public void getActivityView(ActivityReservationViewSearchCriteria searchCriteria, int userId) {
        try {
            if (searchCriteria != null) {
                activityViewOperations.showLoaders();
            }
            sportsManager.getActivityReservationView(searchCriteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    activityViewOperations.hideLoaders();
                    if (!response.isValid()) {
                        activityViewOperations.showMessage(context.getString(R.string.str_some_thing_wrong));
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            activityViewOperations.showMessage(context.getString(R.string.str_some_thing_wrong));
        }
    }

    @Override
    public void getSlotDurationsArray(ArrayList<Integer> durationsArray) {
        if (durationsArray != null && !durationsArray.isEmpty()) {
            String[] durations = new String[durationsArray.size()];
            int index = 0;
            for (index = 0; index < durationsArray.size(); index++) {
                durations[index] = String.valueOf(durationsArray.get(index)) + " Mins";
            }
            activityViewOperations.showSlotDurations(durations);
        } else {
            activityViewOperations.showSlotDurations(null);
        }
    }

    @Override
    public void getNoOfIntervals(ActivityReservation activityReservation, ActivityArea activityArea, Object view) {
        activityViewOperations.showLoaders();
        ActivitiesReservationRequest reservationRequest = new ActivitiesReservationRequest();
        reservationRequest.setReservationActivities(activityReservation);
        ActivityAreaView activityAreaView = (ActivityAreaView) view;
        SheetRequestHeader sheetRequestHeader = activityAreaView.getSheetRequestHeader();
        reservationRequest.setSheetRequestHeader(sheetRequestHeader);
        activityAreaView.setActivityArea(activityArea);
        activityAreaView.setSheetRequestHeader(sheetRequestHeader);
        activitiesManager.getSlotDurations(reservationRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                activityViewOperations.hideLoaders();
                if (response.isValid()) {
                    // Unchecked cast: the payload is taken to be a list of integers.
                    ArrayList<Integer> durations = (ArrayList<Integer>) response.getResponse();
                    activityViewOperations.loadSlotDurations(durations);
                }
            }
        });
    }

    /**
     * Does nothing in this presenter.
     */
    @Override
    public void getAreas(ArrayList<ActivityArea> areas) {

    }

    @Override
    public void getAreasAvailableTimes(ArrayList<AvailableTime> availableTimes) {
    }

    @Override
    public void getAreasDurations(ArrayList<Integer> durations) {
    }

    @Override
    public void getTrainerNames(ArrayList<Trainer> trainerArrayList) {
        if (trainerArrayList != null && !trainerArrayList.isEmpty()) {
            String[] trainers = new String[trainerArrayList.size()];
            for (int index = 0; index < trainerArrayList.size(); index++) {
                trainers[index] = trainerArrayList.get(index).getTrainerName();
            }
            activityViewOperations.showTrainers(trainers);
        } else {
            activityViewOperations.resetTrainers();
        }
    }

    @Override
    public void getTrainersAvailableTimes(ArrayList<AvailableTime> times) {
    }

    @Override
    public void getTrainersDurations(ArrayList<Integer> durations) {

    }

    @Override
    public void lockAvailabilityCheck(int primaryMemberId, ActivityReservation activityReservation, ActivityAreaView activityAreaView) {
        SportsReservation sportsReservation = new SportsReservation(activityReservation);
        SportsReservationRequest request = new SportsReservationRequest();
        request.setReservation(sportsReservation);
        activityAreaView.getSheetRequestHeader().setClientId(Configuration.getInstance().getClient().getClientId());
        request.setSheetRequestHeader(activityAreaView.getSheetRequestHeader());
        // Check lock availability, then lock, then continue; trainers are loaded once all succeed
        sportsManager.checkReservationLockAvailability(request, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    Boolean check = (Boolean) response.getResponse();
                    if (check) {
                        sportsManager.lockForReservation(request, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                if (response.isValid()) {
                                    sportsManager.continueReservation(request, new OnFetchData() {
                                        @Override
                                        public void receivedData(Response response) {
                                            if (response.isValid()) {
                                                // This local shadows the outer check and holds the
                                                // continue step's answer.
                                                Boolean check = (Boolean) response.getResponse();
                                                if (!check) {
                                                    activityViewOperations.showError(response.getResponseMessage(), true);
                                                } else {
                                                    getAvailableTrainers(activityAreaView, activityReservation);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        activityViewOperations.showError(response.getResponseMessage(), true);
                    }
                }
            }
        });
    }

    @Override
    public void calculateTrainerTimeAndDuration(ArrayList<String> times, ArrayList<String> durations, ActivityReservation sportsReservation, String startTime, int interval) {
        int timeDifference = Utilities.getTimeDifference(sportsReservation.getReservationEndTime(), startTime);
        if (timeDifference >= interval) {
            times.add(startTime);
            // times.size() already counts the slot just added, so the first entry is one interval.
            durations.add(String.valueOf(times.size() * interval) + " Mins");
            String newTime = Utilities.addMinutesInCurrentTime(startTime, String.valueOf(interval));
            calculateTrainerTimeAndDuration(times, durations, sportsReservation, newTime, interval);
        }
        // Each recursion level sends both lists on its way out, so the view receives the same full
        // lists once per level.
        activityViewOperations.loadTrainerDurations(durations);
        activityViewOperations.loadTrainerFrom(times);
    }

    @Override
    public void getAvailableTrainers(ActivityAreaView activityAreaView, ActivityReservation activityReservation) {
        activityViewOperations.showLoaders();
        RequestHeader requestHeader = new RequestHeader(activityAreaView.getSheetRequestHeader().getMemberId());
        SportsReservationRequestTrainer sportsReservationRequest = new SportsReservationRequestTrainer();
        sportsReservationRequest.setReservationActivities(activityReservation);
        sportsReservationRequest.setRequestHeader(requestHeader);
        activitiesManager.loadTrainers(sportsReservationRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                activityViewOperations.hideLoaders();
                if (response.isValid()) {
                    // The reply's list is changed in place by the insert below.
                    ArrayList<Trainer> trainers = (ArrayList<Trainer>) response.getResponse();
                    if (trainers == null || trainers.isEmpty()) {
                        activityViewOperations.loadTrainers(null);
                    } else {
                        // Empty trainer placeholder as the first entry
                        trainers.add(0, new Trainer());
                        activityViewOperations.loadTrainers(trainers);
                    }
                }
            }
        });
    }

    @Override
    public void createReservation(ActivityReservation activityReservation) {

    }

    @Override
    public void getTrainerFromValues(ArrayList<String> trainerFrom) {
        if (trainerFrom != null && !trainerFrom.isEmpty()) {
            String[] trainerFromValues = new String[trainerFrom.size()];
            for (int index = 0; index < trainerFrom.size(); index++) {
                trainerFromValues[index] = trainerFrom.get(index);
            }
            activityViewOperations.showTrainersAvailableTimes(trainerFromValues);
        } else {
            activityViewOperations.resetTrainersAvailableTimes();
        }
    }

    @Override
    public void getTrainerDurations(ArrayList<String> durations) {
        if (durations != null && !durations.isEmpty()) {
            String[] durationValues = new String[durations.size()];
            for (int index = 0; index < durations.size(); index++) {
                durationValues[index] = durations.get(index);
            }
            activityViewOperations.showTrainersDurations(durationValues);
        } else {
            activityViewOperations.resetTrainerDurations();
        }
    }

    @Override
    public void checkAvailabilityReservationLock(ActivityReservation reservation, String endTime, ActivityAreaView activityAreaView) {
        final String time = reservation.getReservationEndTime();
        reservation.setReservationEndTime(Utilities.addMinutesInCurrentTime(reservation.getReservationStartTime(), endTime));
        ActivitiesReservationRequest activitiesReservationRequest = new ActivitiesReservationRequest();
        activitiesReservationRequest.setSheetRequestHeader(activityAreaView.getSheetRequestHeader());
        activitiesReservationRequest.setReservationActivities(reservation);
        activitiesManager.checkDurationAvailability(activitiesReservationRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The Boolean cast expects a non-null payload whenever the response is valid. An
                // invalid response takes the restore branch.
                if (response.isValid() && (Boolean) response.getResponse()) {
                    getAvailableTrainers(activityAreaView, reservation);
                } else {
                    // Restore the previous end time when the new duration is not available
                    reservation.setReservationEndTime(time);
                    activityViewOperations.resetSlotDurations();
                }
            }
        });
    }
}
