// Stand-in for the kbeanie multipicker library (not served), under the names the code calls. There
// is no camera here: a result hands the listener the picture at the path the picker was given.
package e.h.b.a;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import e.h.a.a.ChooserListener;
import e.h.a.a.ChosenImage;

public class CameraImagePicker {
    private final String path;
    private ChooserListener listener;

    public CameraImagePicker(Fragment fragment, String path) {
        this.path = path;
    }

    public void setListener(ChooserListener listener) {
        this.listener = listener;
    }

    public void processResult(Intent data) {
        if (listener != null && path != null) {
            listener.onImageChosen(new ChosenImage(path, "jpg"));
        }
    }
}
