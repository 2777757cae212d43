/*
 * Drives reordering through the order in which ItemTouchHelper calls back. onSelectedChanged marks
 * the picked row, and onMove runs for each row passed and hands the two adapter positions to
 * onItemMove. clearView then restores the row before reporting where it ended. The adapter owns
 * the list and decides each move through its return value.
 */
package com.normevo.ccreakta.utils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.callbacks.onDragStopped;

/**
 * ItemTouchHelper callback that lets the rows of an ItemTouchHelperAdapter be dragged up and down
 * after a long press. Moves go to the adapter; when a drag ends the row is cleared and the listener
 * is told the position where it stopped.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;
    private final onDragStopped mDragStopped;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, onDragStopped dragStopped) {
        mAdapter = adapter;
        mDragStopped = dragStopped;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only up and down count as drag directions, and the zero swipe flags mean no swipe ever
        // starts.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types, such as a header and an item, never trade places.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Returning the adapter's answer lets it refuse a move; true tells ItemTouchHelper that
        // the row moved.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag ends, ItemTouchHelper reports the idle state with a null view holder. So
        // only the start is passed on here, and the end is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
        if (mDragStopped != null) {
            // The position can be RecyclerView.NO_POSITION when the row has already left the
            // adapter.
            mDragStopped.onDragStopped(viewHolder.getAdapterPosition());
        }
    }
}
