// Stand-in for the kbeanie multipicker library (com.kbeanie.multipicker.api, not served). There is
// no video app here: a result hands the listener the video of the result's data, if any.
package com.kbeanie.multipicker.api;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.VideoChooserListener;
import com.kbeanie.multipicker.api.entity.ProcessedVideo;

import java.util.Collections;

public class VideoPicker {
    private VideoChooserListener listener;

    public VideoPicker(Fragment fragment) {
    }

    public void setListener(VideoChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Only the raw URI path is handed on; nothing is read from the video file itself.
     */
    public void processResult(Intent data) {
        if (listener != null && data != null && data.getData() != null) {
            listener.onVideosChosen(Collections.singletonList(new ProcessedVideo(data.getData().getPath())));
        }
    }
}
