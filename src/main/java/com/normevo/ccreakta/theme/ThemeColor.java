/*
 * Holds one color as an id, a hex code and separate red, green and blue ints; nothing here keeps
 * the ints in step with the code.
 */
package com.normevo.ccreakta.theme;

public class ThemeColor {
	private int colorId;
	private String colorCode;
	private int rValue;
	private int gValue;
	private int bValue;
	public ThemeColor(int colorId, String colorCode, int rValue, int gValue, int bValue) {
		super();
		this.colorId = colorId;
		this.colorCode = colorCode;
		this.rValue = rValue;
		this.gValue = gValue;
		this.bValue = bValue;
	}
	/**
	 * Sets only the code, so colorId and the r, g and b values stay 0, Java's default for int
	 * fields.
	 */
	public ThemeColor(String colorCode) {
		super();
		this.colorCode = colorCode;
	}
	/**
	 * Prefixes '#' on every call, so "15AB0A" comes back as "#15AB0A". A code that already starts
	 * with '#' comes back with two, and a null code comes back as "#null".
	 */
	public String getColorCode() {
		return new StringBuilder("#"+colorCode).toString();
	}
	public int getColorId() {
		return colorId;
	}
	public int getbValue() {
		return bValue;
	}
	public int getgValue() {
		return gValue;
	}
	public int getrValue() {
		return rValue;
	}
	/**
	 * Stores the code exactly as given; the '#' is added only when it is read.
	 */
	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}
	public void setColorId(int colorId) {
		this.colorId = colorId;
	}
	public void setbValue(int bValue) {
		this.bValue = bValue;
	}
	public void setgValue(int gValue) {
		this.gValue = gValue;
	}
	public void setrValue(int rValue) {
		this.rValue = rValue;
	}
	
}
