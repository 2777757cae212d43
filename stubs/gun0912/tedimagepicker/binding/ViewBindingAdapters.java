package gun0912.tedimagepicker.binding;

import android.view.View;

/**
 * Stand-in for TedImagePicker's view binding adapters (the library is not served).
 */
public class ViewBindingAdapters {

    /** Shown for true, gone for false. */
    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
