/*
 * Holds the inputs and switches for assembling tee-time data: the selected slot and tee, course
 * view, resource and course-view search criteria, a multi-reservation request, lottery and group
 * member criteria, and member and reservation ids. Five boolean switches start true:
 * member-activity check, slot lock, course resources, three latest reservations and freshSlot. The
 * other seven start false. Only the six-argument constructor is declared, so there is no
 * no-argument form, and every field has a plain setter.
 */
package com.normevo.ccreakta.dao.teetime;

import java.util.ArrayList;

public class TeeTimeDataCriteria {
  private TimeSlotTeeTime selectedSlot;
  private TeeSlot selectedTee;
  /**
   * These four switches start true, so a caller that wants any of them off must call the matching
   * setter after construction.
   */
  private boolean checkMemberActivitiyAllowed = true;
  private boolean lockSlot = true;
  private boolean loadCourseResource = true;
  private boolean loadThreeLatestReservations = true;
  /**
   * The switches from here down start false and stay off until their setters enable them.
   */
  private boolean loadCaddieAvailableTimings = false;
  private boolean loadMemberBuddies = false;
  private boolean populateNearestSlot = false;
  private boolean populateConsecutiveSlots = false;
  private boolean populateLotteryData= false;
  private boolean populateReservation=false;
  /**
   * Not a constructor argument, so it stays 0 until setMemberId is called.
   */
  private int memberId = 0;
  private CourseResourceSearchCriteria courseResourceSearchCriteria;
  private TeeTimeMultiReservationRequest teeTimeReservationRequest;
  /**
   * Like memberId, it stays 0 unless setReservationId is called.
   */
  private int reservationId = 0;
  /**
   * Starts at 1 and is stored exactly as given; its setter accepts zero or negative counts without
   * any check.
   */
  private int numberOfConsecutiveSlots=1;
  private ArrayList<LotteryCriteria> lotteryCriterias;

  public ArrayList<GroupMemberCriteria> getGroupMemberCriterias() {
    return groupMemberCriterias;
  }

  public void setGroupMemberCriterias(ArrayList<GroupMemberCriteria> groupMemberCriterias) {
    this.groupMemberCriterias = groupMemberCriterias;
  }

  /**
   * Not set by the constructor, so it is null until setGroupMemberCriterias is called; the getter
   * returns the stored list itself.
   */
  private ArrayList<GroupMemberCriteria> groupMemberCriterias;
  /**
   * Starts false, separate from groupMemberCriterias, so supplying those criteria does not turn
   * this switch on.
   */
  private boolean populateGroupMemberIds = false;
  /**
   * Starts true, unlike the populate switches, so it has to be cleared explicitly to read false.
   */
  private boolean freshSlot=true;
  public boolean isFreshSlot() {
    return freshSlot;
  }


  public void setFreshSlot(boolean freshSlot) {
    this.freshSlot = freshSlot;
  }

  /**
   * The course view given to the constructor; setCourseView replaces it.
   */
  private CourseViewTeeTime courseView=null;

  public CourseViewTeeTime getCourseView() {
    return courseView;
  }

  public void setCourseView(CourseViewTeeTime courseView) {
    this.courseView = courseView;
  }

  /**
   * Separate from courseView and not set by the constructor, so it is null until
   * setCourseViewSearchCriteria is called.
   */
  private CourseViewSearchCriteria courseViewSearchCriteria;

  public CourseViewSearchCriteria getCourseViewSearchCriteria() {
    return courseViewSearchCriteria;
  }

  public void setCourseViewSearchCriteria(CourseViewSearchCriteria courseViewSearchCriteria) {
    this.courseViewSearchCriteria = courseViewSearchCriteria;
  }


  /**
   * Stores the course view, slot, tee, resource criteria, reservation request and lottery criteria
   * exactly as passed. memberId and reservationId stay 0 and all flags keep their defaults until
   * they are set.
   */
  public TeeTimeDataCriteria(CourseViewTeeTime courseViewTeeTime,TimeSlotTeeTime selectedSlot, TeeSlot selectedTee, CourseResourceSearchCriteria courseResourceSearchCriteria, TeeTimeMultiReservationRequest teeTimeReservationRequest, ArrayList<LotteryCriteria> lotteryCriterias) {
    this.courseView = courseViewTeeTime;
    this.selectedSlot = selectedSlot;
    this.selectedTee = selectedTee;
    this.courseResourceSearchCriteria = courseResourceSearchCriteria;
    this.teeTimeReservationRequest = teeTimeReservationRequest;
    this.lotteryCriterias=lotteryCriterias;
  }
  /**
   * Reads the switch that starts false; only setPopulateReservation turns it on.
   */
  public boolean isPopulateReservation() {
    return populateReservation;
  }

