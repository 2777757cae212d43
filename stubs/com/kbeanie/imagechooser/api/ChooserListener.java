// Stand-in for the kbeanie image/file chooser library (com.kbeanie.imagechooser.api, not served).
package com.kbeanie.imagechooser.api;

public interface ChooserListener {
    void onImageChosen(ChosenImage image);

    void onImagesChosen(ChosenImages images);

    void onError(String reason);
}
