/*
 * Groups a typography's id, name, font colors, font family and font style, and builds a fresh
 * default of each part when created. Theme holds one and reads its font colors through
 * getFontColor.
 */
package com.normevo.ccreakta.theme;

public class Typography {
	/**
	 * Starts at -2, with the name "Default Typography", until the setters replace them.
	 */
	private int typographyId = -2;
	private String typographyName = "Default Typography";
	private ThemeFontColor fontColor  = new ThemeFontColor();
	private FontFamily fontFamily = new FontFamily();
	private FontStyle fontStyle = new FontStyle();

	public ThemeFontColor getFontColor() {
		return fontColor;
	}

	public FontFamily getFontFamily() {
		return fontFamily;
	}

	public FontStyle getFontStyle() {
		return fontStyle;
	}

	public int getTypographyId() {
		return typographyId;
	}

	public String getTypographyName() {
		return typographyName;
	}

	/**
	 * A null set here makes Theme's font color getters throw NullPointerException, because they
	 * call getFontColor and then use its result.
	 */
	public void setFontColor(ThemeFontColor fontColor) {
		this.fontColor = fontColor;
	}

	public void setFontFamily(FontFamily fontFamily) {
		this.fontFamily = fontFamily;
	}

	public void setFontStyle(FontStyle fontStyle) {
		this.fontStyle = fontStyle;
	}

	public void setTypographyId(int typographyId) {
		this.typographyId = typographyId;
	}

	public void setTypographyName(String typographyName) {
		this.typographyName = typographyName;
	}
	
}
