/*
 * Acts as the presenter for the activity reservation screen. It asks the sports and member
 * managers for data, turns the replies into arrays and lists, and pushes them to the view
 * interface through show, load and reset calls. Its main shared state is activityPlayers, the list
 * of player rows. Each getPlayersFor... method clears and rebuilds that list, while deletePlayer,
 * updatePlayer and the search methods read or change it, and its order matches the view's guest
 * rows. getActivityView drives the screen: its callback passes the reply to handleActivityView,
 * stores the criteria as JSON and turns unblocking on or off. Dependants loaded by
 * getSearchingCriteriaInsider, together with the allow-dependants property, decide which first row
 * may not be deleted.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.activities.ActivitiesManager;
import com.normevo.ccreakta.dao.activities.ActivitiesReservationRequest;
import com.normevo.ccreakta.dao.activities.ActivitiesResourcesWrapper;
import com.normevo.ccreakta.dao.activities.Activity;
import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityAreaView;
import com.normevo.ccreakta.dao.activities.ActivityProperties;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivityReservationMemberSearch;
import com.normevo.ccreakta.dao.activities.ActivityReservationType;
import com.normevo.ccreakta.dao.activities.ActivityResource;
import com.normevo.ccreakta.dao.activities.ActivityResourceType;
import com.normevo.ccreakta.dao.activities.PlayerActivity;
import com.normevo.ccreakta.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.ccreakta.dao.activities.Trainer;
import com.normevo.ccreakta.dao.activities.extend.ActivityReservationView;
import com.normevo.ccreakta.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.ccreakta.dao.activities.extend.AvailableTime;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.sports.SportsManager;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance holds the screen's mutable state: players, dependants, last criteria, the override
 * flag and the unblock flag. The load callbacks and the later picker and player calls must
 * therefore reach the same instance for that state to line up.
 */
@Instrumented
public class ActivityPresenterOperationsImplExtended implements ActivityPresenterOperations {

    /**
     * Working list of player rows. Position i matches the view's guest row i, and deletePlayer
     * relies on this when it removes both by the same index.
     */
    public ArrayList<PlayerActivity> activityPlayers = new ArrayList<>();
    ActivityProperties properties;
    ActivityViewOperationsExtended activityViewOperations;
    ActivitiesManager activitiesManager;
    SportsManager sportsManager;
    private final MemberManager memberManager;
    /**
     * Holds the resource types last handed to getResources; a null or empty list there does not
     * replace it.
     */
    private ArrayList<ActivityResourceType> resources;
    private Context context;
    /**
     * Compared with the first row's reference id in enforceAllowDependants, and copied by the
     * search methods into reservations whose member id is 0.
     */
    private int memberId;
    /**
     * Copied from each loaded view. While it is true, the area, time and duration pickers are not
     * opened on their normal paths, but empty pickers are still shown on error paths.
     */
    private boolean multipleOverrideTimes;

    /**
     * JSON form of the search criteria. It is set from the first request, then replaced after
     * every valid reply, and handed back to the view when a reply has no data.
     */
    private String oldCriteria = null;

    /**
     * Members returned by getSearchingCriteriaInsider. It stays null until that reply arrives, and
     * until then validDependant returns false for every id.
     */
    private ArrayList<Member> dependants;
    /**
     * Starts true. getActivityView sets it false after a failed load, so
     * unblockActivityReservation then sends nothing until a later valid load sets it true again.
     */
    private boolean unblockEnabled = true;

    public ActivityPresenterOperationsImplExtended(Context context, ActivityViewOperationsExtended activityViewOperations, ActivitiesManager activitiesManager, SportsManager sportsManager, MemberManager memberManager, ActivityProperties properties, int memberId) {
        this.activityViewOperations = activityViewOperations;
        this.activitiesManager = activitiesManager;
        this.sportsManager = sportsManager;
        this.memberManager = memberManager;
        this.context = context;
        this.properties = properties;
        this.memberId = memberId;
    }

    /**
     * Leaves context and properties null and memberId at 0. Methods that read properties or
     * context, such as getActivityView and the player builders, therefore need the other
     * constructor.
     */
    public ActivityPresenterOperationsImplExtended(ActivityViewOperationsExtended activityViewOperations, ActivitiesManager activitiesManager, SportsManager sportsManager, MemberManager memberManager) {
        this.activityViewOperations = activityViewOperations;
        this.activitiesManager = activitiesManager;
        this.sportsManager = sportsManager;
        this.memberManager = memberManager;
    }

