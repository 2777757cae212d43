/*
 * Bundles a member id, course id, date string and list of slot times for a slot-property lookup,
 * with an optional reservation id. There is no no-argument constructor. The four-argument form
 * leaves reservationId at 0, the five-argument form sets it, and any field can be replaced later
 * through its setter.
 */
package com.normevo.ccreakta.dao.teetime;

import java.util.ArrayList;

public class TeeSlotPropertyCriteria {

  private int memberId=0;
  private int courseId=0;
  private String date="";
  /**
   * Stored by reference from the constructor or setter, so later edits to the caller's list show
   * through getSlotTimes.
   */
  private ArrayList<String> slotTimes;
  private int reservationId=0;

  public TeeSlotPropertyCriteria(int memberId, int courseId, String date, ArrayList<String> slotTimes) {
    this.memberId = memberId;
    this.courseId = courseId;
    this.date = date;
    this.slotTimes = slotTimes;
  }
  public TeeSlotPropertyCriteria(int memberId, int courseId, String date, ArrayList<String> slotTimes,int reservationId) {
    this.memberId = memberId;
    this.courseId = courseId;
    this.date = date;
    this.slotTimes = slotTimes;
    this.reservationId=reservationId;
  }


  public int getCourseId() {
    return courseId;
  }

  public void setCourseId(int courseId) {
    this.courseId = courseId;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public int getMemberId() {
    return memberId;
  }

  public void setMemberId(int memberId) {
    this.memberId = memberId;
  }

  public ArrayList<String> getSlotTimes() {
    return slotTimes;
  }

  public void setSlotTimes(ArrayList<String> slotTimes) {
    this.slotTimes = slotTimes;
  }

  public int getReservationId() {
    return reservationId;
  }

  public void setReservationId(int reservationId) {
    this.reservationId = reservationId;
  }
}
