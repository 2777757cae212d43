package gun0912.tedimagepicker.builder.listener;

import android.net.Uri;

/**
 * Stand-in for TedImagePicker's single-pick listener (the library is not served; there it is
 * gun0912.tedimagepicker.builder.listener.OnSelectedListener).
 */
public interface OnSelectedListener {
    void onSelected(Uri uri);
}
