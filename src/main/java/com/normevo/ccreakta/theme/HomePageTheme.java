/*
 * Holds the colours for a home page: four tiles, the welcome-message background, and the font
 * colours for tiles and the welcome message. The constructor gives every colour a preset
 * ThemeColor with id 1. homePageId stays null until a caller sets it.
 */
package com.normevo.ccreakta.theme;

public class HomePageTheme {

    /**
     * Declared as Integer, not int, so it can be null; the constructor never sets it.
     */
    private Integer homePageId;
    private ThemeColor tile1;
    private ThemeColor tile2;
    private ThemeColor tile3;
    private ThemeColor tile4;
    private ThemeColor paletteWelcomeMsg;
    private ThemeColor fontTile;
    private ThemeColor fontWelcomeMsg;

    /**
     * Every colour uses id 1, so ids cannot tell these colours apart.
     */
    public HomePageTheme(){
        tile1=new ThemeColor(1,"5778B7",0,0,0);
        tile2=new ThemeColor(1,"2D364D",0,0,0);
        tile3=new ThemeColor(1,"DD6043",0,0,0);
        tile4=new ThemeColor(1,"4C9256",0,0,0);
        paletteWelcomeMsg=new ThemeColor(1,"E8C352",0,0,0);
        fontTile=new ThemeColor(1,"FFFFFF",0,0,0);
        fontWelcomeMsg=new ThemeColor(1,"000000",0,0,0);
    }

    public ThemeColor getFontTile() {
        return fontTile;
    }

    public ThemeColor getFontWelcomeMsg() {
        return fontWelcomeMsg;
    }

    /**
     * Returns null for a theme built only by the constructor.
     */
    public Integer getHomePageId() {
        return homePageId;
    }

    public ThemeColor getPaletteWelcomeMsg() {
        return paletteWelcomeMsg;
    }

    public ThemeColor getTile1() {
        return tile1;
    }

    public ThemeColor getTile2() {
        return tile2;
    }

    public ThemeColor getTile3() {
        return tile3;
    }

    public ThemeColor getTile4() {
        return tile4;
    }

    public void setFontTile(ThemeColor fontTile) {
        this.fontTile = fontTile;
    }

    public void setFontWelcomeMsg(ThemeColor fontWelcomeMsg) {
        this.fontWelcomeMsg = fontWelcomeMsg;
    }

    public void setHomePageId(Integer homePageId) {
        this.homePageId = homePageId;
    }

    public void setPaletteWelcomeMsg(ThemeColor paletteWelcomeMsg) {
        this.paletteWelcomeMsg = paletteWelcomeMsg;
    }

    public void setTile1(ThemeColor tile1) {
        this.tile1 = tile1;
    }

    public void setTile2(ThemeColor tile2) {
        this.tile2 = tile2;
    }

    public void setTile3(ThemeColor tile3) {
        this.tile3 = tile3;
    }

    public void setTile4(ThemeColor tile4) {
        this.tile4 = tile4;
    }
}
