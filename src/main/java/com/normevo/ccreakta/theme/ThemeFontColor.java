/*
 * Holds the font colors of a typography: an id and six ThemeColor slots. Each slot is preset with
 * its own id and hex code and is new for each instance. Theme reads the primary, disable and
 * background slots through Typography to build its font color strings. It does not use the
 * secondary, accent or side menu slots.
 */
package com.normevo.ccreakta.theme;

public class ThemeFontColor {

	/**
	 * Starts at -3 and changes only through setFontColorId.
	 */
	private int fontColorId = -3;
	/**
	 * Four slots share the same preset code but are separate objects, so recoloring one leaves the
	 * others untouched.
	 */
	private ThemeColor fontPrimaryColor = new ThemeColor(7,"FFFFFF",0,0,0);
	private ThemeColor fontSecondaryColor=new ThemeColor(8,"FFFFFF",0,0,0);
	private ThemeColor fontAccentColor=new ThemeColor(9,"FFFFFF",0,0,0);
	private ThemeColor fontDisableColor=new ThemeColor(10,"EFEFEF",0,0,0);
	private ThemeColor fontBackgroundColor=new ThemeColor(11,"000000",0,0,0);
	private ThemeColor fontSideMenuColor=new ThemeColor(12,"FFFFFF",0,0,0);
	public ThemeColor getFontAccentColor() {
		return fontAccentColor;
	}
	public ThemeColor getFontBackgroundColor() {
		return fontBackgroundColor;
	}
	public int getFontColorId() {
		return fontColorId;
	}
	public ThemeColor getFontDisableColor() {
		return fontDisableColor;
	}
	public ThemeColor getFontPrimaryColor() {
		return fontPrimaryColor;
	}
	public ThemeColor getFontSecondaryColor() {
		return fontSecondaryColor;
	}
	public ThemeColor getFontSideMenuColor() {
		return fontSideMenuColor;
	}
	public void setFontAccentColor(ThemeColor fontAccentColor) {
		this.fontAccentColor = fontAccentColor;
	}
	public void setFontBackgroundColor(ThemeColor fontBackgroundColor) {
		this.fontBackgroundColor = fontBackgroundColor;
	}
	public void setFontColorId(int fontColorId) {
		this.fontColorId = fontColorId;
	}
	public void setFontDisableColor(ThemeColor fontDisableColor) {
		this.fontDisableColor = fontDisableColor;
	}
	/**
	 * Replacing this slot changes what Theme.getFontPrimaryColor returns for any Theme whose
	 * typography holds this object.
	 */
	public void setFontPrimaryColor(ThemeColor fontPrimaryColor) {
		this.fontPrimaryColor = fontPrimaryColor;
	}
	public void setFontSecondaryColor(ThemeColor fontSecondaryColor) {
		this.fontSecondaryColor = fontSecondaryColor;
	}
	public void setFontSideMenuColor(ThemeColor fontSideMenuColor) {
		this.fontSideMenuColor = fontSideMenuColor;
	}
}
