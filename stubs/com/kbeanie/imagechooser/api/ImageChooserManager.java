// Stand-in for the kbeanie image/file chooser library (com.kbeanie.imagechooser.api, not served).
// There is no gallery app here: a result hands the listener the picture at the given path.
package com.kbeanie.imagechooser.api;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ImageChooserManager {
    private ChooserListener listener;
    private String imagePath;

    /**
     * The fragment, type and folder flag are ignored, so no gallery activity is ever started,
     * unlike the library.
     */
    public ImageChooserManager(Fragment fragment, int type, boolean folder) {
    }

    public void setListener(ChooserListener listener) {
        this.listener = listener;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void processResult(int requestCode, Intent data) {
        String path = data != null && data.getData() != null ? data.getData().getPath() : imagePath;
        if (listener != null && path != null) {
            listener.onImageChosen(new ChosenImage(path, FileChooserManager.extensionOf(path)));
        }
    }
}
