package gun0912.tedimagepicker;

import com.normevo.ccreakta.R;

/**
 * Stand-in for TedImagePicker's R.layout (the library is not served): its layouts stand in the
 * app's resources under the ted_ prefix.
 */
public final class LayoutRes {
    public static final int layout_scroller = R.layout.ted_layout_scroller;
    public static final int item_badge = R.layout.ted_item_badge;
    public static final int item_clear_image = R.layout.ted_item_clear_image;
    public static final int item_folder_header = R.layout.ted_item_folder_header;
    public static final int item_media = R.layout.ted_item_media;
    public static final int media_picker = R.layout.ted_media_picker;

    private LayoutRes() {
    }
}
