package com.normevo.ccreakta.utils;

/**
 * A row that shows when it is being dragged or swiped.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * The row was picked up for a drag or swipe.
     */
    void onItemSelected();

    /**
     * The drag or swipe of the row has ended.
     */
    void onItemClear();
}
