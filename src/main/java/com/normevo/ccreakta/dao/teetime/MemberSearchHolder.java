/*
 * Carries the state of one member search over a player list: the selected player, the full player
 * list, the player's index, a RecyclerView index, the searched member, the deleting member and an
 * add-new-member flag.
 */
package com.normevo.ccreakta.dao.teetime;

import com.normevo.ccreakta.coredata.MemberBuddy;

import java.util.ArrayList;

public class MemberSearchHolder {

	private PlayerTeeTime selectedPlayerTeeTime;
	private ArrayList<PlayerTeeTime> playerTeeTimes;
	private int playerIndex;
	/**
	 * Kept separate from playerIndex. Nothing here ties the two indexes together or checks either
	 * against the list size.
	 */
	private int recyclerViewindex;
	private MemberBuddy searchedMember;
	/**
	 * Starts true and is not set by the constructor. deletingMember likewise stays null until its
	 * setter is called.
	 */
	private boolean addNewMember = true;
	private MemberBuddy deletingMember;

	/**
	 * Stores the player list by reference, so edits made through getPlayerTeeTimes also change the
	 * caller's list.
	 */
	public MemberSearchHolder(PlayerTeeTime selectedPlayerTeeTime, ArrayList<PlayerTeeTime> playerTeeTimes, int playerIndex, int recyclerViewindex, MemberBuddy searchedMember) {
		super();
		this.selectedPlayerTeeTime = selectedPlayerTeeTime;
		this.playerTeeTimes = playerTeeTimes;
		this.playerIndex = playerIndex;
		this.recyclerViewindex = recyclerViewindex;
		this.searchedMember = searchedMember;
	}

	public MemberBuddy getDeletingMember() {
		return deletingMember;
	}

	public int getPlayerIndex() {
		return playerIndex;
	}

	public ArrayList<PlayerTeeTime> getPlayerTeeTimes() {
		return playerTeeTimes;
	}

	public int getRecyclerViewindex() {
		return recyclerViewindex;
	}

	public MemberBuddy getSearchedMember() {
		return searchedMember;
	}

	public PlayerTeeTime getSelectedPlayerTeeTime() {
		return selectedPlayerTeeTime;
	}

	public boolean isAddNewMember() {
		return addNewMember;
	}

	public void setAddNewMember(boolean addNewMember) {
		this.addNewMember = addNewMember;
	}

	public void setDeletingMember(MemberBuddy deletingMember) {
		this.deletingMember = deletingMember;
	}

	public void setPlayerIndex(int playerIndex) {
		this.playerIndex = playerIndex;
	}

	public void setPlayerTeeTimes(ArrayList<PlayerTeeTime> playerTeeTimes) {
		this.playerTeeTimes = playerTeeTimes;
	}

	public void setRecyclerViewindex(int recyclerViewindex) {
		this.recyclerViewindex = recyclerViewindex;
	}

	public void setSearchedMember(MemberBuddy seachedMember) {
		this.searchedMember = seachedMember;
	}

	public void setSelectedPlayerTeeTime(PlayerTeeTime selectedPlayerTeeTime) {
		this.selectedPlayerTeeTime = selectedPlayerTeeTime;
	}

}
