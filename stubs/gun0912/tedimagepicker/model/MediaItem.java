package gun0912.tedimagepicker.model;

import android.net.Uri;

/**
 * Stand-in for TedImagePicker's media item (the library is not served): one picture or video.
 */
public class MediaItem {
    private final Uri uri;

    public MediaItem(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
