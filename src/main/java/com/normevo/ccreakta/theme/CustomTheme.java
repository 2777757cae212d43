/*
 * Stores eight theme colours as '#'-prefixed hex strings, unlike the bare strings passed to
 * ThemeColor elsewhere in this package. The no-argument constructor sets all eight to preset
 * values, and setters overwrite them one at a time.
 */
package com.normevo.ccreakta.theme;

public class CustomTheme {

    private String primaryColor;
    private String secondaryColor;
    private String accentColor;
    private String backgroundColor;
    private String primaryFontColor;
    private String secondaryFontColor;
    private String accentFontColor;
    private String dividerColor;

    /**
     * Every field gets a value here, so no getter returns null unless a setter has passed null.
     */
    public CustomTheme() {
        primaryColor = "#231F20";
        secondaryColor = "#000000";
        accentColor = "#AD0D0D";
        backgroundColor = "#000000";
        primaryFontColor = "#FFFFFF";
        secondaryFontColor = "#727272";
        // This one default uses lowercase hex digits; the others use uppercase.
        accentFontColor = "#eeeeee";
        dividerColor = "#B6B6B6";
    }

    public String getAccentColor() {
        return accentColor;
    }

    public String getAccentFontColor() {
        return accentFontColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getPrimaryFontColor() {
        return primaryFontColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getSecondaryFontColor() {
        return secondaryFontColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public void setAccentFontColor(String accentFontColor) {
        this.accentFontColor = accentFontColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setPrimaryFontColor(String primaryFontColor) {
        this.primaryFontColor = primaryFontColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setSecondaryFontColor(String secondaryFontColor) {
        this.secondaryFontColor = secondaryFontColor;
    }
}
