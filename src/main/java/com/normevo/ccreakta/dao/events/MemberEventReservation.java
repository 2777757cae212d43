/*
 * Holds one member's reservation for an event as a Serializable bean of getters and setters with
 * no logic of its own. It carries identifiers, attendees, schedule and seating choices, question
 * answers, money amounts and status flags. Child reservations nest as a list of this same type,
 * and parentReservationId holds a link back as a plain id. Every setter stores the reference it is
 * given, not a copy, and every collection getter returns that same stored object. A caller that
 * changes a returned list or map therefore changes this reservation.
 */
package com.normevo.ccreakta.dao.events;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.model.QuestionAnswer;
import com.normevo.ccreakta.model.event.AddonCharge;
import com.normevo.ccreakta.model.event.Attendee;
import com.normevo.ccreakta.model.event.Schedule;
import com.normevo.ccreakta.model.event.Seating;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Jackson skips the addonCharge property in both directions. It is never written to JSON, and any
 * addonCharge value in incoming JSON is dropped, yet the Java getter and setter still work
 * normally.
 */
@JsonIgnoreProperties(value = { "addonCharge"})
public class MemberEventReservation implements Serializable{
 
	// As an int with no initializer, this reads 0 until it is set, so an unsaved reservation
	// cannot be told apart from one whose id is 0.
	private int reservationId;  
	private ArrayList<Attendee> attendees;
	private String reservationStartDate;
	private int memberId;
	// Starts as an empty string rather than null, so reading comments before any set returns "".
	// setComments can still store null.
	private String comments = "";
	// Starts false, and the field defaults of an int or boolean apply to the other primitives
	// below as well.
	private boolean isReservationPublic = false;
	private int eventId;;
	private ArrayList<QuestionAnswer> questionAnswersList;
	private String status;
	private boolean isBilled;
	private String reservationCreationDate;
	private Seating seating; 
	private double totalAmount;
	private double totalDiscountedAmount;
	private double discountAmount;
	private String firstName;
	private String lastName;
	private AddonCharge addonCharge;
	private String memberReservationName;
	// Declared as a boxed Integer, unlike the int ids around it, so it can stay null to mean unset
	// instead of defaulting to 0.
	private Integer eventReservationSeq;
	private List<Integer> scheduleIds;
	private List<Integer> seatingIds;
	// This holds full Schedule objects, while scheduleIds holds only their ids. Nothing in this
	// class keeps the two lists in step.
	private ArrayList<Schedule> schedule;
	private boolean allowCancelReservation;
	private boolean reservationPublished;
	private int shoppingCartId;
	private boolean publishReservation;
	// Stays 0 unless it is set, and nothing here checks it against the ids of any enclosing
	// reservation's subReservations.
	private int parentReservationId;
	private int seatingNumber;
	// Created empty so that getSubReservations returns a usable list, not null, until
	// setSubReservations replaces it. Each entry is itself a MemberEventReservation and may hold
	// further children.
	private ArrayList<MemberEventReservation> subReservations = new ArrayList<MemberEventReservation>();
	private boolean editableReservation;
	// Maps a question id to an answer string. It is stored apart from questionAnswersList, and
	// nothing here syncs the two.
	private Map<Integer, String> questionIdAndAnswerMap;
	
	
	public Map<Integer, String> getQuestionIdAndAnswerMap() {
		return questionIdAndAnswerMap;
	}

	public void setQuestionIdAndAnswerMap(Map<Integer, String> questionIdAndAnswerMap) {
		this.questionIdAndAnswerMap = questionIdAndAnswerMap;
	}

	public boolean isEditableReservation() {
		return editableReservation;
	}

	public void setEditableReservation(boolean editableReservation) {
		this.editableReservation = editableReservation;
	}

	// Returns the live list, so adding to the result adds a child to this reservation directly.
	public ArrayList<MemberEventReservation> getSubReservations() {
		return subReservations;
	}

	// Replaces the list reference outright. Passing null makes later getSubReservations calls
	// return null instead of the initial empty list.
	public void setSubReservations(ArrayList<MemberEventReservation> subReservations) {
		this.subReservations = subReservations;
	}

	public int getSeatingNumber() {
		return seatingNumber;
	}

	public void setSeatingNumber(int seatingNumber) {
		this.seatingNumber = seatingNumber;
	}

