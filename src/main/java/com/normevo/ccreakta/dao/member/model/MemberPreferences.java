/*
 * Holds a code type, as a numeric id and a name, together with three text lines. The fields start
 * as 0 and null, and each setter stores its value unchanged.
 */
package com.normevo.ccreakta.dao.member.model;

public class MemberPreferences {

	private int codeTypeId;

	private String codeTypeName;

	/**
	 * The three lines are stored separately. The class neither joins them nor checks their length,
	 * so callers decide how they are combined.
	 */
	private String lineOne;

	private String lineThree;

	private String lineTwo;

	public int getCodeTypeId() {
		return codeTypeId;
	}

	public String getCodeTypeName() {
		return codeTypeName;
	}

	public String getLineOne() {
		return lineOne;
	}

	public String getLineThree() {
		return lineThree;
	}

	public String getLineTwo() {
		return lineTwo;
	}

	public void setCodeTypeId(int codeTypeId) {
		this.codeTypeId = codeTypeId;
	}

	public void setCodeTypeName(String codeTypeName) {
		this.codeTypeName = codeTypeName;
	}

	public void setLineOne(String lineOne) {
		this.lineOne = lineOne;
	}

	public void setLineThree(String lineThree) {
		this.lineThree = lineThree;
	}

	public void setLineTwo(String lineTwo) {
		this.lineTwo = lineTwo;
	}

}
