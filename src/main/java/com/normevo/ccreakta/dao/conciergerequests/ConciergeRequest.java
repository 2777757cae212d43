/*
 * Mutable model of one concierge request: the member, the chosen area and type, the request text,
 * attached images, a status text and a concierge message. The same class is sent as the payload of
 * createServiceRequest, passed as the argument of getRequests, and is the element type the
 * returned request list is decoded into.
 */
package com.normevo.ccreakta.dao.conciergerequests;

import java.util.ArrayList;

public class ConciergeRequest {

	/**
	 * Null until setImages is called; the getter returns this same list, so changes a caller makes
	 * to it show up in the request.
	 */
	private ArrayList<Image> images;
	private String lifeCycleStatusText;
	private int memberId;
	private RequestArea requestArea;
	private RequestType requestType;
	private String requestedText;
	/**
	 * Starts as the literal "Message" rather than null, so a new request carries that text until
	 * setConciergeMessage replaces it.
	 */
	private String conciergeMessage="Message";
	
	public String getConciergeMessage() {
		return conciergeMessage;
	}
	
	public ArrayList<Image> getImages() {
		return images;
	}
	
	public String getLifeCycleStatusText() {
		return lifeCycleStatusText;
	}
	
	public int getMemberId() {
		return memberId;
	}
	
	public RequestArea getRequestArea() {
		return requestArea;
	}

	public RequestType getRequestType() {
		return requestType;
	}

	public String getRequestedText() {
		return requestedText;
	}

	public void setConciergeMessage(String conciergeMessage) {
		this.conciergeMessage = conciergeMessage;
	}
	
	public void setImages(ArrayList<Image> images) {
		this.images = images;
	}

	public void setLifeCycleStatusText(String lifeCycleStatusText) {
		this.lifeCycleStatusText = lifeCycleStatusText;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setRequestArea(RequestArea requestArea) {
		this.requestArea = requestArea;
	}

	public void setRequestType(RequestType requestType) {
		this.requestType = requestType;
	}

	public void setRequestedText(String requestedText) {
		this.requestedText = requestedText;
	}
}