    /**
     * Flattens the resource types into one picker list: a header row per type, with no resource
     * and the header flag true, followed by one row per resource of that type. For example, type A
     * with r1 and r2 plus type B with r3 gives [None, A header, r1, r2, B header, r3].
     */
    private ArrayList<ActivitiesResourcesWrapper> getResourcesWrapper(List<ActivityResourceType> activityResourceTypes) {
        ArrayList<ActivitiesResourcesWrapper> wrapperArrayList = new ArrayList<>();
        for (ActivityResourceType resourceType : activityResourceTypes) {
            wrapperArrayList.add(new ActivitiesResourcesWrapper(resourceType.getResourceTypeId(), resourceType.getResourceTypeName(), null, true));
            if (resourceType != null && resourceType.getResources() != null && !resourceType.getResources().isEmpty()) {
                for (ActivityResource activityResource : resourceType.getResources()) {
                    wrapperArrayList.add(new ActivitiesResourcesWrapper(resourceType.getResourceTypeId(), null, activityResource, false));
                }
            }
        }
        // The "None" choice is built with type id 0 and inserted at index 0 after the loop, so it
        // always comes ahead of every header.
        ActivityResource activityResource = new ActivityResource();
        activityResource.setResourceName("None");
        wrapperArrayList.add(0, new ActivitiesResourcesWrapper(0, null, activityResource, false));
        return wrapperArrayList;
    }

