/*
 * Collects the results of one tee-time request: the selected slot and tee, a slot-locked flag,
 * course resources, the three latest reservations, caddie timings, consecutive slots and their
 * index, group member ids, lottery times, linked course ids and a reservation. Each getter returns
 * the stored reference and each setter replaces it without checks. List, map and object fields
 * start null, and flags start false, until something sets them.
 */
package com.normevo.ccreakta.dao.teetime;

import java.util.ArrayList;
import java.util.HashMap;

public class TeeTimeData {

    /**
     * Starts false and changes only through setSlotLocked; nothing in this class locks anything
     * itself.
     */
    private boolean slotLocked=false;
    private ArrayList<ResourceTeeTime> courseResources;
    private ArrayList<ReservationTeeTimeExtended> threeLatestReservations;
    private  ArrayList<String> caddieAvailableTimings;

    public boolean isPopulatedNearestSlot() {
        return populatedNearestSlot;
    }

    public void setPopulatedNearestSlot(boolean populatedNearestSlot) {
        this.populatedNearestSlot = populatedNearestSlot;
    }

    /**
     * Starts false; it is a separate flag from the consecutive-slot fields and is changed only by
     * its setter.
     */
    private boolean populatedNearestSlot=false;

    public ArrayList<ReservationTeeTime> getConsecutiveSlots() {
        return consecutiveSlots;
    }

    public void setConsecutiveSlots(ArrayList<ReservationTeeTime> consecutiveSlots) {
        this.consecutiveSlots = consecutiveSlots;
    }

    private  ArrayList<ReservationTeeTime> consecutiveSlots;

    public boolean isShowConsecutiveSlotsConfirmationPoup() {
        return showConsecutiveSlotsConfirmationPoup;
    }

    public void setShowConsecutiveSlotsConfirmationPoup(boolean showConsecutiveSlotsConfirmationPoup) {
        this.showConsecutiveSlotsConfirmationPoup = showConsecutiveSlotsConfirmationPoup;
    }

    /**
     * The confirmation flag and consecutiveSlotsMsg are separate fields. Setting the message does
     * not raise the flag, and the message starts as an empty string.
     */
    private boolean showConsecutiveSlotsConfirmationPoup=false;

    public String getConsecutiveSlotsMsg() {
        return consecutiveSlotsMsg;
    }

    public void setConsecutiveSlotsMsg(String consecutiveSlotsMsg) {
        this.consecutiveSlotsMsg = consecutiveSlotsMsg;
    }

    private String consecutiveSlotsMsg="";

    public ArrayList<ArrayList<Integer>> getMemberIdsForGroups() {
        return memberIdsForGroups;
    }

    public void setMemberIdsForGroups(ArrayList<ArrayList<Integer>> memberIdsForGroups) {
        this.memberIdsForGroups = memberIdsForGroups;
    }

    /**
     * One inner list of member ids per group. The outer list is null until set, and the getter
     * hands back this same nested structure.
     */
    private ArrayList<ArrayList<Integer>> memberIdsForGroups ;

    public HashMap<Integer, ArrayList<Integer>> getConsecutiveSlotsIndex() {
        return consecutiveSlotsIndex;
    }

    public void setConsecutiveSlotsIndex(HashMap<Integer, ArrayList<Integer>> consecutiveSlotsIndex) {
        this.consecutiveSlotsIndex = consecutiveSlotsIndex;
    }

    /**
     * Null until set. The getter returns this same map, so callers that change it alter the data
     * held here.
     */
    private HashMap<Integer, ArrayList<Integer>> consecutiveSlotsIndex;

    public ArrayList<LotteryTime> getLotteryTimes() {
        return lotteryTimes;
    }

    public void setLotteryTimes(ArrayList<LotteryTime> lotteryTimes) {
        this.lotteryTimes = lotteryTimes;
    }

    private ArrayList<LotteryTime> lotteryTimes;
    private ArrayList<Integer> lotteryLinkedCourseIds;

    public ArrayList<Integer> getLotteryLinkedCourseIds() {
        return lotteryLinkedCourseIds;
    }

    public void setLotteryLinkedCourseIds(ArrayList<Integer> lotteryLinkedCourseIds) {
        this.lotteryLinkedCourseIds = lotteryLinkedCourseIds;
    }

    public ArrayList<String> getCaddieAvailableTimings() {
        return caddieAvailableTimings;
    }

    public void setCaddieAvailableTimings(ArrayList<String> caddieAvailableTimings) {
        this.caddieAvailableTimings = caddieAvailableTimings;
    }

    public boolean isSlotLocked() {
        return slotLocked;
    }

    public boolean isMemberActivityAllowed() {
        return isMemberActivityAllowed;
    }

    public void setMemberActivityAllowed(boolean memberActivityAllowed) {
        isMemberActivityAllowed = memberActivityAllowed;
    }

    /**
     * The field keeps its is prefix while its accessors are isMemberActivityAllowed and
     * setMemberActivityAllowed; it starts false.
     */
    private boolean isMemberActivityAllowed=false;

    public TimeSlotTeeTime getSelectedSlot() {
        return selectedSlot;
    }

    public void setSelectedSlot(TimeSlotTeeTime selectedSlot) {
        this.selectedSlot = selectedSlot;
    }

    public TeeSlot getSelectedTee() {
        return selectedTee;
    }

    public void setSelectedTee(TeeSlot selectedTee) {
        this.selectedTee = selectedTee;
    }

    public ArrayList<ReservationTeeTimeExtended> getThreeLatestReservations() {
        return threeLatestReservations;
    }

    public void setThreeLatestReservations(ArrayList<ReservationTeeTimeExtended> threeLatestReservations) {
        this.threeLatestReservations = threeLatestReservations;
    }

    /**
     * The selected slot and tee are held only by reference; they stay null until their setters are
     * called.
     */
    private TimeSlotTeeTime selectedSlot;
    private TeeSlot selectedTee;

    public void setSlotLocked(boolean slotLocked) {
        this.slotLocked = slotLocked;
    }

    public void setReservation(ReservationTeeTime reservation) {
        this.reservation = reservation;
    }

    /**
     * Has no default, so getReservation returns null until setReservation stores one.
     */
    private ReservationTeeTime reservation;

    public ReservationTeeTime getReservation() {
        return reservation;
    }


    public ArrayList<ResourceTeeTime> getCourseResources() {
        return courseResources;
    }

    public void setCourseResources(ArrayList<ResourceTeeTime> courseResources) {
        this.courseResources = courseResources;
    }




}
