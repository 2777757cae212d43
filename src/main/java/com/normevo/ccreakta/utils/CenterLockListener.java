/*
 * Snaps a horizontal RecyclerView after each fling or drag: it measures the visible children
 * against a fixed x and scrolls by the gap.
 */
package com.normevo.ccreakta.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for a horizontal header strip: when the strip comes to rest, the item nearest
 * the given centre line is scrolled onto it.
 */
public class CenterLockListener extends RecyclerView.OnScrollListener {

    private final int centerX;
    private final Context context;
    private final int itemCount;
    /**
     * Set while the strip settles on an item, so that settling does not start another snap.
     */
    private boolean snapping;

    public CenterLockListener(int centerX, Context context, int itemCount) {
        this.centerX = centerX;
        this.context = context;
        this.itemCount = itemCount;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the idle state matters here, since snapping mid-scroll would fight the user.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // The idle state that follows this listener's own smoothScrollBy clears the flag and stops
        // here, so a snap does not trigger another.
        if (snapping) {
            snapping = false;
            return;
        }
        View nearest = null;
        int distance = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childCenter = (child.getLeft() + child.getRight()) / 2;
            // distance keeps its sign for the scroll direction, so the comparison uses its
            // absolute value. For example, a child centred at 260 with centerX 200 gives 60, and
            // the strip scrolls by 60 px.
            if (Math.abs(childCenter - centerX) < Math.abs(distance)) {
                distance = childCenter - centerX;
                nearest = child;
            }
        }
        // No scroll happens when no child is visible, when the nearest child is already centred,
        // or when the list is empty.
        if (nearest != null && distance != 0 && itemCount > 0) {
            snapping = true;
            recyclerView.smoothScrollBy(distance, 0);
        }
    }
}
