/*
 * Pairs a reference id with a numeric reference type. Both are 0 until set, and nothing checks one
 * against the other.
 */
package com.normevo.ccreakta.model.chat;

public class ReferenceTypes {

	public int getReferenceId() {
		return referenceId;
	}

	public int getReferenceType() {
		return referenceType;
	}

	public void setReferenceId(int referenceId) {
		this.referenceId = referenceId;
	}

	public void setReferenceType(int referenceType) {
		this.referenceType = referenceType;
	}

	private int referenceId;
	private int referenceType;
}
