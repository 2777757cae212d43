/*
 * A named colour palette: an id, a name and seven ThemeColors for primary, secondary, accent,
 * background, divider, transparent and side-menu uses. The constructor builds the default palette,
 * and setters replace single entries.
 */
package com.normevo.ccreakta.theme;

public class Pallet {

    private int palletId;
    private String paletteName;
    private ThemeColor primaryColor;
    private ThemeColor secondaryColor;
    private ThemeColor accentColor;
    private ThemeColor backgroundColor;
    private ThemeColor dividerColor;
    private ThemeColor transparentColor;
    private ThemeColor sideMenuColor;

    public Pallet(){
        // An id of -1 together with the name "Default Pallet" marks the built-in palette, as
        // opposed to one with a real id.
        palletId=-1;
        paletteName="Default Pallet";
        primaryColor=new ThemeColor(1,"071F36",0,0,0);
        // Primary and secondary start with the same colour string and differ only in id.
        secondaryColor=new ThemeColor(2,"071F36",0,0,0);
        accentColor=new ThemeColor(3,"31B800",0,0,0);
        backgroundColor=new ThemeColor(4,"8BB1C8",0,0,0);
        dividerColor=new ThemeColor(5,"BDBDBD",0,0,0);
        // This string has eight digits where the other colours have six.
        transparentColor=new ThemeColor(6,"00000000",0,0,0);
        // Reuses id 6 from transparentColor, so the two entries share an id.
        sideMenuColor=new ThemeColor(6,"39C862",0,0,0);
    }

    public ThemeColor getAccentColor() {
        return accentColor;
    }

    public ThemeColor getBackgroundColor() {
        return backgroundColor;
    }

    public ThemeColor getDividerColor() {
        return dividerColor;
    }

    public String getPaletteName() {
        return paletteName;
    }

    public int getPalletId() {
        return palletId;
    }

    public ThemeColor getPrimaryColor() {
        return primaryColor;
    }

    public ThemeColor getSecondaryColor() {
        return secondaryColor;
    }

    public ThemeColor getSideMenuColor() {
        return sideMenuColor;
    }

    public ThemeColor getTransparentColor() {
        return transparentColor;
    }

    public void setAccentColor(ThemeColor accentColor) {
        this.accentColor = accentColor;
    }

    public void setBackgroundColor(ThemeColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDividerColor(ThemeColor dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setPaletteName(String paletteName) {
        this.paletteName = paletteName;
    }

    public void setPalletId(int palletId) {
        this.palletId = palletId;
    }

    public void setPrimaryColor(ThemeColor primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(ThemeColor secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setSideMenuColor(ThemeColor sideMenuColor) {
        this.sideMenuColor = sideMenuColor;
    }

    public void setTransparentColor(ThemeColor transparentColor) {
        this.transparentColor = transparentColor;
    }

}
