package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for SwipeMenuLayout of com.tubb.smrv:swipemenu-recyclerview (not served): a row whose
 * first child is the content and second child the menu. There is no swiping here: the menu shows
 * beside the content while swiping is enabled, so its buttons can be tapped, and is hidden
 * otherwise.
 */
public class SwipeMenuLayout extends LinearLayout {

    private boolean swipeEnable = true;

    public SwipeMenuLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (getChildCount() > 1) {
            getChildAt(1).setVisibility(swipeEnable ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setSwipeEnable(swipeEnable);
    }
}
