/*
 * Animates a view's height to expand it from zero or collapse it to zero. The constructor captures
 * the target height and resets the layout params to a starting state. Each animation frame then
 * scales the height by interpolated time and requests a new layout.
 */
package com.normevo.ccreakta.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MyCustomAnimation extends Animation {
    public static final int COLLAPSE = 1;
    public static final int EXPAND = 0;
    private int mEndHeight;
    private int mType;
    private ViewGroup.LayoutParams mLayoutParams;
    private View mView ;

    public MyCustomAnimation(View view, int duration, int type) {

        setFillAfter(true);
        setFillEnabled(true);
        setFillBefore(false);
        setDuration(duration);
        mView = view;
        // The target is the view's current height plus 20 px. For example, a 100 px view expands
        // to 120 px, and a view not yet laid out expands to 20 px.
        mEndHeight = mView.getHeight()+20 ;
        mLayoutParams = view.getLayoutParams();
        mType = type;
        if(mType == EXPAND) {
            // An expand starts from zero height; a collapse starts from wrap content.
            mLayoutParams.height = 0;
        } else {
            mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Heights scale linearly with interpolated time. With a target of 120 px at t = 0.25, an
        // expand gives 30 px and a collapse gives 90 px.
        if(interpolatedTime < 1.0f) {
            if(mType == EXPAND) {
                mLayoutParams.height = (int) (mEndHeight * interpolatedTime);
            } else {
                mLayoutParams.height = (int) (mEndHeight * (1 - interpolatedTime));
            }
            mView.requestLayout();
        } else {

            if(mType == EXPAND) {
                // At the end of an expand the height is fixed at mEndHeight.
                mLayoutParams.height = mEndHeight;
                mView.requestLayout();
                mView.setVisibility(View.VISIBLE);
            } else {
                // A collapse ends by hiding the view rather than leaving it at zero height.
                mView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Returns the view's current laid-out height, not the animation target.
     */
    public int getHeight(){
        return mView.getHeight() ;
    }
    /**
     * Replaces the target height; it has an effect only if called before the animation's frames
     * run.
     */
    public void setHeight(int height){
        mEndHeight = height ;

    }
}
