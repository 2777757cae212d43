/*
 * Splits members found by a buddy search into three lists: those matching both module and type,
 * those matching the module, and the others. Each setter keeps the caller's list itself, so later
 * changes to it show through the getter. A list that is never set reads as null.
 */
package com.normevo.ccreakta.model.chat;

import com.normevo.ccreakta.coredata.Member;

import java.util.ArrayList;

public class ModuleBuddiesSearch {

	private ArrayList<Member> moduleAndTypeMatchingBuddies;
	private ArrayList<Member> moduleMatchingBuddies;
	private ArrayList<Member> otherBuddies;

	public ArrayList<Member> getModuleAndTypeMatchingBuddies() {
		return moduleAndTypeMatchingBuddies;
	}

	public ArrayList<Member> getModuleMatchingBuddies() {
		return moduleMatchingBuddies;
	}

	public ArrayList<Member> getOtherBuddies() {
		return otherBuddies;
	}

	/**
	 * The parameter name myFitnessBuddies does not change where the list goes; it is stored as
	 * moduleAndTypeMatchingBuddies.
	 */
	public void setModuleAndTypeMatchingBuddies(ArrayList<Member> myFitnessBuddies) {
		this.moduleAndTypeMatchingBuddies = myFitnessBuddies;
	}

	public void setModuleMatchingBuddies(ArrayList<Member> myClubBuddies) {
		this.moduleMatchingBuddies = myClubBuddies;
	}

	public void setOtherBuddies(ArrayList<Member> otherBuddies) {
		this.otherBuddies = otherBuddies;
	}
}
