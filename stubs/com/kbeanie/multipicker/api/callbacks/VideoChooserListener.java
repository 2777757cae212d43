// Stand-in for the kbeanie multipicker library (com.kbeanie.multipicker.api.callbacks, not served).
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ProcessedVideo;

import java.util.List;

public interface VideoChooserListener {
    void onVideosChosen(List<ProcessedVideo> videos);

    void onError(String reason);
}
