package gun0912.tedimagepicker;

import com.normevo.ccreakta.R;

/**
 * Stand-in for TedImagePicker's R.id (the library is not served): the ids its bindings look up,
 * defined by the picker layouts in the app's resources.
 */
public final class IdRes {
    public static final int fast_scroller = R.id.fast_scroller;
    public static final int iv_clear = R.id.iv_clear;
    public static final int iv_scroller_bg = R.id.iv_scroller_bg;
    public static final int iv_scroller_indicator = R.id.iv_scroller_indicator;
    public static final int rv_media = R.id.rv_media;
    public static final int tv_bubble = R.id.tv_bubble;
    public static final int view_bubble = R.id.view_bubble;
    public static final int view_scroller = R.id.view_scroller;
    public static final int view_selected_media = R.id.view_selected_media;

    private IdRes() {
    }
}
