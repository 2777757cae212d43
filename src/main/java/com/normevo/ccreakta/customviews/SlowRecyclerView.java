/*
 * A RecyclerView whose fling gestures start at 70% of the requested velocity, so flings travel a
 * shorter distance.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SlowRecyclerView extends RecyclerView {

    Context context;

    public SlowRecyclerView(Context context) {
        super(context);
        this.context=context;
    }

    public SlowRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlowRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The compound assignment narrows back to int, truncating toward zero: 999 becomes 699 and
        // -999 becomes -699.
        velocityX*=.70;
        velocityY*=.70;
        return super.fling(velocityX, velocityY);
    }
}
