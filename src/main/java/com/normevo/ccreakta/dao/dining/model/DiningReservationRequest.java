/*
 * Pairs a RequestHeader with the DiningReservation it applies to, holding both as given. The
 * single constructor takes both, neither is checked for null, and the setters can replace them
 * later.
 */
package com.normevo.ccreakta.dao.dining.model;

public class DiningReservationRequest  {

	private RequestHeader requestHeader;
	private DiningReservation diningReservation;

	public DiningReservationRequest(RequestHeader requestHeader, DiningReservation diningReservation) {
		this.requestHeader = requestHeader;
		this.diningReservation = diningReservation;

	}

	public DiningReservation getDiningReservation() {
		return diningReservation;
	}

	

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setDiningReservation(DiningReservation diningReservation) {
		this.diningReservation = diningReservation;
	}

	

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

}