    /**
     * This method is used to handle the activities areas on timesheet view.
     */
    private void handleActivityView(Object response, ActivityReservationViewSearchCriteria criteria) {
        // Casts the reply to ActivityReservationView. Any exception, including a failed cast, is
        // logged, and the view updates left in the block are skipped. Each section either loads
        // data or resets its part of the view, so values from an earlier load do not linger.
        try {
            ActivityReservationView activitiesView = (ActivityReservationView) response;
            // Set before the view is loaded, so picker methods called from those loads already see
            // this reply's value.
            multipleOverrideTimes = activitiesView.isMultipleOverrideTimes();
            if (activitiesView.getActivityAreas() != null && !activitiesView.getActivityAreas().isEmpty()) {
                if (properties.isShowTrainers()) {
                    // Inserts a blank area at index 0 of the reply's own list when trainers are
                    // shown, so loadAreas gets an empty first entry.
                    activitiesView.getActivityAreas().add(0, new ActivityArea());
                }
                activityViewOperations.loadAreas(activitiesView.getActivityAreas());
            } else {
                activityViewOperations.resetActivityAreas();
            }
            ArrayList<AvailableTime> typingAreas;
            // Only entries with an area start time are kept. For example, entries with start times
            // 9:00, null and 9:30 load two times; if none remain, the area times are reset.
            if (activitiesView.getAvailableTimes() != null && !activitiesView.getAvailableTimes().isEmpty()) {
                typingAreas = new ArrayList<>();
                for (AvailableTime availableTime : activitiesView.getAvailableTimes()) {
                    if (availableTime.getStartTime() != null) {
                        typingAreas.add(availableTime);
                    }
                }
                if (!typingAreas.isEmpty()) {
                    activityViewOperations.loadAreaAvailableTimes(typingAreas);
                } else {
                    activityViewOperations.resetAreaAvailableTimes();
                }
            } else {
                activityViewOperations.resetAreaAvailableTimes();
            }
            if (activitiesView.getDurationList() != null && !activitiesView.getDurationList().isEmpty()) {
                activityViewOperations.loadAreaDurationList(activitiesView.getDurationList());
            } else {
                activityViewOperations.resetAreaDurationList();
            }
            if (activitiesView.getResourceTypes() != null && !activitiesView.getResourceTypes().isEmpty()) {
                activityViewOperations.loadActivityResourceType(activitiesView.getResourceTypes());
            } else {
                activityViewOperations.hideResources();
            }
            if (activitiesView.getTrainers() != null && !activitiesView.getTrainers().isEmpty()) {
                // A blank Trainer is inserted at index 0 of the reply's list, as with the blank
                // area above; an empty or null trainer list leaves the trainer view as it was.
                activitiesView.getTrainers().add(0, new Trainer());
                activityViewOperations.loadTrainers(activitiesView.getTrainers());
            }
            // Filters the same available-times list a second time, now on the trainer start time.
            // One entry can therefore feed the area list, the trainer list or both.
            if (activitiesView.getAvailableTimes() != null && !activitiesView.getAvailableTimes().isEmpty()) {
                typingAreas = new ArrayList<>();
                for (AvailableTime availableTime : activitiesView.getAvailableTimes()) {
                    if (availableTime.getTrainerStartTime() != null) {
                        typingAreas.add(availableTime);
                    }
                }
                if (!typingAreas.isEmpty()) {
                    activityViewOperations.loadTrainerAvailableTimes(typingAreas);
                } else {
                    activityViewOperations.resetTrainersAvailableTimes();
                }
            } else {
                activityViewOperations.resetTrainersAvailableTimes();
            }
            if (activitiesView.getTrainerDurationList() != null && !activitiesView.getTrainerDurationList().isEmpty()) {
                activityViewOperations.loadTrainersDurations(activitiesView.getTrainerDurationList());
            } else {
                activityViewOperations.resetTrainerDurations();
            }

            // Default reservation and trainer durations are pushed only when the criteria say the
            // request came from the sheet.
            if (criteria.isFromSheet()) {
                activityViewOperations.setReservationDefaultDuration(activitiesView.getDefaultReservationDuration(), activitiesView.getDefaultTrainerDuration());
            }


        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * This method is used to verify the dependants at the ownership of an activity added.
     */
    private boolean validDependant(int referenceId, ArrayList<Member> members) {
        // Scans for a member whose id equals referenceId, skipping null entries and null ids. A
        // null list, no match or an exception during the scan all give false.
        if (members != null) {
            try {
                for (Member member : members) {
                    if (member != null && member.getMemberId() != null && member.getMemberId() == referenceId) {
                        return true;
                    }
                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
        return false;
    }

    /**
     * Has no body in this class; the other empty overrides below likewise do nothing when called.
     */
    @Override
    public void calculateTrainerTimeAndDuration(ArrayList<String> timeList, ArrayList<String> durations, ActivityReservation reservation, String trainerStart, int position) {

    }

    @Override
    @Deprecated
    public void checkAvailabilityReservationLock(ActivityReservation activityReservation, String rightLeftLabel, ActivityAreaView callerPage) {

    }

    @Override
    public void createReservation(ActivityReservation activityReservation) {

    }

    @Override
    public void deletePlayer(PlayerActivity playerActivity) {
        // An empty list or a null argument returns at once, leaving the list and the view
        // unchanged.
        if (activityPlayers.isEmpty() || playerActivity == null) {
            return;
        }
        // index follows the row position, so the view removes the guest at the same place the list
        // does.
        int index = 0;
        for (PlayerActivity tempPlayerActivity : activityPlayers) {
            if (tempPlayerActivity.getReferenceId() == playerActivity.getReferenceId()) {
                // Only the first row with a matching reference id is removed. The loop breaks
                // right after, so the for-each does not continue over the changed list, which
                // would throw ConcurrentModificationException.
                activityPlayers.remove(tempPlayerActivity);
                activityViewOperations.removeGuest(index);
                break;
            }
            index++;
        }
    }

    public void enforceAllowDependants() {
        try {
            // Acts only when dependants have been loaded and at least one player row exists, and
            // it only looks at the first row.
            if (dependants != null && !dependants.isEmpty() && activityPlayers != null && !activityPlayers.isEmpty()) {
                PlayerActivity playerActivity = activityPlayers.get(0);

                // If self id or a dependant and allow dependents enabled then the first row cannot be deleted.
                if ((playerActivity.getReferenceId() == memberId && properties.isAllowDependentsWithoutOwner()) || (validDependant(playerActivity.getReferenceId(), dependants) && properties.isAllowDependentsWithoutOwner())) {
                    playerActivity.setDeletable(false);
                }
                // The view is refreshed for the first row whenever that row is undeletable,
                // including when it was already locked before this call.
                if (!playerActivity.isDeletable()) {
                    activityViewOperations.showGuestUpdate(playerActivity, null);
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void getActivityTypes(Activity activity) {
        // types stays null when the activity has no type list, and the view then gets null with
        // index 0. If more than one type is marked default, the later one wins: defaults at
        // positions 1 and 2 give 2.
        String[] types = null;
        int defaultIndex = 0;
        if (activity.getTypes() != null) {
            types = new String[activity.getTypes().size()];
            for (int x = 0; x < activity.getTypes().size(); x++) {
                types[x] = activity.getTypes().get(x).getReservationTypeName();
                if (activity.getTypes().get(x).isDefault()) {
                    defaultIndex = x;
                }
            }
        }
        activityViewOperations.showActivityTypes(types, defaultIndex);
    }

    @Override
    public void getActivityView(final ActivityReservationViewSearchCriteria criteria, int callerPage) {
        try {
            // oldCriteria is filled from the request only when it is still empty, so there is
            // criteria JSON to hand back even if the very first load fails.
            if (criteria != null && oldCriteria == null) {
                Gson gson = new Gson();
                oldCriteria = GsonInstrumentation.toJson(gson, criteria);
            }
            // showLoaders is matched by hideLoaders at the start of the callback, which runs for
            // valid and invalid replies alike.
            activityViewOperations.showLoaders();
            sportsManager.getActivityReservationView(criteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    activityViewOperations.hideLoaders();
                    if (response.isValid() && response.getResponse() != null) {
                        handleActivityView(response.getResponse(), criteria);
                        activityViewOperations.setPreviousTime(criteria.getStartTime());
                        // Stored as old criteria only when response is valid.
                        Gson gson = new Gson();
                        oldCriteria = GsonInstrumentation.toJson(gson, criteria);

                        Log.e(getClass().getSimpleName(), "Criteria Found");
                        // Dependants are requested from the view only when the property lets
                        // dependants book without the owner.
                        if (properties.isAllowDependentsWithoutOwner()) {
                            activityViewOperations.loadDependants();
                        }
                        setUnblockEnabled(true);
                    } else {
                        // A reply with no data passes the last stored criteria JSON and the server
                        // message to the view. An invalid reply that still carries data gets the
                        // generic error text instead. Both cases turn unblocking off.
                        if (response.getResponse() == null) {
                            Log.e(getClass().getSimpleName(), "Criteria Not Found");
                            activityViewOperations.showMessageDialogWithNavigation(oldCriteria, response.getResponseMessage());
                        } else {
                            activityViewOperations.showMessageDialogWithNavigation(context.getString(R.string.str_some_thing_wrong));
                        }
                        setUnblockEnabled(false);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the request are logged and shown as the generic
            // error; the unblock flag is not changed on this path.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            activityViewOperations.showMessageDialogWithNavigation(context.getString(R.string.str_some_thing_wrong));
        }

    }

    @Override
    public void getAreas(ArrayList<ActivityArea> areas) {
        // Builds one name per area, in list order. An exception, for example from a null list, is
        // logged and an empty picker is shown even when multiple override times are on.
        String[] areaNames;
        try {
            areaNames = new String[areas.size()];
            int index = 0;
            for (ActivityArea activityArea : areas) {
                areaNames[index] = activityArea.getAreaName();
                index++;
            }

            //Skip the picker if multiple override times are enabled.
            if (!multipleOverrideTimes) {
                activityViewOperations.showAreasPicker(areaNames);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            areaNames = new String[0];
            activityViewOperations.showAreasPicker(areaNames);
        }
    }

    @Override
    public void getAreasAvailableTimes(ArrayList<AvailableTime> availableTimes) {
        String[] availableTimeArray;
        try {
            // Collects only non-null start times, in order. When none remain, an empty picker is
            // still shown whatever the override flag says.
            ArrayList<String> areaAvailableTimes = new ArrayList<>();
            for (AvailableTime availableTime : availableTimes) {
                if (availableTime.getStartTime() != null) {
                    areaAvailableTimes.add(availableTime.getStartTime());
                }
            }
            if (!areaAvailableTimes.isEmpty()) {
                availableTimeArray = new String[areaAvailableTimes.size()];
                for (int x = 0; x < areaAvailableTimes.size(); x++) {
                    availableTimeArray[x] = areaAvailableTimes.get(x);
                }
                //Skip the picker if multiple override times are enabled.
                if (!multipleOverrideTimes) {
                    activityViewOperations.showAreaAvailableTimesPicker(availableTimeArray);
                }
            } else {
                availableTimeArray = new String[]{};
                activityViewOperations.showAreaAvailableTimesPicker(availableTimeArray);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            availableTimeArray = new String[0];
            activityViewOperations.showAreaAvailableTimesPicker(availableTimeArray);
        }
    }

    @Override
    public void getAreasDurations(ArrayList<Integer> durations) {
        String[] durationList;
        try {
            int index = 0;
            durationList = new String[durations.size()];
            for (Integer duration : durations) {
                // Each duration becomes a label such as 30 giving "30 Mins". A null entry fails to
                // unbox, and the catch then shows an empty picker.
                String durationString = Integer.toString(duration) + " Mins";
                durationList[index] = durationString;
                index++;
            }
            //Skip the picker if multiple override times are enabled.
            if (!multipleOverrideTimes) {
                activityViewOperations.showAreaDurations(durationList);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            durationList = new String[0];
            activityViewOperations.showAreaDurations(durationList);
        }
    }

    @Override
    @Deprecated
    public void getAvailableTrainers(ActivityAreaView callerPage, ActivityReservation reservation) {

    }

    @Override
    public int getDefaultActivityType(Activity activity) {
        // Returns the position of the first default type. With no default, or an empty list, it
        // returns 0, the same value a default in first place gives. Null entries are skipped but
        // still counted in the position.
        int defaultIndex = 0;
        for (ActivityReservationType type : activity.getTypes()) {
            if (type != null && type.isDefault()) {
                return defaultIndex;
            }
            defaultIndex++;
        }
        return 0;
    }

    public int getMemberId() {
        return memberId;
    }

    /**
     * Changing it affects which id the search methods copy into reservations whose member id is 0,
     * and which first row enforceAllowDependants protects.
     */
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }


    /**
     * This method is used to put the searched members in the activity added as an activity reservation.
     */
    @Override
    public void getMemberSearched(int referenceId, ArrayList<Member> members) {
        // A null or empty result leaves the current players and the view untouched.
        if (members == null || members.isEmpty()) {
            return;
        }
        // Copies the current rows before clearing, so each returned member can take back the
        // resource chosen for it earlier.
        ArrayList<PlayerActivity> existingActivityPlayers = new ArrayList<>(activityPlayers);
        activityPlayers.clear();
        activityViewOperations.clearPlayersArray();
        int index = 0;
        for (Member member : members) {
            PlayerActivity tempPlayerActivity = member.activityPlayer();

            // The member equal to referenceId is locked when dependants may book without the
            // owner.
            if (member.getMemberId() == referenceId && properties.isAllowDependentsWithoutOwner()) {
                tempPlayerActivity.setDeletable(false);
            }

            if (dependants != null && validDependant(member.getMemberId(), dependants) && properties.isAllowDependentsWithoutOwner() && index == 0) {
                tempPlayerActivity.setDeletable(false);
            }

            // Row 0 is always locked, whatever the checks above decided, so the first player can
            // never be deleted from a search result.
            if (index == 0) {
                tempPlayerActivity.setDeletable(false);
            }

            /*
              Keep the previously selected resources of existing players.
             */
            for (PlayerActivity playerActivity : existingActivityPlayers) {
                // Matches member id against reference id. If several old rows match, the resource
                // of the last one in the copy is the one kept.
                if (member.getMemberId() == playerActivity.getReferenceId()) {
                    tempPlayerActivity.setResource(playerActivity.getResource());
                }
            }

            activityPlayers.add(tempPlayerActivity);
            activityViewOperations.showGuest(tempPlayerActivity);
            index++;
        }
    }

    @Override
    @Deprecated
    public void getNoOfIntervals(ActivityReservation activityReservation, ActivityArea activityArea, Object view) {

    }

    @Override
    public void getPlayersForEditReservation(Member tempMember, ArrayList<PlayerActivity> playerActivities) {
        // Only the row whose reference id equals tempMember's id can be deleted or have its
        // resource changed, and every name is made unclickable. For example, rows 5 and 9 with
        // tempMember 9: row 9 is deletable with an editable resource, and row 5 is neither.
        if (playerActivities == null || playerActivities.isEmpty()) {
            return;
        }
        activityPlayers.clear();
        activityViewOperations.clearAllMembers();
        for (PlayerActivity playerActivity : playerActivities) {
            if (playerActivity.getReferenceId() == tempMember.getMemberId()) {
                playerActivity.setDeletable(true);
            } else {
                playerActivity.setDeletable(false);
            }
            playerActivity.setNameClickAble(false);

            //Only let others to edit my own.
            if (playerActivity.getReferenceId() == tempMember.getMemberId()) {
                playerActivity.setEditableResource(true);
            } else {
                playerActivity.setEditableResource(false);
            }
            activityPlayers.add(playerActivity);
            activityViewOperations.showGuest(playerActivity);
        }
    }

    @Override
    public void getPlayersForEditSecondaryMember(Member tempMember, ArrayList<PlayerActivity> playerActivities) {
        if (playerActivities == null || playerActivities.isEmpty()) {
            return;
        }
        activityPlayers.clear();
        activityViewOperations.clearAllMembers();
        // The member's own row is appended to the caller's list, so that list grows by one and the
        // own row comes last.
        PlayerActivity selfPlayerActivity = tempMember.activityPlayer();
        playerActivities.add(selfPlayerActivity);

        for (PlayerActivity playerActivity : playerActivities) {
            // Every row is locked and its name made unclickable. Only rows for other members have
            // resource editing turned off; the own row keeps whatever flag activityPlayer() gave
            // it.
            playerActivity.setDeletable(false);
            playerActivity.setNameClickAble(false);
            //Only let others to edit my own.
            if (playerActivity.getReferenceId() != tempMember.getMemberId()) {
                playerActivity.setEditableResource(false);
            }
            activityPlayers.add(playerActivity);
            activityViewOperations.showGuest(playerActivity);
        }
    }

    @Override
    public void getPlayersForNewReservation(int referenceMemberId, ArrayList<Member> playerActivities) {

        if (playerActivities == null || playerActivities.isEmpty()) {
            return;
        }
        activityPlayers.clear();
        activityViewOperations.clearAllMembers();
        int index = 0;
        for (Member member : playerActivities) {
            PlayerActivity tempPlayerActivity = member.activityPlayer();
            // The first member is always locked, and the member equal to referenceMemberId is also
            // locked when dependants may book without the owner. For example, members 7, 3 and 4
            // with reference 3 and the property on lock rows 7 and 3, and leave 4 as built.
            if ((member.getMemberId() == referenceMemberId && properties.isAllowDependentsWithoutOwner()) || index == 0) {
                tempPlayerActivity.setDeletable(false);
            }
            activityPlayers.add(tempPlayerActivity);
            activityViewOperations.showGuest(tempPlayerActivity);
            index++;
        }
    }


    @Override
    public void getPlayersForSelfEdit(int referenceMemberId, ArrayList<PlayerActivity> playerActivities) {

        if (playerActivities == null || playerActivities.isEmpty()) {
            return;
        }
        activityPlayers.clear();
        activityViewOperations.clearAllMembers();
        int index = 0;
        for (PlayerActivity playerActivity : playerActivities) {
            // Both branches lock only row 0, so the first row always ends undeletable and later
            // rows keep the deletable flag they arrived with. validDependant returns false while
            // dependants is null.
            if ((playerActivity.getReferenceId() == referenceMemberId && properties.isAllowDependentsWithoutOwner() && index == 0) || (validDependant(playerActivity.getReferenceId(), dependants) && properties.isAllowDependentsWithoutOwner() && index == 0)) {
                playerActivity.setDeletable(false);
            } else if (index == 0) {
                playerActivity.setDeletable(false);
            }
            activityPlayers.add(playerActivity);
            activityViewOperations.showGuest(playerActivity);
            index++;
        }
    }

    @Override
    public void getPlayersForViewReservation(ArrayList<PlayerActivity> players) {
        if (players == null || players.isEmpty()) {
            return;
        }
        activityPlayers.clear();
        activityViewOperations.clearAllMembers();
        for (PlayerActivity playerActivity : players) {
            // In view mode, every row is locked, has an unclickable name and a fixed resource.
            playerActivity.setDeletable(false);
            playerActivity.setNameClickAble(false);
            playerActivity.setEditableResource(false);
            activityPlayers.add(playerActivity);
            activityViewOperations.showGuest(playerActivity);
        }
    }

    @Override
    public void getResources(TextView view, ArrayList<ActivityResourceType> activityResourceTypes) {
        // A null or empty list returns without opening the picker and without replacing the stored
        // resources.
        if (activityResourceTypes == null || activityResourceTypes.isEmpty()) {
            return;
        }
        resources = activityResourceTypes;
        activityViewOperations.showResources(view, getResourcesWrapper(activityResourceTypes));
    }

    @Override
    public void getSearchingCriteria(int referenceId, ActivityReservation activityReservation, ActivityArea activityArea) {
        // Only reference ids above 1 start a search; 0 or 1 do nothing.
        if (referenceId > 1 && activityPlayers != null) {
            ArrayList<Member> existingMembers = new ArrayList<>();
            for (PlayerActivity playerActivity : activityPlayers) {
                // The current rows are passed as existing members, so the search is told who has
                // already been added.
                existingMembers.add(playerActivity.getMember());
            }

            /*
            since when we create a new activity reservation. memberid is not set.
             */
            if (activityReservation.getMemberId() != null && activityReservation.getMemberId() == 0) {
                activityReservation.setMemberId(getMemberId());
            }

            // The search object is built from the reservation after its member id has been filled
            // in above.
            ActivityReservationMemberSearch activityReservationMemberSearch = new ActivityReservationMemberSearch(activityReservation);
            if (activityArea != null) {
                activityReservationMemberSearch.setAreaId(activityArea.getAreaId());
            }
            activityViewOperations.loadSearchedMembers(referenceId, existingMembers, activityReservationMemberSearch);
        }
    }

    @Override
    public void getSearchingCriteriaInsider(int referenceId, ActivityReservation activityReservation, ActivityArea area) {
        // Builds the same search as getSearchingCriteria, but sends it itself through
        // memberManager and keeps the reply as the dependants list instead of handing the criteria
        // to the view.
        if (activityPlayers != null) {
            ArrayList<Member> existingMembers = new ArrayList<>();
            for (PlayerActivity playerActivity : activityPlayers) {
                existingMembers.add(playerActivity.getMember());
            }

            /*
            since when we create a new activity reservation. memberid is not set.
             */
            if (activityReservation.getMemberId() != null && activityReservation.getMemberId() == 0) {
                activityReservation.setMemberId(getMemberId());
            }

            ActivityReservationMemberSearch activityReservationMemberSearch = new ActivityReservationMemberSearch(activityReservation);
            if (area != null) {
                activityReservationMemberSearch.setAreaId(area.getAreaId());
            }

            activityReservationMemberSearch.setReferenceId(23);

            ReservationActivitiesMemberSearchRequest request = new ReservationActivitiesMemberSearchRequest();
            request.setResActivitiesMemberSearch(activityReservationMemberSearch);

            activityViewOperations.showLoaders();
            memberManager.loadMembersForActivityReservation(request, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    activityViewOperations.hideLoaders();
                    if (response.isValid() && response.getResponse() != null) {
                        // Only a valid reply that is a List replaces dependants and is persisted
                        // by the view. Any other reply keeps the previous dependants.
                        if (response.getResponse() instanceof List) {
                            ArrayList<Member> tempMembers = (ArrayList<Member>) response.getResponse();
                            if (tempMembers != null) {
                                dependants = tempMembers;
                                if (dependants != null) {
                                    activityViewOperations.persistDependants(dependants);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getSlotDurationsArray(ArrayList<Integer> durations) {

    }

    @Override
    public void getTrainerDurations(ArrayList<String> durations) {
        String[] durationArray;
        // A null or empty list resets the trainer durations instead of showing an empty picker.
        if (durations != null && !durations.isEmpty()) {
            durationArray = new String[durations.size()];
            for (int x = 0; x < durations.size(); x++) {
                durationArray[x] = durations.get(x);
            }
            activityViewOperations.showTrainersDurations(durationArray);
        } else {
            activityViewOperations.resetTrainerDurations();
        }

    }

    @Override
    public void getTrainerFromValues(ArrayList<String> startValues) {
        String[] trainerStartValues;
        // Copies the start values in order. A null or empty list resets the trainer times instead.
        if (startValues != null && !startValues.isEmpty()) {
            trainerStartValues = new String[startValues.size()];
            for (int x = 0; x < startValues.size(); x++) {
                trainerStartValues[x] = startValues.get(x);
            }
            activityViewOperations.showTrainersAvailableTimes(trainerStartValues);
        } else {
            activityViewOperations.resetTrainersAvailableTimes();
        }
    }

    @Override
    public void getTrainerNames(ArrayList<Trainer> trainers) {
        String[] trainersString;
        // Uses one name per trainer, including the blank Trainer added in handleActivityView if
        // that list is passed here. A null or empty list resets the trainers.
        if (trainers != null && !trainers.isEmpty()) {
            trainersString = new String[trainers.size()];
            for (int x = 0; x < trainers.size(); x++) {
                trainersString[x] = trainers.get(x).getTrainerName();
            }
            activityViewOperations.showTrainers(trainersString);
        } else {
            activityViewOperations.resetTrainers();
        }
    }

    @Override
    public void getTrainersAvailableTimes(ArrayList<AvailableTime> availableTimes) {
        String[] availableTimeArray;
        try {
            // Works like getAreasAvailableTimes, but on trainer start times and with no
            // override-flag check. The picker is always shown, empty when nothing matches or when
            // an exception occurs.
            ArrayList<String> areaAvailableTimes = new ArrayList<>();
            for (AvailableTime availableTime : availableTimes) {
                if (availableTime.getTrainerStartTime() != null) {
                    areaAvailableTimes.add(availableTime.getTrainerStartTime());
                }
            }

            if (!areaAvailableTimes.isEmpty()) {
                availableTimeArray = new String[areaAvailableTimes.size()];
                for (int x = 0; x < areaAvailableTimes.size(); x++) {
                    availableTimeArray[x] = areaAvailableTimes.get(x);
                }
                activityViewOperations.showTrainersAvailableTimes(availableTimeArray);
            } else {
                availableTimeArray = new String[]{};
                activityViewOperations.showTrainersAvailableTimes(availableTimeArray);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            availableTimeArray = new String[]{};
            activityViewOperations.showTrainersAvailableTimes(availableTimeArray);
        }
    }

    @Override
    public void getTrainersDurations(ArrayList<Integer> durations) {
        String[] durationList;
        try {
            int index = 0;
            // Unlike getAreasDurations, the picker is shown for an empty list too, and 45 becomes
            // "45 Mins". A null list or a null entry throws, and the catch shows an empty picker.
            int size = durations.size();
            durationList = new String[size];
            for (Integer duration : durations) {
                String durationString = duration + " Mins";
                durationList[index] = durationString;
                index++;
            }
            if (size > 0) {
                activityViewOperations.showTrainersDurations(durationList);
            } else {
                activityViewOperations.showTrainersDurations(new String[0]);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            durationList = new String[0];
            activityViewOperations.showTrainersDurations(durationList);
        }
    }

    @Override
    public boolean isMeExist(ActivityReservation activityReservation, int memberId) {
        // Returns true as soon as one player's reference id equals memberId. A null reservation or
        // a null player list gives false.
        if (activityReservation != null && activityReservation.getPlayers() != null) {
            for (PlayerActivity playerActivity : activityReservation.getPlayers()) {
                if (playerActivity.getReferenceId() == memberId) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isUnblockEnabled() {
        return unblockEnabled;
    }

    public void setUnblockEnabled(boolean unblockEnabled) {
        this.unblockEnabled = unblockEnabled;
    }

    @Override
    @Deprecated
    public void lockAvailabilityCheck(int requestCode, ActivityReservation activityReservation, ActivityAreaView callerView) {

    }

    /**
     * Returns the player's previous resource to the available count and takes one from the newly chosen resource.
     */
    @Override
    public void manageResourcesCount(TextView view, ActivityResource resource, ArrayList<ActivityResourceType> resourceTypes) {

        // The row's PlayerActivity is read from the view's tag, so the tag must be set before this
        // call. The player's old resource is given back first: each resource of any type whose
        // non-zero id equals the old one gets its count raised by one. This happens only when the
        // new choice is id 0 or still has seats. For example, old r1 with 2 left and new r2 with 1
        // left: r1 becomes 3, r2 becomes 0, and the player now holds r2.
        PlayerActivity tempPlayerActivity = (PlayerActivity) view.getTag();
        if (tempPlayerActivity != null && tempPlayerActivity.getResource() != null && resource != null && (resource.getResourceId() == 0 || resource.getAvailableCount() > 0)) {
            if (resourceTypes != null && !resourceTypes.isEmpty()) {
                for (ActivityResourceType resourceType : resourceTypes) {
                    if (resourceType.getResources() != null && !resourceType.getResources().isEmpty()) {
                        for (ActivityResource activityResource : resourceType.getResources()) {
                            if (activityResource.getResourceId() != 0 && activityResource.getResourceId() == tempPlayerActivity.getResource().getResourceId()) {
                                activityResource.setAvailableCount(activityResource.getAvailableCount() + 1);
                            }
                        }
                    }
                }
            }
        }
        // A resource is only assigned when it still has seats left; with a count of 0 the player
        // keeps its current resource, and that resource's count is not raised above.
        if (resource != null && resource.getResourceId() != 0 && resource.getAvailableCount() > 0) {
            resource.setAvailableCount(resource.getAvailableCount() - 1);
            ((PlayerActivity) view.getTag()).setResource(resource);
        } else if (resource != null && resource.getResourceId() == 0) {
            ((PlayerActivity) view.getTag()).setResource(null);
        }
        // The label and the picker are updated for every non-null choice, whichever branch above
        // ran.
        activityViewOperations.showResourcesText(view, resource.getResourceName());
        activityViewOperations.hideResourcesPicker(view);
    }

    @Override
    public void unblockActivityReservation(ActivityReservation activityReservation, SheetRequestHeader sheetRequestHeader) {
        // Sends the unlock only while unblocking is enabled. A failed getActivityView load turns
        // it off, and a valid one turns it back on.
        if (isUnblockEnabled()) {
            ActivitiesReservationRequest activitiesReservationRequest = new ActivitiesReservationRequest();
            activitiesReservationRequest.setReservationActivities(activityReservation);
            // The sheet header is attached only when one is given.
            if (sheetRequestHeader != null) {
                activitiesReservationRequest.setSheetRequestHeader(sheetRequestHeader);
            }
            sportsManager.unlockForReservation(activitiesReservationRequest, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    response.isValid();
                }
            });
        }
    }

    @Override
    public void updatePlayer(PlayerActivity activityPlayer) {
        try {
            // Replaces row 0 only. On an empty list, set throws IndexOutOfBoundsException, which
            // is logged, and the call has no effect.
            activityPlayers.set(0, activityPlayer);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    @Deprecated
    public void validateTrainer(Trainer trainer, int startIndex, int endIndex) {

    }


}
