/*
 * Groups the text styles for seven UI roles: two heading levels, two body levels, button, top bar
 * and side menu. Each is a TextSizeStyle built from an id, a size and a font name. The constructor
 * fills all seven with one shared font.
 */
package com.normevo.ccreakta.theme;

public class FontStyle {
    private int fontStyleId;
    private TextSizeStyle h1;
    private TextSizeStyle h2;
    private TextSizeStyle b1;
    private TextSizeStyle b2;
    private TextSizeStyle button;
    private TextSizeStyle topBar;
    private TextSizeStyle sideMenu;

    public FontStyle(){
        // An id of -5 marks this built-in default, not a style received from elsewhere.
        fontStyleId=-5;
        // Sizes run from largest to smallest: h1 24, h2 16, b1 14, b2 12. The button uses the body
        // size of 14.
        h1=new TextSizeStyle(1,24,"Montserrat-Regular");
        h2=new TextSizeStyle(2,16,"Montserrat-Regular");
        b1=new TextSizeStyle(3,14,"Montserrat-Regular");
        b2=new TextSizeStyle(4,12,"Montserrat-Regular");
        button=new TextSizeStyle(5,14,"Montserrat-Regular");
        topBar=new TextSizeStyle(6,20,"Montserrat-Regular");
        // sideMenu reuses id 6, the same as topBar, so the id alone does not tell these two styles
        // apart.
        sideMenu=new TextSizeStyle(6,14,"Montserrat-Regular");
    }

    public TextSizeStyle getB1() {
        return b1;
    }

    public TextSizeStyle getB2() {
        return b2;
    }

    public TextSizeStyle getButton() {
        return button;
    }

    public int getFontStyleId() {
        return fontStyleId;
    }

    public TextSizeStyle getH1() {
        return h1;
    }

    public TextSizeStyle getH2() {
        return h2;
    }

    public TextSizeStyle getSideMenu() {
        return sideMenu;
    }

    public TextSizeStyle getTopBar() {
        return topBar;
    }

    public void setB1(TextSizeStyle b1) {
        this.b1 = b1;
    }

    public void setB2(TextSizeStyle b2) {
        this.b2 = b2;
    }

    public void setButton(TextSizeStyle button) {
        this.button = button;
    }

    public void setFontStyleId(int fontStyleId) {
        this.fontStyleId = fontStyleId;
    }

    public void setH1(TextSizeStyle h1) {
        this.h1 = h1;
    }

    public void setH2(TextSizeStyle h2) {
        this.h2 = h2;
    }

    public void setSideMenu(TextSizeStyle sideMenu) {
        this.sideMenu = sideMenu;
    }

    public void setTopBar(TextSizeStyle topBar) {
        this.topBar = topBar;
    }
}
