/*
 * Holds one tee-time reservation as a plain bean: date, time, course, hole count, status and note
 * texts, the player list, and flags that describe how the viewing member relates to it. Getters
 * and setters store and return values as given, with no checks, so negative ids or null strings
 * and lists are kept as they are. The copy constructor builds a new reservation from an existing
 * one. The member-search request subclass uses it to carry a reservation over before adding its
 * own search fields.
 */
package com.normevo.ccreakta.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * Jackson skips these three properties when writing this object to JSON and when reading it.
 * Selection state and the free-slot count therefore never reach or come from the JSON, and such
 * keys in incoming JSON are dropped.
 */
@JsonIgnoreProperties({
        "selected",
        "selectedIndex",
        "noOfFreePlayerSlots"
})
public class ReservationTeeTime {

    // Marked deprecated. It has no initializer and the copy constructor does not copy it, so it
    // stays null until setMemberBuddyIds is called.
    @Deprecated
    private String[] memberBuddyIds;
    // The copy constructor does not copy it, so a copy starts at 0. The member-search subclass
    // overrides the getter and setter to use its own field, so this value is not read through
    // getMemberId on those objects.
    private int memberId;
    private boolean viewerIsInvitedBuddy;

    // Most fields start as zeros and empty strings rather than nulls, so a fresh reservation holds
    // no null text. holes has no initializer and starts at 0 as an int.
    private int teeOff = 0;
    private String teeOffLabel = "";
    private int reservationId = 0;
    private String reservationDate = "";
    private int courseId = 0;
    private String time = "";
    private int holes;
    private String statusText = "";
    // Default source label for a new reservation. The copy constructor replaces it with the
    // source's value.
    private String recordSourceText = "Mobile App";
    private String reservationNote = "";
    private int groupId = 0;
    private boolean ignoreWarning = false;
    // Starts true. A copy takes the source's value.
    private boolean viewerReservation = true;
    private int selectedIndex = 0;
    // Starts as an empty list, so getPlayers returns null only after setPlayers has been given
    // null.
    private ArrayList<PlayerTeeTime> players = new ArrayList<>();
    private Course course;
    // Ignored by Jackson and not copied, so it is only ever set by setNoOfFreePlayerSlots.
    private int noOfFreePlayerSlots;
    // Starts at 1 rather than 0. The copy constructor does not copy it, so every copy has 1
    // whatever the source held.
    private int timeIntervalOrder = 1;

    private boolean editable = true;

    private boolean selected = false;

    private boolean reservationOwner;

    public ReservationTeeTime() {
    }

    // Copies sixteen values from the source through its getters. memberBuddyIds, memberId,
    // viewerIsInvitedBuddy, course, selected, selectedIndex, noOfFreePlayerSlots and
    // timeIntervalOrder keep this class's defaults. For example, a source with a course set and
    // timeIntervalOrder 4 yields a copy with a null course and timeIntervalOrder 1.
    public ReservationTeeTime(ReservationTeeTime reservationTeeTime) {
        this.teeOff = reservationTeeTime.getTeeOff();
        this.teeOffLabel = reservationTeeTime.getTeeOffLabel();
        this.reservationId = reservationTeeTime.getReservationId();
        this.reservationDate = reservationTeeTime.getReservationDate();
        this.courseId = reservationTeeTime.getCourseId();
        this.time = reservationTeeTime.getTime();
        this.holes = reservationTeeTime.getHoles();
        this.statusText = reservationTeeTime.getStatusText();
        this.recordSourceText = reservationTeeTime.getRecordSourceText();
        this.reservationNote = reservationTeeTime.getReservationNote();
        this.groupId = reservationTeeTime.getGroupId();
        this.ignoreWarning = reservationTeeTime.isIgnoreWarning();
        // Assigns the same list object, not a new one, so adding or removing players on either
        // reservation changes both.
        this.players = reservationTeeTime.getPlayers();
        this.viewerReservation = reservationTeeTime.isViewerReservation();
        this.editable = reservationTeeTime.isEditable();
        this.reservationOwner = reservationTeeTime.isReservationOwner();

    }

    public Course getCourse() {
        return course;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getHoles() {
        return holes;
    }

    public String[] getMemberBuddyIds() {
        return memberBuddyIds;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getNoOfFreePlayerSlots() {
        return noOfFreePlayerSlots;
    }

    public ArrayList<PlayerTeeTime> getPlayers() {
        return players;
    }

    public String getRecordSourceText() {
        return recordSourceText;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public int getReservationId() {
        return reservationId;
    }

    public String getReservationNote() {
        return reservationNote;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getTeeOff() {
        return teeOff;
    }

    public String getTeeOffLabel() {
        return teeOffLabel;
    }

    public String getTime() {
        return time;
    }

    public int getTimeIntervalOrder() {
        return timeIntervalOrder;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isIgnoreWarning() {
        return ignoreWarning;
    }

    public boolean isReservationOwner() {
        return reservationOwner;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isViewerIsInvitedBuddy() {
        return viewerIsInvitedBuddy;
    }

    public boolean isViewerReservation() {
        return viewerReservation;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setHoles(int holes) {
        this.holes = holes;
    }

    public void setIgnoreWarning(boolean ignoreWarning) {
        this.ignoreWarning = ignoreWarning;
    }


    public void setMemberBuddyIds(String[] memberBuddyIds) {
        this.memberBuddyIds = memberBuddyIds;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setNoOfFreePlayerSlots(int noOfFreePlayerSlots) {
        this.noOfFreePlayerSlots = noOfFreePlayerSlots;
    }

    public void setPlayers(ArrayList<PlayerTeeTime> players) {
        this.players = players;
    }

    public void setRecordSourceText(String recordSourceText) {
        this.recordSourceText = recordSourceText;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public void setReservationNote(String reservationNote) {
        this.reservationNote = reservationNote;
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

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTeeOff(int teeOff) {
        this.teeOff = teeOff;
    }

    public void setTeeOffLabel(String teeOffLabel) {
        this.teeOffLabel = teeOffLabel;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeIntervalOrder(int timeIntervalOrder) {
        this.timeIntervalOrder = timeIntervalOrder;
    }

    public void setViewerIsInvitedBuddy(boolean viewerIsInvitedBuddy) {
        this.viewerIsInvitedBuddy = viewerIsInvitedBuddy;
    }

    public void setViewerReservation(boolean viewerReservation) {
        this.viewerReservation = viewerReservation;
    }
}
