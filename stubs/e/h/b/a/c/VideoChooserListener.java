// Stand-in for the kbeanie multipicker library (not served), under the names the code calls.
package e.h.b.a.c;

import e.h.b.a.d.ProcessedVideo;

import java.util.List;

public interface VideoChooserListener {
    void onVideosChosen(List<ProcessedVideo> videos);

    void onError(String reason);
}
