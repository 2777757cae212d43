/*
 * Carries one event's full data: company and site ids, name, number, date and status, location,
 * image, schedules, publishing schedule, guideline, sales items, questions, waivers, reservation
 * limits, and member rule and discount settings. There are three constructors: an empty one, one
 * that sets only eventId, and a copy constructor that shares the source's nested objects and
 * lists. Jackson ignores the five properties named in the class annotation, including type and
 * imageUrl, which are fields here.
 */
package com.normevo.ccreakta.model.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.dao.events.QuestionExtended;
import com.normevo.ccreakta.model.image.ImageInfoNS;

import java.util.List;

/**
 * These names are skipped when Jackson reads or writes, so input JSON may carry eventDetail,
 * eventPictureURL or reservationCount without error, and type and imageUrl never go into or come
 * out of Jackson JSON.
 */
@JsonIgnoreProperties({"eventDetail", "eventPictureURL", "type", "imageUrl", "reservationCount"})
public class EventExtended {

	// Defaults to false and is not carried over by the copy constructor.
	private boolean connectPageInURL = false;

	private int eventId;
	private int companyId;
	private int siteId;
	private int eventTypeId;
	private String name;
	private String eventNumber;
	private String date;
	private int status;
	private String description;
	private String locationName;
	// An Integer, so an event with no location can hold null, unlike the int ids above, which
	// default to 0.
	private Integer locationId;

	private ImageInfoNS imageInfo;
	private List<Schedule> schedules;

	private String imageUrl;
	private EventPublishSchedule publishSchedule;
	private EventGuideLine guideline;
	private List<SalesItem> salesItems;
	private List<QuestionExtended> questions;
	private List<Waiver> waivers;
	private boolean chargePerDay;
	private boolean enforceReservationsForEntireSchedule;
	private String entireScheduleDiscountType;
	// Defaults to 0.0; it is stored beside entireScheduleDiscountType and not combined with it
	// anywhere in this class.
	private double entireScheduleDiscountAmount;
	private boolean memberRuleApplying;
	private boolean memberAllowEventActivity;
	private int memberStatusIdForEvent;
	private int memberTypeIdForEvent;
	private boolean showSeatingTime;
	// Has package access rather than private, so classes in this package can read or replace it
	// directly without the setter.
	List<EventReservationLimit> reservationLimits;
	private int memberResCount;
	private int type;

	private String scheduleDescription;

	// Leaves every field at its default: 0 for ids, null for lists and objects, false for flags.
	public EventExtended() {
	}

	// Sets only eventId; everything else keeps its default.
	public EventExtended(int eventId) {
		this.eventId = eventId;
	}

	// Shallow copy: schedules, salesItems, questions, waivers, reservationLimits, imageInfo,
	// publishSchedule and guideline are the same references as in the source, so changing a list
	// through one event changes it for both. connectPageInURL, imageUrl, memberResCount, type and
	// scheduleDescription are not copied and keep their defaults (false, null, 0, 0, null). A null
	// source throws NullPointerException.
	public EventExtended(EventExtended eventExtended) {
		this.eventId = eventExtended.getEventId();
		this.companyId = eventExtended.getCompanyId();
		this.siteId = eventExtended.getSiteId();
		// Reads the field directly rather than through getEventTypeId; both give the same value.
		this.eventTypeId = eventExtended.eventTypeId;
		this.name = eventExtended.getName();
		this.eventNumber = eventExtended.getEventNumber();
		this.date = eventExtended.getDate();
		this.status = eventExtended.getStatus();
		this.description = eventExtended.getDescription();
		this.locationName = eventExtended.getLocationName();
		this.locationId = eventExtended.getLocationId();
		this.imageInfo = eventExtended.getImageInfo();
		this.schedules = eventExtended.getSchedules();
		this.publishSchedule = eventExtended.getPublishSchedule();
		this.guideline = eventExtended.getGuideline();
		this.salesItems = eventExtended.getSalesItems();
		this.questions = eventExtended.getQuestions();
		this.waivers = eventExtended.getWaivers();
		this.chargePerDay = eventExtended.isChargePerDay();
		this.enforceReservationsForEntireSchedule = eventExtended.isEnforceReservationsForEntireSchedule();
		this.entireScheduleDiscountType = eventExtended.getEntireScheduleDiscountType();
		this.entireScheduleDiscountAmount = eventExtended.getEntireScheduleDiscountAmount();
		this.memberRuleApplying = eventExtended.isMemberRuleApplying();
		this.memberAllowEventActivity = eventExtended.isMemberAllowEventActivity();
		this.memberStatusIdForEvent = eventExtended.getMemberStatusIdForEvent();
		this.memberTypeIdForEvent = eventExtended.getMemberTypeIdForEvent();
		this.showSeatingTime = eventExtended.isShowSeatingTime();
		this.reservationLimits = eventExtended.getReservationLimits();
	}

	public int getCompanyId() {
		return companyId;
	}

	public String getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public double getEntireScheduleDiscountAmount() {
		return entireScheduleDiscountAmount;
	}

	public String getEntireScheduleDiscountType() {
		return entireScheduleDiscountType;
	}

