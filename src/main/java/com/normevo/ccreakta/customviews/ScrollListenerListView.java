/*
 * A ListView that installs one internal scroll listener at construction and keeps it for its whole
 * lifetime. Each scroll event is first forwarded to any listener given through
 * setOnScrollListener. It is then turned into up or down callbacks on the OnDetectScrollListener.
 * Finally it is checked for the end of the list, where onBottomScrollReached fires once per
 * distinct end position until resetScrolling clears the record.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.normevo.ccreakta.callbacks.OnDetectScrollListener;
import com.normevo.ccreakta.utils.Utilities;

public class ScrollListenerListView extends ListView {
    /**
     * Item count at the end of the list when the bottom check last matched; 0 at start and after
     * resetScrolling. An empty list gives lastItem 0 equal to totalItemCount 0, which matches the
     * initial 0, so it does not fire.
     */
    private int preLast;
    private OnDetectScrollListener onDetectScrollListener;
    /**
     * Client listener: the override of setOnScrollListener stores it here instead of replacing the
     * internal listener, which forwards every event to it.
     */
    private AbsListView.OnScrollListener onScrollListener;

    public ScrollListenerListView(Context context) {
        super(context);
        onCreate(context, null, null);
    }

    public ScrollListenerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs, null);
    }

    public ScrollListenerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onCreate(context, attrs, defStyle);
    }

    private void onCreate(Context context, AttributeSet attrs, Integer defStyle) {
        setListeners();
    }

    private void setListeners() {
        // Calls the superclass directly because the overridden setOnScrollListener only records a
        // client listener.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Child top offset and first visible index from the previous event, both 0 before the
            // first one.
            private int oldTop;
            private int oldFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (ScrollListenerListView.this.onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (ScrollListenerListView.this.onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                /**
                 * START This part of code manages Scroller Listener!!
                 */
                if (onDetectScrollListener != null) {
                    onDetectedListScroll(view, firstVisibleItem);
                }
                /**
                 * END This part of code manages Scroller Listener!!
                 */

                final int lastItem = firstVisibleItem + visibleItemCount;
                /**
                 * This part of code manages Bottom reach Listener!!
                 */
                if (lastItem == totalItemCount) {
                    // Example: 20 items, first 15 and 5 visible gives lastItem 20. The first such
                    // event fires and stores 20, and later events at 20 do not. It fires again
                    // only at a new end, such as 40 after more items load, or after resetScrolling
                    // sets preLast back to 0. preLast is updated even with no listener set, so a
                    // listener attached afterwards misses that end.
                    if (preLast != lastItem) {
                        Utilities.log("Last", "Last");
                        preLast = lastItem;
                        if (onDetectScrollListener != null) {
                            onDetectScrollListener.onBottomScrollReached();
                        }
                    }
                }
            }

            private void onDetectedListScroll(AbsListView absListView, int firstVisibleItem) {
                View view = absListView.getChildAt(0);
                // With no children the offset is taken as 0.
                int top = (view == null) ? 0 : view.getTop();

                // Within the same first item, a larger top means the content moved down the
                // screen, reported as scrolling up; an equal top reports nothing. Across items the
                // direction follows the change of index.
                if (firstVisibleItem == oldFirstVisibleItem) {
                    if (top > oldTop) {
                        onDetectScrollListener.onUpScrolling();
                    } else if (top < oldTop) {
                        onDetectScrollListener.onDownScrolling();
                    }
                } else {
                    if (firstVisibleItem < oldFirstVisibleItem) {
                        onDetectScrollListener.onUpScrolling();
                    } else {
                        onDetectScrollListener.onDownScrolling();
                    }
                }

                oldTop = top;
                oldFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    public void resetScrolling() {
        preLast = 0;
    }

    public void setOnDetectScrollListener(OnDetectScrollListener onDetectScrollListener) {
        this.onDetectScrollListener = onDetectScrollListener;
    }

    /**
     * @param onScrollListener this callback will be invoked when the list is scrolling
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }
}
