/*
 * Bean holding a list of Font entries; the list starts empty, not null, but setFontList can
 * replace it with null.
 */
package com.normevo.ccreakta.theme;

import java.util.ArrayList;

/**
 * The client's fonts, from which the theme manager makes its typefaces.
 */
public class FontFamily {

    private ArrayList<Font> fontList = new ArrayList<>();

    public ArrayList<Font> getFontList() {
        return fontList;
    }

    public void setFontList(ArrayList<Font> fontList) {
        this.fontList = fontList;
    }
}