	public int getEventId() {
		return eventId;
	}

	public String getEventNumber() {
		return eventNumber;
	}

	public int getEventTypeId() {
		return eventTypeId;
	}

	public EventGuideLine getGuideline() {
		return guideline;
	}

	public ImageInfoNS getImageInfo() {
		return imageInfo;
	}

	// Returns only what setImageUrl stored; the copy constructor does not copy it and Jackson
	// ignores it.
	public String getImageUrl() {
		return imageUrl;
	}

	public Integer getLocationId() {
		return locationId;
	}

	public String getLocationName() {
		return locationName;
	}

	// Not copied by the copy constructor, so a copy reports 0 until setMemberResCount is called.
	public int getMemberResCount() {
		return memberResCount;
	}

	public int getMemberStatusIdForEvent() {
		return memberStatusIdForEvent;
	}

	public int getMemberTypeIdForEvent() {
		return memberTypeIdForEvent;
	}

	public String getName() {
		return name;
	}

	public EventPublishSchedule getPublishSchedule() {
		return publishSchedule;
	}

	public List<QuestionExtended> getQuestions() {
		return questions;
	}

	public List<EventReservationLimit> getReservationLimits() {
		return reservationLimits;
	}

	public List<SalesItem> getSalesItems() {
		return salesItems;
	}

	public String getScheduleDescription() {
		return scheduleDescription;
	}

	public List<Schedule> getSchedules() {
		return schedules;
	}

	public int getSiteId() {
		return siteId;
	}

	public int getStatus() {
		return status;
	}

	// Ignored by Jackson and not copied by the copy constructor, so a copy starts at 0.
	public int getType() {
		return type;
	}

	public List<Waiver> getWaivers() {
		return waivers;
	}

	public boolean isChargePerDay() {
		return chargePerDay;
	}

	public boolean isConnectPageInURL() {
		return connectPageInURL;
	}

	public boolean isEnforceReservationsForEntireSchedule() {
		return enforceReservationsForEntireSchedule;
	}

	public boolean isMemberAllowEventActivity() {
		return memberAllowEventActivity;
	}

	public boolean isMemberRuleApplying() {
		return memberRuleApplying;
	}

	public boolean isShowSeatingTime() {
		return showSeatingTime;
	}

	public void setChargePerDay(boolean chargePerDay) {
		this.chargePerDay = chargePerDay;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setConnectPageInURL(boolean connectPageInURL) {
		this.connectPageInURL = connectPageInURL;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnforceReservationsForEntireSchedule(boolean enforceReservationsForEntireSchedule) {
		this.enforceReservationsForEntireSchedule = enforceReservationsForEntireSchedule;
	}

	public void setEntireScheduleDiscountAmount(double entireScheduleDiscountAmount) {
		this.entireScheduleDiscountAmount = entireScheduleDiscountAmount;
	}

	public void setEntireScheduleDiscountType(String entireScheduleDiscountType) {
		this.entireScheduleDiscountType = entireScheduleDiscountType;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public void setEventNumber(String eventNumber) {
		this.eventNumber = eventNumber;
	}

	public void setEventTypeId(int eventTypeId) {
		this.eventTypeId = eventTypeId;
	}

	public void setGuideline(EventGuideLine guideline) {
		this.guideline = guideline;
	}

	public void setImageInfo(ImageInfoNS imageInfo) {
		this.imageInfo = imageInfo;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public void setMemberAllowEventActivity(boolean memberAllowEventActivity) {
		this.memberAllowEventActivity = memberAllowEventActivity;
	}

	public void setMemberResCount(int memberResCount) {
		this.memberResCount = memberResCount;
	}

	public void setMemberRuleApplying(boolean memberRuleApplying) {
		this.memberRuleApplying = memberRuleApplying;
	}

	public void setMemberStatusIdForEvent(int memberStatusIdForEvent) {
		this.memberStatusIdForEvent = memberStatusIdForEvent;
	}

	public void setMemberTypeIdForEvent(int memberTypeIdForEvent) {
		this.memberTypeIdForEvent = memberTypeIdForEvent;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPublishSchedule(EventPublishSchedule publishSchedule) {
		this.publishSchedule = publishSchedule;
	}

	public void setQuestions(List<QuestionExtended> questions) {
		this.questions = questions;
	}

	public void setReservationLimits(List<EventReservationLimit> reservationLimits) {
		this.reservationLimits = reservationLimits;
	}

	// Stores the caller's list reference, and copies made with the copy constructor share it, so
	// edits made through any holder are seen by all.
	public void setSalesItems(List<SalesItem> salesItems) {
		this.salesItems = salesItems;
	}

	// Not copied by the copy constructor, so a copy starts with null here.
	public void setScheduleDescription(String scheduleDescription) {
		this.scheduleDescription = scheduleDescription;
	}

	public void setSchedules(List<Schedule> schedules) {
		this.schedules = schedules;
	}

	public void setShowSeatingTime(boolean showSeatingTime) {
		this.showSeatingTime = showSeatingTime;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWaivers(List<Waiver> waivers) {
		this.waivers = waivers;
	}

}
