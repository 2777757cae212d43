/*
 * Wraps one RequestHeader for request types; the field stays null until it is set.
 */
package com.normevo.ccreakta.dao.dining.model;

public class BaseRequestHeader {
	
	RequestHeader requestHeader;

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

}
