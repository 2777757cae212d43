package com.normevo.ccreakta.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a list start a drag from a given view holder.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
