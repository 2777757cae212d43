/*
 * Holds display and behaviour flags for the portal's reservation screen, each given a default in
 * its field initializer and exposed through a plain getter and setter. A newly constructed object
 * carries these defaults until setters change them. Nothing here validates values or makes one
 * flag depend on another.
 */
package com.normevo.ccreakta.dao.events;

public class PortalReservationSettings {
	
	/**
	 * Seven of the nine boolean flags default to true. Only autoPopulateMemberEmailInCommentsBox
	 * and closeEventPopupOnSaveAnotherReservationButton start false, so code that builds this
	 * object without setters gets that mix.
	 */
	private boolean showSelfAndAdultCheckBoxes= true;
	private boolean showAdultChildTypeColumn = true;
	private boolean showItemsColumn = true;
	private boolean autoPopulateMemberEmailInCommentsBox= false;
	private boolean showSeatingEndTime = true;
	private boolean showMemberNumber = true;
	private boolean showCommentBox = true;
	private boolean closeEventPopupOnSaveAnotherReservationButton = false;
	/**
	 * This is the only non-boolean setting. It starts at 0, and the class puts no range on the
	 * values its setter accepts.
	 */
	private int allowMemberToCreateReservationFor= 0;
	private boolean enableAdultsChildrenTextField = true;
	
	
	public int getAllowMemberToCreateReservationFor() {
		return allowMemberToCreateReservationFor;
	}
	public boolean isAutoPopulateMemberEmailInCommentsBox() {
		return autoPopulateMemberEmailInCommentsBox;
	}
	public boolean isCloseEventPopupOnSaveAnotherReservationButton() {
		return closeEventPopupOnSaveAnotherReservationButton;
	}
	public boolean isEnableAdultsChildrenTextField() {
		return enableAdultsChildrenTextField;
	}
	public boolean isShowAdultChildTypeColumn() {
		return showAdultChildTypeColumn;
	}
	public boolean isShowCommentBox() {
		return showCommentBox;
	}
	public boolean isShowItemsColumn() {
		return showItemsColumn;
	}
	public boolean isShowMemberNumber() {
		return showMemberNumber;
	}
	public boolean isShowSeatingEndTime() {
		return showSeatingEndTime;
	}
	public boolean isShowSelfAndAdultCheckBoxes() {
		return showSelfAndAdultCheckBoxes;
	}
	public void setAllowMemberToCreateReservationFor(int allowMemberToCreateReservationFor) {
		this.allowMemberToCreateReservationFor = allowMemberToCreateReservationFor;
	}
	public void setAutoPopulateMemberEmailInCommentsBox(boolean autoPopulateMemberEmailInCommentsBox) {
		this.autoPopulateMemberEmailInCommentsBox = autoPopulateMemberEmailInCommentsBox;
	}
	
	public void setCloseEventPopupOnSaveAnotherReservationButton(boolean closeEventPopupOnSaveAnotherReservationButton) {
		this.closeEventPopupOnSaveAnotherReservationButton = closeEventPopupOnSaveAnotherReservationButton;
	}
	public void setEnableAdultsChildrenTextField(boolean enableAdultsChildrenTextField) {
		this.enableAdultsChildrenTextField = enableAdultsChildrenTextField;
	}
	public void setShowAdultChildTypeColumn(boolean showAdultChildTypeColumn) {
		this.showAdultChildTypeColumn = showAdultChildTypeColumn;
	}
	public void setShowCommentBox(boolean showCommentBox) {
		this.showCommentBox = showCommentBox;
	}
	public void setShowItemsColumn(boolean showItemsColumn) {
		this.showItemsColumn = showItemsColumn;
	}
	public void setShowMemberNumber(boolean showMemberNumber) {
		this.showMemberNumber = showMemberNumber;
	}
	public void setShowSeatingEndTime(boolean showSeatingEndTime) {
		this.showSeatingEndTime = showSeatingEndTime;
	}
	public void setShowSelfAndAdultCheckBoxes(boolean showSelfAndAdultCheckBoxes) {
		this.showSelfAndAdultCheckBoxes = showSelfAndAdultCheckBoxes;
	}
	
	
	
}
