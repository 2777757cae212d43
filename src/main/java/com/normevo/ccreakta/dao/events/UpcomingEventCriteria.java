/*
 * Collects optional filters for looking up upcoming events: member, location, event type, title,
 * and a from and to date. Every numeric filter is a boxed Integer, so it can stay null to mean
 * unset instead of 0. The dates are stored as raw strings, and this class checks neither their
 * format nor their order.
 */
package com.normevo.ccreakta.dao.events;

public class UpcomingEventCriteria
{
	private Integer memberId;
	private Integer eventLocationId;
	private Integer eventType;
	private String eventTitle;
	private String fromDate;
	private String toDate;
	
	public Integer getEventLocationId() {
		return eventLocationId;
	}
	public String getEventTitle() {
		return eventTitle;
	}
	public Integer getEventType() {
		return eventType;
	}
	public String getFromDate() {
		return fromDate;
	}
	public Integer getMemberId() {
		return memberId;
	}
	public String getToDate() {
		return toDate;
	}
	public void setEventLocationId(Integer eventLocationId) {
		this.eventLocationId = eventLocationId;
	}
	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}
	public void setEventType(Integer eventType) {
		this.eventType = eventType;
	} 
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

}
