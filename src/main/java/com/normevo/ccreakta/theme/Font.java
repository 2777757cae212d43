/*
 * Plain holder for one font's id, display name, file name and file content as an encoded string,
 * all supplied to the constructor.
 */
package com.normevo.ccreakta.theme;

public class Font {

    private String fontId;
    private String fontName;
    private String fontFileName;
    /**
     * The file content as a string, not a path; fontFileName holds the name.
     */
    private String fontEncodedFile;

    public Font(String fontId, String fontName, String fontFileName, String fontEncodedFile) {
        this.fontId = fontId;
        this.fontName = fontName;
        this.fontFileName = fontFileName;
        this.fontEncodedFile = fontEncodedFile;
    }

    public String getFontEncodedFile() {
        return fontEncodedFile;
    }

    public String getFontFileName() {
        return fontFileName;
    }

    public String getFontId() {
        return fontId;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontEncodedFile(String fontEncodedFile) {
        this.fontEncodedFile = fontEncodedFile;
    }

    public void setFontFileName(String fontFileName) {
        this.fontFileName = fontFileName;
    }

    public void setFontId(String fontId) {
        this.fontId = fontId;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

}
