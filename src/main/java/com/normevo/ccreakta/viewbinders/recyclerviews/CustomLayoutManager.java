package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.normevo.ccreakta.utils.Utilities;

/**
 * Linear layout manager whose smooth scroll runs at a fixed speed per inch instead of the default.
 */
public class CustomLayoutManager extends LinearLayoutManager {

    private Context mContext;

    public CustomLayoutManager(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Time to scroll one inch; larger values scroll more slowly.
     */
    private static final float MILLISECONDS_PER_INCH = 300f;

    /**
     * @param recyclerView View to scroll
     * @param state        Current State of RecyclerView
     * @param position     Position of View to Scroll to
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller linearSmoothScroller = new LinearSmoothScroller(mContext) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Points the scroller at the target from this layout's own orientation and first
                // visible item.
                return CustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            /**
             * This returns the milliseconds it takes to
             * scroll one pixel.
             * @param displayMetrics DisplayMetrics to be used
             * @return      If you want to make a fast scroll , return
             *              smaller value.
             */
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                Utilities.log("Speed MS",""+(MILLISECONDS_PER_INCH / displayMetrics.densityDpi));
                // Milliseconds per pixel: at 420 dpi this gives 300 / 420 ≈ 0.71 ms per pixel, so
                // every screen scrolls an inch in about 300 ms. The density is never zero on a
                // real display.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
