package com.normevo.ccreakta.utils;

/**
 * An adapter whose rows can be dragged to a new place or swiped away by an ItemTouchHelper.
 */
public interface ItemTouchHelperAdapter {

    /**
     * A row was dragged from fromPosition to toPosition; true when the move is taken.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The row at position was swiped away.
     */
    void onItemDismiss(int position);
}
