// Stand-in for the kbeanie multipicker library (not served), under the names the code calls. There
// is no video app here: a result hands the listener the video of the result's data, if any.
package e.h.b.a;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import e.h.b.a.c.VideoChooserListener;
import e.h.b.a.d.ProcessedVideo;

import java.util.Collections;

public class VideoPicker {
    private VideoChooserListener listener;

    public VideoPicker(Fragment fragment) {
    }

    public void setListener(VideoChooserListener listener) {
        this.listener = listener;
    }

    public void processResult(Intent data) {
        if (listener != null && data != null && data.getData() != null) {
            listener.onVideosChosen(Collections.singletonList(new ProcessedVideo(data.getData().getPath())));
        }
    }
}
