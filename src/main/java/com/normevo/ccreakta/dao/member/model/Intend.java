/*
 * Defines integer codes for intend kinds, plus a small holder that pairs one intend id with a
 * description. The codes run from 1 to 5, while a new instance starts with id 0, which matches
 * none of them.
 */
package com.normevo.ccreakta.dao.member.model;

public class Intend {
	
	/**
	 * These are boxed Integer constants, so compare them to intendId with equals; == compares
	 * object identity.
	 */
	public static final Integer INTEND_TEE_TIME_CHECK_IN = 1;
	public static final Integer INTEND_TEE_TIME_TURN = 2;
	public static final Integer INTEND_TEE_TIME_ORDER_FOOD_ON_TURN = 3;
	public static final Integer INTEND_TEE_TIME_FINISH = 4;
	public static final Integer INTEND_FRONT_DESK_CHECK_IN = 5;
	
	private String intendDescription;
	private Integer intendId = 0;
	public String getIntendDescription() {
		return intendDescription;
	}
	public Integer getIntendId() {
		return intendId;
	}
	public void setIntendDescription(String intendDescription) {
		this.intendDescription = intendDescription;
	}
	public void setIntendId(Integer intendId) {
		this.intendId = intendId;
	}
}