	public boolean isPublishReservation() {
		return publishReservation;
	}

	public void setPublishReservation(boolean publishReservation) {
		this.publishReservation = publishReservation;
	}

	public int getParentReservationId() {
		return parentReservationId;
	}

	public void setParentReservationId(int parentReservationId) {
		this.parentReservationId = parentReservationId;
	}

	// The lower-case m after "get" still yields the bean property name memberReservationName,
	// which pairs with setMemberReservationName. Renaming either method changes how the two are
	// matched.
	public String getmemberReservationName() {
		return memberReservationName;
	}

	public void setMemberReservationName(String tbdName) {
		this.memberReservationName = tbdName;
	}

	public int getShoppingCartId() {
		return shoppingCartId;
	}

	public void setShoppingCartId(int shoppingCartId) {
		this.shoppingCartId = shoppingCartId;
	}

	public boolean isAllowCancelReservation() {
		return allowCancelReservation;
	}

	public void setAllowCancelReservation(boolean allowCancelReservation) {
		this.allowCancelReservation = allowCancelReservation;
	}

	public int getReservationId() {
		return reservationId;
	}

	public void setReservationId(int reservationId) {
		this.reservationId = reservationId;
	}

	public ArrayList<Attendee> getAttendees() {
		return attendees;
	}

	public void setAttendees(ArrayList<Attendee> atendee) {
		this.attendees = atendee;
	}

	public String getReservationStartDate() {
		return reservationStartDate;
	}

	public void setReservationStartDate(String reservationDate) {
		this.reservationStartDate = reservationDate;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int userId) {
		this.memberId = userId;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String description) {
		this.comments = description;
	}

	// Through this get/set pair the bean property name is isReservationPublic, not
	// reservationPublic, so JSON uses the key isReservationPublic.
	public boolean getIsReservationPublic() {
		return isReservationPublic;
	}

	public void setIsReservationPublic(boolean isPublic) {
		this.isReservationPublic = isPublic;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public ArrayList<QuestionAnswer> getQuestionAnswersList() {
		return questionAnswersList;
	}

	public void setQuestionAnswersList(ArrayList<QuestionAnswer> questionAnswersList) {
		this.questionAnswersList = questionAnswersList;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	// As with isReservationPublic, the derived property and JSON key is isBilled.
	public boolean getIsBilled() {
		return isBilled;
	}

	public void setIsBilled(boolean isBilled) {
		this.isBilled = isBilled;
	}

	public String getReservationCreationDate() {
		return reservationCreationDate;
	}

	public void setReservationCreationDate(String reservationCreationDate) {
		this.reservationCreationDate = reservationCreationDate;
	}

	public Seating getSeating() {
		return seating;
	}

	public void setSeating(Seating seating) {
		this.seating = seating;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public double getTotalDiscountedAmount() {
		return totalDiscountedAmount;
	}

	public void setTotalDiscountedAmount(double totalDiscountedAmount) {
		this.totalDiscountedAmount = totalDiscountedAmount;
	}

	// The class-level ignore affects only JSON, so Java callers can still read and set the add-on
	// charge.
	public AddonCharge getAddonCharge() {
		return addonCharge;
	}

	public void setAddonCharge(AddonCharge addonCharge) {
		this.addonCharge = addonCharge;
	}

	public Integer getEventReservationSeq() {
		return eventReservationSeq;
	}

	public void setEventReservationSeq(Integer integer) {
		this.eventReservationSeq = integer;
	}

	public List<Integer> getScheduleIds() {
		return scheduleIds;
	}

	public void setScheduleIds(List<Integer> scheduleIds) {
		this.scheduleIds = scheduleIds;
	}

	public ArrayList<Schedule> getSchedule() {
		return schedule;
	}

	public void setSchedule(ArrayList<Schedule> schedule) {
		this.schedule = schedule;
	}

	public List<Integer> getSeatingIds() {
		return seatingIds;
	}

	public void setSeatingIds(List<Integer> seatingIds) {
		this.seatingIds = seatingIds;
	}

	public boolean isReservationPublished() {
		return reservationPublished;
	}

	public void setReservationPublished(boolean reservationPublished) {
		this.reservationPublished = reservationPublished;
	}
	 
	 
	
	
}
