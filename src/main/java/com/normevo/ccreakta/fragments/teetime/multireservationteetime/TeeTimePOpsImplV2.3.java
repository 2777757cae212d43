package com.normevo.ccreakta.fragments.teetime.multireservationteetime;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.TeeSheetReservationResponse;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeMultiReservationRequest;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.utils.Utilities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@Instrumented
public class TeeTimePOpsImplV2 implements TeeTimePOps {
    private final boolean editReservation;
    private final Member member;
    private final TeeTimeVOpsExtended vOps;
    private ReservationTeeTimeExtended reservation;
    private boolean lotteryReservation;
    private boolean unlockRequired;
    private boolean ignoreWarning;
    private int selectedHoles;
    int time;
    private ArrayList<ReservationTeeTimeExtended> reservationTeeTimes;
    private ArrayList<TimeSlotTeeTime> timeSlotTeeTimes;
    private TeeTimeManager teeTimeManager;
    private TeeSlot teeSlot;
    private TimeSlotTeeTime timeSlotTeeTime;
    private Course course;
    private CourseViewTeeTime courseViewTeeTime;
    private ArrayList<ReservationTeeTimeExtended> reservationsToSend;
    private ArrayList<PlayerTeeTime> playersToSend;
    private TeeTimeProperties teeTimeProperties;
    private ArrayList<Integer> invitations;
    private ArrayList<MultiReservationViewable> reservationViewables;
    private ArrayList<ReservationTeeTimeExtended> lastReservations;

