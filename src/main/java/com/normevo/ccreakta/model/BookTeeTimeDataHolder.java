/*
 * Holds the state gathered while booking a tee time: tee time properties, the chosen slot or
 * slots, the reservation in plain, extended or lottery form, courses, course view data, a sheet
 * request header and two flags. It has no behavior beyond getters and setters, so keeping the
 * fields consistent is the caller's duty; for instance, lotteryRequest does not by itself fill or
 * clear lotteryReservationTeeTimeExtended. Object fields start null and the booleans start false.
 */
package com.normevo.ccreakta.model;

import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseViewSearchCriteria;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.SheetRequestHeader;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;

import java.util.ArrayList;

public class BookTeeTimeDataHolder {
    private TeeTimeProperties teeTimeProperties;
    /**
     * The single slot and the list of slots below are separate fields; setting one leaves the
     * other as it was.
     */
    private TimeSlotTeeTime timeSlotTeeTime;
    private ReservationTeeTime reservationTeeTime;
    private ReservationTeeTimeExtended reservationTeeTimeExtended;
    /**
     * Held alongside reservationTeeTimeExtended; both can be set at once, and nothing here decides
     * which one applies.
     */
    private LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended;
    private ArrayList<TimeSlotTeeTime> timeSlotTeeTimes;
    /**
     * The only field with an initial value, so a fresh holder reports one slot; the setter accepts
     * any int, including 0 or a negative number, without checks.
     */
    private int noOfConnectiveSlots = 1;
    private ArrayList<Course> courses;
    /**
     * Kept as a string; it is not parsed or validated here.
     */
    private String parentRowTime;
    private CourseViewTeeTime courseViewTeeTime;
    private CourseViewSearchCriteria courseViewSearchCriteria;
    private SheetRequestHeader sheetRequestHeader;
    /**
     * Both flags default to false and are independent of the objects stored above.
     */
    private boolean buddyEnabled;
    private boolean lotteryRequest;


    public CourseViewSearchCriteria
    getCourseViewSearchCriteria() {
        return courseViewSearchCriteria;
    }

    public CourseViewTeeTime getCourseViewTeeTime() {
        return courseViewTeeTime;
    }

    /**
     * Returns the stored list itself, so edits by the caller change the holder's contents.
     */
    public ArrayList<Course> getCourses() {
        return courses;
    }

    public LotteryReservationTeeTimeExtended getLotteryReservationTeeTimeExtended() {
        return lotteryReservationTeeTimeExtended;
    }

    public int getNoOfConnectiveSlots() {
        return noOfConnectiveSlots;
    }

    public String getParentRowTime() {
        return parentRowTime;
    }

    public ReservationTeeTime getReservationTeeTime() {
        return reservationTeeTime;
    }

    public ReservationTeeTimeExtended getReservationTeeTimeExtended() {
        return reservationTeeTimeExtended;
    }

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public TeeTimeProperties getTeeTimeProperties() {
        return teeTimeProperties;
    }

    public TimeSlotTeeTime getTimeSlotTeeTime() {
        return timeSlotTeeTime;
    }

    public ArrayList<TimeSlotTeeTime> getTimeSlotTeeTimes() {
        return timeSlotTeeTimes;
    }

    public boolean isBuddyEnabled() {
        return buddyEnabled;
    }

    public boolean isLotteryRequest() {
        return lotteryRequest;
    }

    public void setBuddyEnabled(boolean buddyEnabled) {
        this.buddyEnabled = buddyEnabled;
    }

    /**
     * Replaces any earlier criteria; a null argument is stored as is.
     */
    public void setCourseViewSearchCriteria(
            CourseViewSearchCriteria courseViewSearchCriteria) {
        this.courseViewSearchCriteria = courseViewSearchCriteria;
    }

    public void setCourseViewTeeTime(CourseViewTeeTime courseViewTeeTime) {
        this.courseViewTeeTime = courseViewTeeTime;
    }

    public void setCourses(ArrayList<Course> courses) {
        this.courses = courses;
    }

    public void setLotteryRequest(boolean lotteryRequest) {
        this.lotteryRequest = lotteryRequest;
    }

    public void setLotteryReservationTeeTimeExtended(
            LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended) {
        this.lotteryReservationTeeTimeExtended = lotteryReservationTeeTimeExtended;
    }

    public void setNoOfConnectiveSlots(int noOfConnectiveSlots) {
        this.noOfConnectiveSlots = noOfConnectiveSlots;
    }

    public void setParentRowTime(String parentRowTime) {
        this.parentRowTime = parentRowTime;
    }

    public void setReservationTeeTime(ReservationTeeTime reservationTeeTime) {
        this.reservationTeeTime = reservationTeeTime;
    }

    public void setReservationTeeTimeExtended(ReservationTeeTimeExtended reservationTeeTimeExtended) {
        this.reservationTeeTimeExtended = reservationTeeTimeExtended;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    public void setTeeTimeProperties(TeeTimeProperties teeTimeProperties) {
        this.teeTimeProperties = teeTimeProperties;
    }

    public void setTimeSlotTeeTime(TimeSlotTeeTime timeSlotTeeTime) {
        this.timeSlotTeeTime = timeSlotTeeTime;
    }

    /**
     * Stores the given list reference; a later change to that list is visible through
     * getTimeSlotTeeTimes, and passing null clears it.
     */
    public void setTimeSlotTeeTimes(ArrayList<TimeSlotTeeTime> timeSlotTeeTimes) {
        this.timeSlotTeeTimes = timeSlotTeeTimes;
    }
}
