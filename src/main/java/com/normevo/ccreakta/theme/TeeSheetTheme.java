/*
 * Holds the colors used to paint a tee sheet, one ThemeColor per slot, most of them in background
 * and time pairs. Each slot is preset with an id and a hex code when the object is built. Callers
 * read a slot through its getter and replace a whole ThemeColor through its setter. Nothing here
 * checks input, so a null set on a slot comes back as null from its getter.
 */
package com.normevo.ccreakta.theme;

/**
 * Instances are independent because every field initializer builds a new ThemeColor, so two tee
 * sheet themes share no color object unless a setter makes them.
 */
public class TeeSheetTheme {
	
	/**
	 * These initializers run on every construction, and each passes 0 for r, g and b. The
	 * constructor stores those apart from the hex code and derives neither from the other.
	 */
	private ThemeColor defaultColor = new ThemeColor(1,"FFFFFF",0,0,0);
	private ThemeColor defaultReserveSlot =new ThemeColor(2,"15AB0A",0,0,0);
	private ThemeColor crossOverBackground =new ThemeColor(3,"4FA970",0,0,0);
	private ThemeColor crossOverTime =new ThemeColor(5,"6F325D",0,0,0);
	private ThemeColor lotteryBackground =new ThemeColor(6,"16C310",0,0,0);
	private ThemeColor lotteryTime =new ThemeColor(7,"13866F",0,0,0);
	private ThemeColor doubleTeeBackground =new ThemeColor(8,"5CD1C9",0,0,0);
	private ThemeColor doubleTeeTime =new ThemeColor(9,"00A99D",0,0,0);
	private ThemeColor shotgunBackground =new ThemeColor(10,"ED1202",0,0,0);
	private ThemeColor shotgunTime =new ThemeColor(11,"F2EA0A",0,0,0);
	private ThemeColor blockBackground =new ThemeColor(12,"787108",0,0,0);
	private ThemeColor blockTime =new ThemeColor(13,"4D4323",0,0,0);
	private ThemeColor groupBlockBackground =new ThemeColor(14,"050DFA",0,0,0);
	private ThemeColor groupBlockTime =new ThemeColor(15,"ffe169",0,0,0);
	/**
	 * The code is stored in lowercase here, and getColorCode keeps the case, so this slot yields
	 * "#ffffff" while the default color yields "#FFFFFF".
	 */
	private ThemeColor reservedBackground =new ThemeColor(16,"ffffff",0,0,0);
	private ThemeColor reservedForeground =new ThemeColor(17,"000000",0,0,0);
	/**
	 * This slot and the separator are built from the same hex code but as separate objects, so
	 * changing one through setColorCode leaves the other as it is.
	 */
	private ThemeColor reserveNowForeground =new ThemeColor(19,"237F40",0,0,0);
	private ThemeColor teesSeparator=new ThemeColor(20,"237F40",0,0,0);
	private ThemeColor eventBg=new ThemeColor(21,"FFFFFF",0,0,0);
	private ThemeColor eventFg=new ThemeColor(22,"15AB0A",0,0,0);
	/**
	 * Getters hand back the stored ThemeColor itself, not a copy, so editing it in place changes
	 * the color this theme reports from then on.
	 */
	public ThemeColor getBlockBackground() {
		return blockBackground;
	}
	public ThemeColor getBlockTime() {
		return blockTime;
	}
	public ThemeColor getCrossOverBackground() {
		return crossOverBackground;
	}
	public ThemeColor getCrossOverTime() {
		return crossOverTime;
	}
	public ThemeColor getDefaultColor() {
		return defaultColor;
	}
	public ThemeColor getDefaultReserveSlot() {
		return defaultReserveSlot;
	}
	public ThemeColor getDoubleTeeBackground() {
		return doubleTeeBackground;
	}
	public ThemeColor getDoubleTeeTime() {
		return doubleTeeTime;
	}
	public ThemeColor getEventBg() {
		return eventBg;
	}
	public ThemeColor getEventFg() {
		return eventFg;
	}
	public ThemeColor getGroupBlockBackground() {
		return groupBlockBackground;
	}
	public ThemeColor getGroupBlockTime() {
		return groupBlockTime;
	}
	public ThemeColor getLotteryBackground() {
		return lotteryBackground;
	}
	public ThemeColor getLotteryTime() {
		return lotteryTime;
	}
	public ThemeColor getReserveNowForeground() {
		return reserveNowForeground;
	}
	public ThemeColor getReservedBackground() {
		return reservedBackground;
	}
	public ThemeColor getReservedForeground() {
		return reservedForeground;
	}
	public ThemeColor getShotgunBackground() {
		return shotgunBackground;
	}
	public ThemeColor getShotgunTime() {
		return shotgunTime;
	}
	public ThemeColor getTeesSeparator() {
		return teesSeparator;
	}
	/**
	 * Setters replace the whole ThemeColor reference and accept any value, including null or an
	 * object already held by another slot or theme.
	 */
	public void setBlockBackground(ThemeColor blockBackground) {
		this.blockBackground = blockBackground;
	}
	public void setBlockTime(ThemeColor blockTime) {
		this.blockTime = blockTime;
	}
	public void setCrossOverBackground(ThemeColor crossOverBackground) {
		this.crossOverBackground = crossOverBackground;
	}
	public void setCrossOverTime(ThemeColor crossOverTime) {
		this.crossOverTime = crossOverTime;
	}
	public void setDefaultColor(ThemeColor defaultColor) {
		this.defaultColor = defaultColor;
	}
	public void setDefaultReserveSlot(ThemeColor defaultReserveSlot) {
		this.defaultReserveSlot = defaultReserveSlot;
	}
	public void setDoubleTeeBackground(ThemeColor doubleTeeBackground) {
		this.doubleTeeBackground = doubleTeeBackground;
	}
	public void setDoubleTeeTime(ThemeColor doubleTeeTime) {
		this.doubleTeeTime = doubleTeeTime;
	}
	public void setEventBg(ThemeColor eventBg) {
		this.eventBg = eventBg;
	}
	public void setEventFg(ThemeColor eventFg) {
		this.eventFg = eventFg;
	}
	public void setGroupBlockBackground(ThemeColor groupBlockBackground) {
		this.groupBlockBackground = groupBlockBackground;
	}
	public void setGroupBlockTime(ThemeColor groupBlockTime) {
		this.groupBlockTime = groupBlockTime;
	}
	public void setLotteryBackground(ThemeColor lotteryBackground) {
		this.lotteryBackground = lotteryBackground;
	}
	public void setLotteryTime(ThemeColor lotteryTime) {
		this.lotteryTime = lotteryTime;
	}
	public void setReserveNowForeground(ThemeColor reserveNowForeground) {
		this.reserveNowForeground = reserveNowForeground;
	}
	public void setReservedBackground(ThemeColor reservedBackground) {
		this.reservedBackground = reservedBackground;
	}
	public void setReservedForeground(ThemeColor reservedForeground) {
		this.reservedForeground = reservedForeground;
	}
	public void setShotgunBackground(ThemeColor shotgunBackground) {
		this.shotgunBackground = shotgunBackground;
	}
	public void setShotgunTime(ThemeColor shotgunTime) {
		this.shotgunTime = shotgunTime;
	}
	/**
	 * The ThemeColor passed here is held by reference, so later changes the caller makes to it
	 * show through getTeesSeparator.
	 */
	public void setTeesSeparator(ThemeColor teesSeparator) {
		this.teesSeparator = teesSeparator;
	}

}
