// Stand-in for the kbeanie multipicker library (com.kbeanie.multipicker.api, not served). There is
// no camera here: a result hands the listener the picture at the path the picker was given.
package com.kbeanie.multipicker.api;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kbeanie.imagechooser.api.ChooserListener;
import com.kbeanie.imagechooser.api.ChosenImage;

public class CameraImagePicker {
    private final String path;
    private ChooserListener listener;

    public CameraImagePicker(Fragment fragment, String path) {
        this.path = path;
    }

    public void setListener(ChooserListener listener) {
        this.listener = listener;
    }

    /**
     * The Intent is ignored, and nothing at the path is checked before the listener gets it as a
     * jpg image.
     */
    public void processResult(Intent data) {
        if (listener != null && path != null) {
            listener.onImageChosen(new ChosenImage(path, "jpg"));
        }
    }
}
