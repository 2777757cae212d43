/*
 * Holds the colour settings for the tee sheet as hex colour strings, each with a fixed default and
 * a plain getter and setter. All fields are set when the object is built, so a fresh instance
 * returns the defaults until a setter replaces one. Nothing here parses or applies the colours;
 * the code that reads them does that.
 */
package com.normevo.ccreakta.adapters.newteesheet;

public class TeeSheetNewTheme
{
	/**
	 * Most defaults have six hex digits after the '#'; DISABLED_COLOR below has eight.
	 */
	private  String sheetBackgroundColor="#eaeaea";
	private  String lotteryHeaderColor="#aea6e5";
	private  String teeSheetTopBarColor="#1e3049";
	private  String shotGunHeaderFontColor="#8e5224";
	private  String shotGunHeaderColor="#ff9769";
	private  String groupBlockFontColor="#8e7924";
	private  String groupBlockColor="#ffe169";
	private  String blockFontColor="#3d3d3d";
	private  String blockColor="#a0a0a0";
	private  String lotteryHeaderFontColor="#36305b";
	private  String deleteColor="#E37E78";
	private  String doubleTeeBackgroundColor="#5CD1C9";
	private  String doubleTeeFontColor="#00A99D";
	private  String crossOverBackground="#6F2119";
	private  String crossOverForGround="#FFFFFF";
	private String EventBackgroundColor="#B3845A";
	private String EventForeGroundColor="#FFFFFF";

	public String getBlockColor() {
		return blockColor;
	}

	public String getBlockFontColor() {
		return blockFontColor;
	}
	public String getCrossOverBackground() {
		return crossOverBackground;
	}

	public String getCrossOverForGround() {
		return crossOverForGround;
	}

	/**
	 * Declared apart from the other fields, but its default is also assigned when the object is
	 * built, so it is already set before any getter runs.
	 */
	private  String DISABLED_COLOR="#50000000";

	public String getDISABLED_COLOR() {
		return DISABLED_COLOR;
	}

	public String getDeleteColor() {
		return deleteColor;
	}

	public String getDoubleTeeBackgroundColor() {
		return doubleTeeBackgroundColor;
	}

	public String getDoubleTeeFontColor() {
		return doubleTeeFontColor;
	}

	public String getEventBackgroundColor() {
		return EventBackgroundColor;
	}

	public String getEventForeGroundColor() {
		return EventForeGroundColor;
	}

	public String getGroupBlockColor() {
		return groupBlockColor;
	}

	public String getGroupBlockFontColor() {
		return groupBlockFontColor;
	}

	public String getLotteryHeaderColor() {
		return lotteryHeaderColor;
	}

	public String getLotteryHeaderFontColor() {
	 return lotteryHeaderFontColor;
	}

	public String getSheetBackgroundColor() {
		return sheetBackgroundColor;
	}

	public String getShotGunHeaderColor() {
		return shotGunHeaderColor;
	}

	public String getShotGunHeaderFontColor() {
		return shotGunHeaderFontColor;
	}

	public String getTeeSheetTopBarColor() {
		return teeSheetTopBarColor;
	}

	/**
	 * Setters do no checking: whatever string is passed, including null or a malformed value, is
	 * what the matching getter later returns.
	 */
	public void setBlockColor(String blockColor) {
		this.blockColor = blockColor;
	}

	public void setBlockFontColor(String blockFontColor) {
		this.blockFontColor = blockFontColor;
	}

	public void setCrossOverBackground(String crossOverBackground) {
		this.crossOverBackground = crossOverBackground;
	}

	public void setCrossOverForGround(String crossOverForGround) {
		this.crossOverForGround = crossOverForGround;
	}

	public void setDISABLED_COLOR(String DISABLED_COLOR) {
		this.DISABLED_COLOR = DISABLED_COLOR;
	}

	public void setDeleteColor(String deleteColor) {
		this.deleteColor = deleteColor;
	}

	public void setDoubleTeeBackgroundColor(String doubleTeeBackgroundColor) {
		this.doubleTeeBackgroundColor = doubleTeeBackgroundColor;
	}

	public void setDoubleTeeFontColor(String doubleTeeFontColor) {
		this.doubleTeeFontColor = doubleTeeFontColor;
	}

	/**
	 * The field name differs from the parameter only in the case of its first letter, so no this.
	 * prefix is needed to tell them apart.
	 */
	public void setEventBackgroundColor(String eventBackgroundColor) {
		EventBackgroundColor = eventBackgroundColor;
	}

	public void setEventForeGroundColor(String eventForeGroundColor) {
		EventForeGroundColor = eventForeGroundColor;
	}

	public void setGroupBlockColor(String groupBlockColor) {
		this.groupBlockColor = groupBlockColor;
	}

	public void setGroupBlockFontColor(String groupBlockFontColor) {
		this.groupBlockFontColor = groupBlockFontColor;
	}

	public void setLotteryHeaderColor(String lotteryHeaderColor) {
		this.lotteryHeaderColor = lotteryHeaderColor;
	}

	public void setLotteryHeaderFontColor(String lotteryHeaderFontColor) {
		this.lotteryHeaderFontColor = lotteryHeaderFontColor;
	}

	public void setSheetBackgroundColor(String sheetBackgroundColor) {
		this.sheetBackgroundColor = sheetBackgroundColor;
	}

	public void setShotGunHeaderColor(String shotGunHeaderColor) {
		this.shotGunHeaderColor = shotGunHeaderColor;
	}

	public void setShotGunHeaderFontColor(String shotGunHeaderFontColor) {
		this.shotGunHeaderFontColor = shotGunHeaderFontColor;
	}

	public void setTeeSheetTopBarColor(String teeSheetTopBarColor) {
		this.teeSheetTopBarColor = teeSheetTopBarColor;
	}
}
