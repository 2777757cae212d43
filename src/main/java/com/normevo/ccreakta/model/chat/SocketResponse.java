/*
 * Mutable data holder for one socket reply: an untyped payload plus sender and recipient ids, an
 * action code, an error flag with message text, a reference id and type, and a separate boolean
 * result. It has no logic; a producer fills it through the setters and a consumer reads it through
 * the getters. Unset fields keep the defaults below, and the payload stays null.
 */
package com.normevo.ccreakta.model.chat;

public class SocketResponse {

	/**
	 * Declared as Object, so a reader must cast it to whatever type the producer stored.
	 */
	private Object response;
	private int senderId = 0;
	private int recipientId = 0;
	private int action = 0;
	private boolean error = false;
	private String message = "";
	private int referenceId = 0;
	/**
	 * Unlike the other int fields, which start at 0, this one starts at 7 until it is set.
	 */
	private int referenceType = 7;
	/**
	 * Kept apart from response so that a plain yes/no result needs no boxing or cast.
	 */
	private boolean boolResponse = false;

	public int getAction() {
		return action;
	}

	public String getMessage() {
		return message;
	}

	public int getRecipientId() {
		return recipientId;
	}

	public int getReferenceId() {
		return referenceId;
	}

	public int getReferenceType() {
		return referenceType;
	}

	public Object getResponse() {
		return response;
	}

	public int getSenderId() {
		return senderId;
	}

	public boolean isBoolResponse() {
		return boolResponse;
	}

	public boolean isError() {
		return error;
	}

	public void setAction(final int action) {
		this.action = action;
	}

	public void setBoolResponse(final boolean boolResponse) {
		this.boolResponse = boolResponse;
	}

	public void setError(final boolean error) {
		this.error = error;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	public void setRecipientId(final int recipientId) {
		this.recipientId = recipientId;
	}

	public void setReferenceId(final int referenceId) {
		this.referenceId = referenceId;
	}

	public void setReferenceType(final int referenceType) {
		this.referenceType = referenceType;
	}

	public void setResponse(final Object response) {
		this.response = response;
	}

	public void setSenderId(final int senderId) {
		this.senderId = senderId;
	}

}
