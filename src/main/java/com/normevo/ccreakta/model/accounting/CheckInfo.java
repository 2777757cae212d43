/*
 * Name/value pair for one piece of check information; the accessors getCheckInfoName and
 * getCheckInfoValue read the plain name and value fields.
 */
package com.normevo.ccreakta.model.accounting;

/**
 * Model a Check Info Details
 */
public class CheckInfo {

	private String name;

	private String value;

	public String getCheckInfoName() {
		return name;
	}

	public String getCheckInfoValue() {
		return value;
	}

	public void setCheckInfoName(String name) {
		this.name = name;
	}

	public void setCheckInfoValue(String value) {
		this.value = value;
	}

}
