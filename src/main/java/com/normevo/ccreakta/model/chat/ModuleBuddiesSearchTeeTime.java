/*
 * Gives the same three-way split as ModuleBuddiesSearch, but holds MemberBuddy entries instead of
 * Member. Lists are stored as the caller's own objects, not copies, so changes made through either
 * reference are seen by both. Any list never set stays null, so callers must check before
 * iterating.
 */
package com.normevo.ccreakta.model.chat;

import com.normevo.ccreakta.coredata.MemberBuddy;

import java.util.ArrayList;

public class ModuleBuddiesSearchTeeTime {

	private ArrayList<MemberBuddy> moduleAndTypeMatchingBuddies;
	private ArrayList<MemberBuddy> moduleMatchingBuddies;
	private ArrayList<MemberBuddy> otherBuddies;

	public ArrayList<MemberBuddy> getModuleAndTypeMatchingBuddies() {
		return moduleAndTypeMatchingBuddies;
	}

	public ArrayList<MemberBuddy> getModuleMatchingBuddies() {
		return moduleMatchingBuddies;
	}

	public ArrayList<MemberBuddy> getOtherBuddies() {
		return otherBuddies;
	}

	public void setModuleAndTypeMatchingBuddies(ArrayList<MemberBuddy> moduleAndTypeMatchingBuddies) {
		this.moduleAndTypeMatchingBuddies = moduleAndTypeMatchingBuddies;
	}

	public void setModuleMatchingBuddies(ArrayList<MemberBuddy> moduleMatchingBuddies) {
		this.moduleMatchingBuddies = moduleMatchingBuddies;
	}

	public void setOtherBuddies(ArrayList<MemberBuddy> otherBuddies) {
		this.otherBuddies = otherBuddies;
	}
}
