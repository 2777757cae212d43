/*
 * Holds the member id and module id that go with a request; either id stays 0 unless a constructor
 * or setter gives it a value.
 */
package com.normevo.ccreakta.dao.dining.model;

public class RequestHeader {

	private int memberId = 0;
	private int moduleId = 0;

	/**
	 * Both ids end up 0.
	 */
	public RequestHeader() {
		this.memberId = 0;
	}

	public RequestHeader(int memberId) {
		this.memberId = memberId;
	}

	public RequestHeader(int memberId, int moduleId) {
		this.memberId = memberId;
		this.moduleId = moduleId;
	}

	public int getMemberId() {
		return memberId;
	}

	public int getModuleId() {
		return moduleId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

}
