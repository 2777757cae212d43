/*
 * A list view that measures its full content height instead of limiting itself to the space the
 * parent offers. That measured height is then written into its own layout params.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ExpandedListview extends ScrollListenerListView {
    public ExpandedListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    boolean expanded = true;

    public boolean isExpanded() {
        return true;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Measure with the largest possible height so every row is laid out.
            int expandSpec = MeasureSpec.makeMeasureSpec(
                    View.MEASURED_SIZE_MASK,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            // Storing the measured height in the layout params fixes the list at its full content
            // height for later layout passes.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
