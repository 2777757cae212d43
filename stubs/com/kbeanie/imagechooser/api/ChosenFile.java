// Stand-in for the kbeanie image/file chooser library (com.kbeanie.imagechooser.api, not served).
// A file the member picked: its path on the device and its extension.
package com.kbeanie.imagechooser.api;

public class ChosenFile {
    private final String filePath;
    private final String extension;

    public ChosenFile(String filePath, String extension) {
        this.filePath = filePath;
        this.extension = extension;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getExtension() {
        return extension;
    }
}