    /**
     * Returns null when the slot is null or any step throws, so callers must skip null results.
     * The course and view parameters are not read; the getters supply those values instead.
     */
    private ReservationTeeTimeExtended getReservationFromData(TeeSlot slot, TimeSlotTeeTime timeSlotTeeTime, Course course, CourseViewTeeTime courseViewTeeTime) {
        try {
            ReservationTeeTimeExtended cloneReservation = new ReservationTeeTimeExtended();
            if (slot != null) {
                if (slot.getGroupBlock() != null) {
                    cloneReservation.setGroupId(slot.getGroupBlock().getGroupId());
                }
                cloneReservation.setHoles(getCourse().getHoles());
                cloneReservation.setTime(timeSlotTeeTime.getTime());
                cloneReservation.setReservationStartTime(timeSlotTeeTime.getTime());
                cloneReservation.setDate(getCourseViewTeeTime().getDate());
                cloneReservation.setReservationDate(getCourseViewTeeTime().getDate());
                cloneReservation.setAreaId(getCourse().getCourseId());
                cloneReservation.setCourseId(getCourse().getCourseId());
                cloneReservation.setCourse(getCourse());
                cloneReservation.setStatusText("Reserved");
                cloneReservation.setTeeOff(slot.getTeeOff());
                cloneReservation.setTeeOffLabel(slot.getTeeOffLabel());
                cloneReservation.setTimeIntervalOrder(slot.getTimeIntervalOrder());
                cloneReservation.setNoOfFreePlayerSlots(slot.getNoOfFreePlayerSlots());
                cloneReservation.setMemberId(getMemberId());
                // A null available hole is stored as 0, so any value above 0 means the slot fixes
                // the hole count and overrides the course's holes set just above.
                cloneReservation.setAvailableHole(slot.getAvailableHole() != null ? slot.getAvailableHole() : 0);
                if (cloneReservation.getAvailableHole() > 0) {
                    cloneReservation.setHoles(cloneReservation.getAvailableHole());
                }
                return cloneReservation;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return null;
    }

    private ArrayList<ReservationTeeTimeExtended> getReservations() {
        try {
            // With consecutive slots selected, one reservation is built per non-null tee of every
            // time slot; with only a nearest slot populated, the reservations field is reset to
            // that single reservation. In any other case, or on failure, the current reservations
            // field is returned unchanged, which may be null.
            if (getTeeTimeData() != null && getTeeTimeData().getConsecutiveSlotsIndex() != null && getTeeTimeData().getConsecutiveSlotsIndex().size() > 0 && timeSlotTeeTimes != null && !timeSlotTeeTimes.isEmpty()) {
                ArrayList<ReservationTeeTimeExtended> reservationTeeTimes = new ArrayList<>();
                for (TimeSlotTeeTime timeSlotTeeTime : timeSlotTeeTimes) {
                    if (timeSlotTeeTime.getTees() != null && !timeSlotTeeTime.getTees().isEmpty()) {
                        for (TeeSlot slot : timeSlotTeeTime.getTees()) {
                            if (slot != null) {
                                try {
                                    // Each slot is built inside its own try, so one failing slot
                                    // is logged and skipped without dropping the rest.
                                    ReservationTeeTimeExtended cloneReservation = getReservationFromData(slot, timeSlotTeeTime, course, courseViewTeeTime);
                                    if (cloneReservation != null)
                                        reservationTeeTimes.add(cloneReservation);
                                } catch (Exception ex) {
                                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                                }
                            }
                        }
                    }
                }
                return reservationTeeTimes;
            } else if (getTeeTimeData() != null && getTeeTimeData().getSelectedSlot() != null && getTeeTimeData().getSelectedTee() != null && getTeeTimeData().isPopulatedNearestSlot()) {
                ReservationTeeTimeExtended cloneReservation = getReservationFromData(this.teeSlot, this.timeSlotTeeTime, course, courseViewTeeTime);
                if (cloneReservation != null && this.reservationTeeTimes != null) {
                    // Clears and refills the field in place, so any other holder of this list sees
                    // the single reservation as well.
                    reservationTeeTimes.clear();
                    reservationTeeTimes.add(cloneReservation);
                    return reservationTeeTimes;
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return reservationTeeTimes;
    }

    // Maps the member's default tee time resource name to its resource id.
    private Integer getResourceID(Member member) {
        int resourceType = -1;
        // Two steps map the name to a resource id: the names become 0 to 5, then those become 1,
        // 2, 3, 4, 6 and 7; id 5 is never produced. An unknown name falls through to -1 and
        // returns 0. A null resource name throws from the string switch.
        switch (member.getDefaultTeeTimeResource()) {
            case "Cart":
                resourceType = 0;
                break;
            case "C/W":
                resourceType = 1;
                break;
            case "Pull Cart":
                resourceType = 2;
                break;
            case "Walk":
                resourceType = 3;
                break;
            case "Forecaddie":
                resourceType = 4;
                break;
            case "Additional Resource":
                resourceType = 5;
                break;
        }
        switch (resourceType) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 6;
            case 5:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Individual hole selection is shown only when the property allows it, the course has 18
     * holes, the current tee slot has no fixed hole count, and the booking is not a lottery.
     */
    private void handleIndividualHolesProperty(PlayerTeeTime player) {
        try {
            if (teeTimeProperties != null && teeTimeProperties.isHolesSelectionAllowedForIndividualPlayers()) {
                if (this.getCourse().getHoles() == 18) {
                    if (teeSlot.getAvailableHole() == null && !lotteryReservation) {
                        player.setShowIndividualHoles(true);
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void handleIndividualHolesProperty(ArrayList<PlayerTeeTime> primaryTeeTimePlayers) {
        try {
            if (teeTimeProperties != null && teeTimeProperties.isHolesSelectionAllowedForIndividualPlayers()) {
                if (this.getCourse().getHoles() == 18) {
                    if (teeSlot.getAvailableHole() == null && !lotteryReservation) {
                        for (PlayerTeeTime playerTeeTime : primaryTeeTimePlayers) {
                            playerTeeTime.setShowIndividualHoles(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Unlike the other overloads, this one checks the list and the given slot for null and tests
     * that slot rather than the field.
     */
    private void handleIndividualHolesProperty(ArrayList<PlayerTeeTime> primaryTeeTimePlayers, TeeSlot teeSlot) {
        try {
            if (teeTimeProperties != null && primaryTeeTimePlayers != null && teeSlot != null && teeTimeProperties.isHolesSelectionAllowedForIndividualPlayers()) {
                if (this.getCourse().getHoles() == 18) {
                    if (teeSlot.getAvailableHole() == null && !lotteryReservation) {
                        for (PlayerTeeTime playerTeeTime : primaryTeeTimePlayers) {
                            playerTeeTime.setShowIndividualHoles(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void loadLastReservations() {
        teeTimeManager.loadLastThreeReservations(getMemberId(),
                new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        try {
                            if (response.isValid()) {
                                // The response body is read straight into the field before the
                                // empty check, so an empty result still replaces earlier data.
                                lastReservations = (ArrayList<ReservationTeeTimeExtended>) response.getResponse();
                                if (lastReservations != null && !lastReservations.isEmpty()) {
                                    setLastReservations(lastReservations);
                                    showLastReservations();
                                } else {
                                    doNotShowLastReservations();
                                }
                            }
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }

                    }
                }
        );
    }

    /**
     * The round trip through JSON gives a deep copy, so later edits to the passed list do not
     * reach the stored reservations. If serialization fails, the previous value is kept.
     */
    private void makeBackup(ArrayList<ReservationTeeTimeExtended> reservationsToSend) {
        try {
            Type listBackUp = new TypeToken<ArrayList<ReservationTeeTimeExtended>>() {
            }.getType();
            String json = GsonInstrumentation.toJson(new Gson(), reservationsToSend);
            this.reservationsToSend = GsonInstrumentation.fromJson(new Gson(), json, listBackUp);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void makePlayerBackUp(ArrayList<PlayerTeeTime> playerTeeTime) {
        try {
            Type listBackUp = new TypeToken<ArrayList<PlayerTeeTime>>() {
            }.getType();
            String json = GsonInstrumentation.toJson(new Gson(), playerTeeTime);
            playersToSend = GsonInstrumentation.fromJson(new Gson(), json, listBackUp);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * The three disable variants differ only in scope: this one also blocks editing of the player
     * itself, the one without block leaves that open, and the one without resource blocking also
     * leaves resources and holes editable.
     */
    private void makePlayerDisableWithBlock(PlayerTeeTime playerTeeTime) {
        try {
            playerTeeTime.setEnablePlayerClick(false);
            playerTeeTime.setEditable(false);
            playerTeeTime.setCommentEditable(false);
            playerTeeTime.setResourceEditable(false);
            playerTeeTime.setCaddyEditable(false);
            playerTeeTime.setDeletable(false);
            playerTeeTime.setHolesEditable(false);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void makePlayerDisableWithoutBlock(PlayerTeeTime playerTeeTime) {
        try {
            playerTeeTime.setEnablePlayerClick(false);
            playerTeeTime.setCommentEditable(false);
            playerTeeTime.setResourceEditable(false);
            playerTeeTime.setCaddyEditable(false);
            playerTeeTime.setDeletable(false);
            playerTeeTime.setHolesEditable(false);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void makePlayerDisableWithoutResourceBlocking(PlayerTeeTime playerTeeTime) {
        try {
            playerTeeTime.setEnablePlayerClick(false);
            playerTeeTime.setCommentEditable(false);
            playerTeeTime.setCaddyEditable(false);
            playerTeeTime.setDeletable(false);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void manageInvitationsIdsForBuddies(Object object) {
        try {
            // The object is expected to be a list of member ids; each id becomes a bare Member
            // holding only that id before the list is saved as buddies.
            this.invitations = (ArrayList<Integer>) object;
            if (invitations != null) {
                ArrayList<Member> invitations = new ArrayList<>();
                for (int id : this.invitations) {
                    Member invitation = new Member();
                    invitation.setMemberId(id);
                    invitations.add(invitation);
                }
                saveBuddies(invitations);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    private void manageNoOfHoles(Course course, TeeSlot slot) {
        try {
            // A fixed hole count on the slot wins over the course and shows only the matching 9 or
            // 18 option. Otherwise a 9-hole course shows only 9, and any other course shows both.
            // When editing, the existing reservation's holes are kept.
            if (slot.getAvailableHole() != null) {
                getReservation().setHoles(slot.getAvailableHole());
                if (slot.getAvailableHole() == 9) {
                    vOps.show9Holes();
                    vOps.hide18Holes();
                } else {
                    vOps.hide9Holes();
                    vOps.show18Holes();
                }
                this.selectedHoles = slot.getAvailableHole();
            } else if (course.getHoles() == 9) {
                vOps.show9Holes();
                vOps.hide18Holes();
                this.selectedHoles = editReservation ? getReservation().getHoles() : course.getHoles();
            } else {
                vOps.show9Holes();
                vOps.show18Holes();
                this.selectedHoles = editReservation ? getReservation().getHoles() : course.getHoles();
            }
            handleHoles(this.selectedHoles);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void onBookTeeTime() {
        try {
            if (validateReservation()) {
                vOps.showLoadersLocal();
                // Once the user accepts a warning, the flag is copied onto the main reservation
                // and every reservation sent, so the retry is not stopped by the same warning.
                if (ignoreWarning) {
                    reservation.setIgnoreWarning(true);
                    for (ReservationTeeTimeExtended reservation : reservationsToSend) {
                        reservation.setIgnoreWarning(true);
                    }
                }
                TeeTimeMultiReservationRequest request = new TeeTimeMultiReservationRequest();
                request.setTeeTimeReservations(reservationsToSend);
                request.setSheetRequestHeader(getSheetRequestHeader());
                teeTimeManager.reserveNewTime(request, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        // The button and loaders are reset before the response is checked, so the
                        // screen unlocks on success and on failure alike.
                        vOps.enableReserveButton();
                        vOps.hideLoadersLocal();
                        if (response.isValid()) {
                            OnItemClickCallback onItemClickCallback;
                            String message;
                            // Response code "20" is the branch that reads the per-reservation
                            // results list; a null response message ends handling with no dialog.
                            if (response.getResponseCode().equalsIgnoreCase("20")) {
                                vOps.syncToCalendar();
                                ArrayList<TeeSheetReservationResponse> teeSheetReservationResponse = (ArrayList<TeeSheetReservationResponse>) response.getResponse();
                                if (response.getResponseMessage() == null) {
                                    return;
                                }
                                if (isBuddyEnabled()) {
                                    // The response message is parsed as the reservation id for
                                    // sharing, so a non-numeric message throws here.
                                    final ConciergeReservation conciergeReservation = new ConciergeReservation(Integer.parseInt(response.getResponseMessage()));
                                    vOps.showDialogWithSingleCallBack(teeSheetReservationResponse.get(0).getMessage(), "Share", "Ok", new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            unlockRequired = false;
                                            Boolean value = (Boolean) object;
                                            if (value) {
                                                try {
                                                    vOps.share(conciergeReservation);
                                                    setSyncFlag(true);
                                                } catch (Exception e) {
                                                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                                                }
                                            } else {
                                                setSyncFlag(true);
                                                vOps.navigateBack();
                                            }

                                        }
                                    });
                                    return;

                                } else if (teeSheetReservationResponse.get(0) == null || teeSheetReservationResponse.get(0).getMessageType() != 1) {
                                    ArrayList<Integer> error = new ArrayList<>();
                                    int errorPosition = 0;
                                    boolean isMessageTypeOneExists = false;
                                    if (teeSheetReservationResponse.size() > 1) {
                                        int co = 0;
                                        for (TeeSheetReservationResponse sheetReservationResponse : teeSheetReservationResponse) {
                                            // Results with type 2 are recorded by position; every
                                            // other position is collected as an error index to
                                            // remove from the view. If several results have type
                                            // 2, the last one's message is shown.
                                            if (sheetReservationResponse.getMessageType() == 2) {
                                                errorPosition = co;
                                                isMessageTypeOneExists = true;
                                            } else {
                                                error.add(co);
                                            }
                                            co++;
                                        }
                                        if (!isMessageTypeOneExists) {
                                            message = teeSheetReservationResponse.get(0).getMessage();
                                            onItemClickCallback = new OnItemClickCallback() {
                                                @Override
                                                public void onItemClicked(Object object) {
                                                    setSyncFlag(true);
                                                    vOps.navigateBack();
                                                }
                                            };
                                        } else {
                                            Iterator<MultiReservationViewable> iterator = reservationViewables.iterator();
                                            HashMap<Integer, MultiReservationViewable> toBeDeleted = new HashMap<>();
                                            while (iterator.hasNext()) {
                                                MultiReservationViewable reservationViewable = iterator.next();
                                                for (Integer index : error) {
                                                    // Both values are unboxed and compared as ints. The
                                                    // map keyed by reservation index keeps one entry per
                                                    // index, even if an index matches more than once.
                                                    if (reservationViewable.getReservationIndex() == index) {
                                                        toBeDeleted.put(reservationViewable.getReservationIndex(), reservationViewable);
                                                    }
                                                }
                                            }
                                            // Deletion runs after the scan so the view list is not
                                            // changed while it is being iterated.
                                            for (Map.Entry<Integer, MultiReservationViewable> entry : toBeDeleted.entrySet()) {
                                                deleteReservation(entry.getValue());
                                            }
                                            message = teeSheetReservationResponse.get(errorPosition).getMessage();
                                            onItemClickCallback = new OnItemClickCallback() {
                                                @Override
                                                public void onItemClicked(Object object) {
                                                }
                                            };
                                        }


                                    } else if (teeSheetReservationResponse.get(0) != null && teeSheetReservationResponse.get(0).getMessageType() == 2) {
                                        vOps.showInformationDialogWithSingleButton(teeSheetReservationResponse.get(0).getMessage(), new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {
                                                ;
                                            }
                                        });
                                        return;
                                    } else {
                                        message = teeSheetReservationResponse.get(0).getMessage();
                                        onItemClickCallback = new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {
                                                unlockRequired = false;
                                                vOps.navigateBack();
                                            }
                                        };
                                    }
                                } else {
                                    message = response.getResponseMessage();
                                    if (teeSheetReservationResponse.get(0).getMessages() != null && !teeSheetReservationResponse.get(0).getMessages().isEmpty()) {
                                        StringBuilder builder = new StringBuilder();
                                        for (String mgs : teeSheetReservationResponse.get(0).getMessages()) {
                                            builder.append(mgs);
                                            builder.append("\n");
                                        }
                                        message = builder.toString();
                                    }
                                    // Confirming sets the ignore flag and calls this method again,
                                    // which resends the same reservations with the warning
                                    // accepted. Declining does nothing and leaves the screen in
                                    // place.
                                    vOps.showInfoDialogWithCallBack("", message, "Yes", "No", new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            ignoreWarning = true;
                                            setSyncFlag(true);
                                            onBookTeeTime();
                                        }
                                    }, new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            ;
                                        }
                                    }, null);
                                    return;
                                }
                                vOps.showInformationDialogWithSingleButton(message, onItemClickCallback);
                            } else {
                                message = ((ArrayList<TeeSheetReservationResponse>) null).get(0).getMessage();
                                onItemClickCallback = new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object object) {
                                        vOps.navigateBack();
                                    }
                                };
                                vOps.showInformationDialogWithSingleButton(message, onItemClickCallback);
                            }
                        } else {
                            // Invalid responses show their message only when one is present;
                            // otherwise nothing is shown.
                            if (response != null && response.getResponseMessage() != null) {
                                vOps.showMessage(response.getResponseMessage());
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

}
