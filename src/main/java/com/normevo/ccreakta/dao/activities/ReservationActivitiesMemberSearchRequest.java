/*
 * Bundles a RequestHeader with an ActivityReservationMemberSearch into one request object, with
 * plain getters and setters and no checks on null.
 */
package com.normevo.ccreakta.dao.activities;

import com.normevo.ccreakta.dao.dining.model.RequestHeader;

import java.io.Serializable;

/**
 * Java serialization of this object also serializes both fields, so their classes must be
 * serializable too.
 */
public class ReservationActivitiesMemberSearchRequest implements
		Serializable {
	private RequestHeader requestHeader;
	private ActivityReservationMemberSearch resActivitiesMemberSearch;

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public ActivityReservationMemberSearch getResActivitiesMemberSearch() {
		return resActivitiesMemberSearch;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public void setResActivitiesMemberSearch(ActivityReservationMemberSearch resActivitiesMemberSearch) {
		this.resActivitiesMemberSearch = resActivitiesMemberSearch;
	}
	
}
