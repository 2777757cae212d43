/*
 * Holds a text style as an id, a size and a font name, all set by the one constructor and each
 * replaceable through its setter, with no range or null check.
 */
package com.normevo.ccreakta.theme;

public class TextSizeStyle {
	private int styleId;
	private int size;
	private String fontName;
	
	public TextSizeStyle(int styleId, int size, String fontName) {
		super();
		this.styleId = styleId;
		this.size = size;
		this.fontName = fontName;
	}
	public String getFontName() {
		return fontName;
	}
	public int getSize() {
		return size;
	}
	public int getStyleId() {
		return styleId;
	}
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public void setStyleId(int styleId) {
		this.styleId = styleId;
	}
}
