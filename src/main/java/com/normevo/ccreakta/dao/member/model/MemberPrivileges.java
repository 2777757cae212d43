/*
 * Holds a member id and that member's Privilege list, and looks up a privilege's value by its id.
 * setPrivileges must run before getPrivilageValue, because the lookup iterates the list directly.
 */
package com.normevo.ccreakta.dao.member.model;

import com.normevo.ccreakta.dao.common.Privilege;

import java.util.ArrayList;

public class MemberPrivileges {
	private ArrayList<Privilege> privileges;
	private final int TEETIME_MODULE = 21;
	private int memberId = 0;

	public MemberPrivileges() {
	}

	public int getMemberId() {
		return memberId;
	}

	/**
	 * Scans the list in order and returns the value of the first entry whose id matches, so with
	 * duplicate ids the earlier entry wins; with no match it returns 1. For example, entries {21:
	 * 0, 7: 2} give 0 for id 21, 2 for id 7 and 1 for id 5. A null list makes the loop throw
	 * NullPointerException.
	 */
	public int getPrivilageValue(int id) {
		for (Privilege privilege : getPrivileges()) {
			if (privilege.getPrivilegeId() == id) {
				return privilege.getPrivilegeValue();
			}
		}
		return 1;
	}

	public ArrayList<Privilege> getPrivileges() {
		return privileges;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setPrivileges(ArrayList<Privilege> privileges) {
		this.privileges = privileges;
	}
}
