/*
 * Bundles one complete theme: an id, a type and a name, plus the palette, typography and
 * per-screen theme objects. Each part is built with its defaults when the Theme is created.
 * Several getters reach through these parts and return a ready hex string, so callers can ask for
 * a color without walking the object tree.
 */
package com.normevo.ccreakta.theme;

public class Theme {

	/**
	 * A new theme starts with id -1, type 1 and the name "Default" until the setters change them.
	 */
	private int themeId = -1;
	private int themeType = 1;
	private String themeName = "Default";
	private Pallet palette = new Pallet();
	private Typography typography = new Typography();
	private TeeSheetTheme teeSheetTheme = new TeeSheetTheme();
	private ActivitiesSheetTheme activitiesSheetTheme = new ActivitiesSheetTheme();
	private MemberLoginTheme memberLoginTheme = new MemberLoginTheme();
	private HomePageTheme homePageTheme = new HomePageTheme();

	/**
	 * Goes from the palette to its ThemeColor and then to getColorCode, so the result already
	 * carries the leading '#'. A null palette or a null color along the way throws
	 * NullPointerException.
	 */
	public String getAccentColor() {
		return this.getPalette().getAccentColor().getColorCode();
	}

	public ActivitiesSheetTheme getActivitiesSheetTheme() {
		return activitiesSheetTheme;
	}

	public String getBackgroundColor() {
		return this.getPalette().getBackgroundColor().getColorCode();
	}

	/**
	 * Walks from Typography to its ThemeFontColor and then to the color; with the defaults
	 * untouched this returns "#000000".
	 */
	public String getFontBackgroundColor() {
		return this.getTypography().getFontColor().getFontBackgroundColor().getColorCode();
	}

	/**
	 * Reads the disable slot, so with the defaults untouched this returns "#EFEFEF".
	 */
	public String getFontDisabledColor() {
		return this.getTypography().getFontColor().getFontDisableColor().getColorCode();
	}

	public String getFontPrimaryColor() {
		return this.getTypography().getFontColor().getFontPrimaryColor().getColorCode();
	}

	public HomePageTheme getHomePageTheme() {
		return homePageTheme;
	}

	public MemberLoginTheme getMemberLoginTheme() {
		return memberLoginTheme;
	}

	public Pallet getPalette() {
		return palette;
	}

	public String getPrimaryColor() {
		return this.getPalette().getPrimaryColor().getColorCode();
	}

	public String getSecondaryColor() {
		return this.getPalette().getSecondaryColor().getColorCode();
	}

	/**
	 * Returns the stored object, not a copy, so changes made through it alter this Theme.
	 */
	public TeeSheetTheme getTeeSheetTheme() {
		return teeSheetTheme;
	}

	public int getThemeId() {
		return themeId;
	}

	public String getThemeName() {
		return themeName;
	}

	public int getThemeType() {
		return themeType;
	}

	public Typography getTypography() {
		return typography;
	}

	public void setActivitiesSheetTheme(ActivitiesSheetTheme activitiesSheetTheme) {
		this.activitiesSheetTheme = activitiesSheetTheme;
	}

	public void setHomePageTheme(HomePageTheme homePageTheme) {
		this.homePageTheme = homePageTheme;
	}

	public void setMemberLoginTheme(MemberLoginTheme memberLoginTheme) {
		this.memberLoginTheme = memberLoginTheme;
	}

	public void setPalette(Pallet palette) {
		this.palette = palette;
	}

	public void setTeeSheetTheme(TeeSheetTheme teeSheetTheme) {
		this.teeSheetTheme = teeSheetTheme;
	}

	public void setThemeId(int themeId) {
		this.themeId = themeId;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public void setThemeType(int themeType) {
		this.themeType = themeType;
	}

	public void setTypography(Typography typography) {
		this.typography = typography;
	}

}
