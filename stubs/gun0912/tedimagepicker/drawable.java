package gun0912.tedimagepicker;

import com.normevo.ccreakta.R;

/**
 * Stand-in for TedImagePicker's R.drawable (the library is not served): plain placeholders in the
 * app's resources under the ted_ prefix.
 */
public final class drawable {
    public static final int bg_multi_image_selected = R.drawable.ted_bg_multi_image_selected;
    public static final int bg_multi_image_unselected = R.drawable.ted_bg_multi_image_unselected;
    public static final int ic_arrow_drop_down_black_24dp = R.drawable.ted_ic_arrow_drop_down_black_24dp;
    public static final int ic_arrow_drop_up_black_24dp = R.drawable.ted_ic_arrow_drop_up_black_24dp;

    private drawable() {
    }
}