  public void setPopulateReservation(boolean populateReservation) {
    this.populateReservation = populateReservation;
  }


  public boolean isPopulateLotteryData() {
    return populateLotteryData;
  }

  public void setPopulateLotteryData(boolean populateLotteryData) {
    this.populateLotteryData = populateLotteryData;
  }

  public ArrayList<LotteryCriteria> getLotteryCriterias() {
    return lotteryCriterias;
  }

  public void setLotteryCriterias(ArrayList<LotteryCriteria> lotteryCriterias) {
    this.lotteryCriterias = lotteryCriterias;
  }
  public boolean isPopulateConsecutiveSlots() {
    return populateConsecutiveSlots;
  }

  public void setPopulateConsecutiveSlots(boolean populateConsecutiveSlots) {
    this.populateConsecutiveSlots = populateConsecutiveSlots;
  }


  public int getNumberOfConsecutiveSlots() {
    return numberOfConsecutiveSlots;
  }

  /**
   * Replaces the count directly, with no link to populateConsecutiveSlots; enabling that switch
   * leaves this value unchanged.
   */
  public void setNumberOfConsecutiveSlots(int numberOfConsecutiveSlots) {
    this.numberOfConsecutiveSlots = numberOfConsecutiveSlots;
  }
  public boolean isPopulateGroupMemberIds() {
    return populateGroupMemberIds;
  }

  public void setPopulateGroupMemberIds(boolean populateGroupMemberIds) {
    this.populateGroupMemberIds = populateGroupMemberIds;
  }

  public boolean isPopulateNearestSlot() {
    return populateNearestSlot;
  }

  public void setPopulateNearestSlot(boolean populateNearestSlot) {
    this.populateNearestSlot = populateNearestSlot;
  }


  public int getMemberId() {
    return memberId;
  }

  public void setMemberId(int memberId) {
    this.memberId = memberId;
  }


  public boolean isLoadMemberBuddies() {
    return loadMemberBuddies;
  }

  public void setLoadMemberBuddies(boolean loadMemberBuddies) {
    this.loadMemberBuddies = loadMemberBuddies;
  }

  public boolean isLoadCaddieAvailableTimings() {
    return loadCaddieAvailableTimings;
  }

  public void setLoadCaddieAvailableTimings(boolean loadCaddieAvailableTimings) {
    this.loadCaddieAvailableTimings = loadCaddieAvailableTimings;
  }




  public boolean isLoadThreeLatestReservations() {
    return loadThreeLatestReservations;
  }

  public void setLoadThreeLatestReservations(boolean loadThreeLatestReservations) {
    this.loadThreeLatestReservations = loadThreeLatestReservations;
  }


  public boolean isLoadCourseResource() {
    return loadCourseResource;
  }

  public void setLoadCourseResource(boolean loadCourseResource) {
    this.loadCourseResource = loadCourseResource;
  }



  /**
   * Reports the lock switch, which starts true, so it reads false only after setLockSlot(false).
   */
  public boolean isLockSlot() {
    return lockSlot;
  }

  public void setLockSlot(boolean lockSlot) {
    this.lockSlot = lockSlot;
  }


  public boolean isCheckMemberActivitiyAllowed() {
    return checkMemberActivitiyAllowed;
  }

  public void setCheckMemberActivitiyAllowed(boolean checkMemberActivitiyAllowed) {
    this.checkMemberActivitiyAllowed = checkMemberActivitiyAllowed;
  }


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

  public CourseResourceSearchCriteria getCourseResourceSearchCriteria() {
    return courseResourceSearchCriteria;
  }

  public void setCourseResourceSearchCriteria(CourseResourceSearchCriteria courseResourceSearchCriteria) {
    this.courseResourceSearchCriteria = courseResourceSearchCriteria;
  }

  /**
   * Returns the request passed to the constructor, unless a later setter call replaced it.
   */
  public TeeTimeMultiReservationRequest getTeeTimeReservationRequest() {
    return teeTimeReservationRequest;
  }

  public void setTeeTimeReservationRequest(TeeTimeMultiReservationRequest teeTimeReservationRequest) {
    this.teeTimeReservationRequest = teeTimeReservationRequest;
  }

  public int getReservationId() {
    return reservationId;
  }

  public void setReservationId(int reservationId) {
    this.reservationId = reservationId;
  }

}
