/*
 * Extends a sports reservation with tee-time details: tee-off, holes, course, players,
 * cancellation settings, and lottery choices across several courses with an execution preference.
 * The copy constructor lets the superclass copy its part first, then copies this class's values
 * through its setters. getCancellationMessage builds a cancel-confirmation sentence from the popup
 * or display message. As in the plain tee-time bean, selection state and the free-slot count are
 * kept out of JSON.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.activities.SportsReservation;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * The same three properties the plain tee-time bean hides from Jackson are listed again here,
 * because this class extends SportsReservation, not that bean.
 */
@JsonIgnoreProperties({"noOfFreePlayerSlots", "selected", "selectedIndex"})
public class ReservationTeeTimeExtended extends SportsReservation {

    private int teeOff = 0;
    private int holes = 0;
    // No initializer, so it starts at 0 until set.
    private int availableHole;
    // Starts as an empty list. The copy constructor replaces it with the source's list object.
    private ArrayList<PlayerTeeTime> players = new ArrayList<>();
    private int courseId = 0;
    private Course course;
    private int noOfFreePlayerSlots;
    private String time = "";
    // Neither selected nor selectedIndex is copied by the copy constructor, so a copy restarts at
    // false and 0.
    private boolean selected = false;
    private int selectedIndex = 0;
    private boolean showCancelReasonPopup = false;
    private boolean cancelReasonMandatory = false;
    private boolean editable = true;
    private boolean allowPartialCancelReservation = false;

    private boolean reservationOwner;

    // Values for executionPreference. The field starts at TIME_OVER_COURSE (1), and
    // setExecutionPreference stores any int without checking it against these two.
    public static final int TIME_OVER_COURSE = 1;
    public static final int COURSE_OVER_TIME = 2;

    // popupMessage starts empty while displayMessage starts null. getCancellationMessage uses the
    // popup text only when it is non-null and non-empty, and otherwise falls back to the display
    // message.
    private String popupMessage = "";
    private String displayMessage;
    // Starts as an empty list and, like players, is shared with the source by the copy constructor
    // rather than duplicated.
    private ArrayList<LotteryRequestCourse> lotteryCourses = new ArrayList<>();
    private int executionPreference = TIME_OVER_COURSE;
    private boolean tryOtherCourses = false;

    public ReservationTeeTimeExtended() {
        super();
    }

    // super copies the SportsReservation part first; the remaining values go through this class's
    // setters, so a subclass that overrides a setter is called here. The players and
    // lotteryCourses lists are shared with the source, so changes to either list show on both
    // reservations.
    public ReservationTeeTimeExtended(ReservationTeeTimeExtended reservationTeeTimeExtended) {
        super(reservationTeeTimeExtended);
        this.setTeeOff(reservationTeeTimeExtended.getTeeOff());
        this.setHoles(reservationTeeTimeExtended.getHoles());
        this.setAvailableHole(reservationTeeTimeExtended.getAvailableHole());
        this.setPlayers(reservationTeeTimeExtended.getPlayers());
        this.setCourseId(reservationTeeTimeExtended.getCourseId());
        this.setCourse(reservationTeeTimeExtended.getCourse());
        this.setNoOfFreePlayerSlots(reservationTeeTimeExtended.getNoOfFreePlayerSlots());
        this.setTime(reservationTeeTimeExtended.getTime());
        this.setShowCancelReasonPopup(reservationTeeTimeExtended.isShowCancelReasonPopup());
        this.setCancelReasonMandatory(reservationTeeTimeExtended.isCancelReasonMandatory());
        this.setDisplayMessage(reservationTeeTimeExtended.getDisplayMessage());
        this.setEditable(reservationTeeTimeExtended.isEditable());
        this.setAllowPartialCancelReservation(reservationTeeTimeExtended.isAllowPartialCancelReservation());
        this.setReservationOwner(reservationTeeTimeExtended.isReservationOwner());
        this.setPopupMessage(reservationTeeTimeExtended.getPopupMessage());
        this.setLotteryCourses(reservationTeeTimeExtended.getLotteryCourses());
        this.setExecutionPreference(reservationTeeTimeExtended.getExecutionPreference());
        this.setTryOtherCourses(reservationTeeTimeExtended.isTryOtherCourses());
    }

    public int getAvailableHole() {
        return availableHole;
    }

    // Appends popupMessage when it is non-null and non-empty, otherwise getDisplayMessage(). For
    // example, popupMessage "" and displayMessage "this tee time" give "Are you sure, You want to
    // cancel this tee time". A null display message is appended by StringBuilder as the word null.
    // An exception while building is logged under the package key, and the text built so far is
    // returned.
    public String getCancellationMessage() {
        StringBuilder msgBuilder = null;
        try {
            msgBuilder = new StringBuilder();
            msgBuilder.append("Are you sure, You want to cancel ");
            msgBuilder.append((popupMessage != null && !popupMessage.isEmpty()) ? popupMessage : getDisplayMessage());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return msgBuilder.toString();
    }

    public Course getCourse() {
        return course;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public int getExecutionPreference() {
        return executionPreference;
    }

    public int getHoles() {
        return holes;
    }

    public ArrayList<LotteryRequestCourse> getLotteryCourses() {
        return lotteryCourses;
    }


    public int getNoOfFreePlayerSlots() {
        return noOfFreePlayerSlots;
    }

    public ArrayList<PlayerTeeTime> getPlayers() {
        return players;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getTeeOff() {
        return teeOff;
    }

    public String getTime() {
        return time;
    }

    public boolean isAllowPartialCancelReservation() {
        return allowPartialCancelReservation;
    }

    public boolean isCancelReasonMandatory() {
        return cancelReasonMandatory;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isReservationOwner() {
        return reservationOwner;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowCancelReasonPopup() {
        return showCancelReasonPopup;
    }

    public boolean isTryOtherCourses() {
        return tryOtherCourses;
    }

    public void setAllowPartialCancelReservation(boolean allowPartialCancelReservation) {
        this.allowPartialCancelReservation = allowPartialCancelReservation;
    }

    public void setAvailableHole(int availableHole) {
        this.availableHole = availableHole;
    }

    public void setCancelReasonMandatory(boolean cancelReasonMandatory) {
        this.cancelReasonMandatory = cancelReasonMandatory;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setExecutionPreference(int executionPreference) {
        this.executionPreference = executionPreference;
    }

    public void setHoles(int holes) {
        this.holes = holes;
    }

    public void setLotteryCourses(ArrayList<LotteryRequestCourse> lotteryCourses) {
        this.lotteryCourses = lotteryCourses;
    }


    public void setNoOfFreePlayerSlots(int noOfFreePlayerSlots) {
        this.noOfFreePlayerSlots = noOfFreePlayerSlots;
    }

    public void setPlayers(ArrayList<PlayerTeeTime> players) {
        this.players = players;
    }

    public void setPopupMessage(String popupMessage) {
        this.popupMessage = popupMessage;
    }

    public void setReservationOwner(boolean reservationOwner) {
        this.reservationOwner = reservationOwner;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setShowCancelReasonPopup(boolean showCancelReasonPopup) {
        this.showCancelReasonPopup = showCancelReasonPopup;
    }

    public void setTeeOff(int teeOff) {
        this.teeOff = teeOff;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTryOtherCourses(boolean tryOtherCourses) {
        this.tryOtherCourses = tryOtherCourses;
    }
}
