/*
 * Scroll listener for upward scrolling, downward scrolling and reaching the bottom, all without
 * arguments.
 */
package com.normevo.ccreakta.callbacks;

public interface OnDetectScrollListener {
    void onUpScrolling();

    void onDownScrolling();

    void onBottomScrollReached();
}
