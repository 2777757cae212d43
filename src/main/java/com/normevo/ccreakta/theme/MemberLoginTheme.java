/*
 * Keeps six ThemeColors for the member login and splash screens: font, accent, divider and
 * background colours, plus a separate splash background. The constructor sets all six to preset
 * values with id 1, and each setter replaces one colour object.
 */
package com.normevo.ccreakta.theme;

public class MemberLoginTheme {

    private ThemeColor primaryFontColor;
    private ThemeColor accentFontColor;
    private ThemeColor   accentColor;
    private ThemeColor   dividerColor;
    private ThemeColor   backgroundColor;
    private ThemeColor splashBackgroundColor;

    /**
     * Both font colours start from the same string, so they look alike until one is replaced.
     */
    public MemberLoginTheme() {
        primaryFontColor = new ThemeColor(1,"000000",0,0,0);
        accentFontColor = new ThemeColor(1,"000000",0,0,0);
        accentColor = new ThemeColor(1,"3CC85E",0,0,0);
        dividerColor = new ThemeColor(1,"DBDCDD",0,0,0);
        backgroundColor = new ThemeColor(1,"8BB1C8",0,0,0);
        splashBackgroundColor = new ThemeColor(1,"166391",0,0,0);
    }

    public ThemeColor getAccentColor() {
        return accentColor;
    }

    public ThemeColor getAccentFontColor() {
        return accentFontColor;
    }

    public ThemeColor getBackgroundColor() {
        return backgroundColor;
    }

    public ThemeColor getDividerColor() {
        return dividerColor;
    }

    public ThemeColor getPrimaryFontColor() {
        return primaryFontColor;
    }

    /**
     * Kept apart from backgroundColor, so the splash screen can differ from the login form.
     */
    public ThemeColor getSplashBackgroundColor() {
        return splashBackgroundColor;
    }

    public void setAccentColor(ThemeColor accentColor) {
        this.accentColor = accentColor;
    }

    public void setAccentFontColor(ThemeColor accentFontColor) {
        this.accentFontColor = accentFontColor;
    }

    public void setBackgroundColor(ThemeColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDividerColor(ThemeColor dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setPrimaryFontColor(ThemeColor primaryFontColor) {
        this.primaryFontColor = primaryFontColor;
    }

    public void setSplashBackgroundColor(ThemeColor splashBackgroundColor) {
        this.splashBackgroundColor = splashBackgroundColor;
    }
}
