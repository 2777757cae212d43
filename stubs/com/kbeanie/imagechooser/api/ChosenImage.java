// Stand-in for the kbeanie image/file chooser library (com.kbeanie.imagechooser.api, not served).
package com.kbeanie.imagechooser.api;

public class ChosenImage extends ChosenFile {
    public ChosenImage(String filePath, String extension) {
        super(filePath, extension);
    }
}
