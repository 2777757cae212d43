/*
 * Shows a reorderable list of alternate times where leading rows are marked as chosen. The first
 * mandatory number of rows are always bound as selected. Taps on later rows add or remove
 * selections by swapping rows. A drag swaps the picked row with the drop row when it is released.
 * The list, drag positions, selection count and adapter reference are static, so every instance
 * and every view holder share the state set by the most recently built adapter. During a drag,
 * onItemSelected clears the recorded positions, onItemMove records them, and onItemClear applies
 * the swap and refreshes through the stored adapter.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.LotteryTimeData;
import com.normevo.ccreakta.utils.ItemTouchHelperAdapter;
import com.normevo.ccreakta.utils.ItemTouchHelperViewHolder;
import com.normevo.ccreakta.utils.OnStartDragListener;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Collections;

public class RecyclerDragAndDropAdapter extends RecyclerView.Adapter<RecyclerDragAndDropAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Static so the static view holder can read the mandatory and total counts in onItemClear.
     */
    static LotteryTime lotteryTime;
    /**
     * Lets the static view holder call notifyDataSetChanged after a drop.
     */
    static RecyclerDragAndDropAdapter selfRecyclerDragAndDropAdapter;
    public static ArrayList<LotteryTimeData> lotteryTimeData = new ArrayList<>();
    /**
     * Last drag positions from onItemMove, set to -1 by onItemSelected so a drop with no move is
     * ignored.
     */
    static int fromPosition;
    static int toPosition;
    /**
     * Count of selected rows, compared with the total number of alternate times to stop new
     * selections once the limit is reached.
     */
    private static int maxSelected;
    private Context context;
    private OnStartDragListener mDragStartListener = null;

    public RecyclerDragAndDropAdapter(Context context, OnStartDragListener dragStartListener, LotteryTime lotteryTime) {
        this.context = context;
        selfRecyclerDragAndDropAdapter = this;
        this.lotteryTime = lotteryTime;
        mDragStartListener = dragStartListener;
        // Assigned to the static field, so this list replaces the one seen by all instances and
        // holders.
        lotteryTimeData = lotteryTime.getLotteryTimeDatas();
        setMaxSelected(getMaximumSelection());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_drag_drop, parent, false);
        return new ItemViewHolder(view);
    }

    static int calcMovingPosition(ArrayList<LotteryTimeData> movingList) {
        for (int i = 0; i < movingList.size(); i++) {
            if (!movingList.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    private static void calculateSize() {
        int startIndex = 0;
        maxSelected = 0;
        for (int i = startIndex; i < lotteryTimeData.size(); i++) {
            if (lotteryTimeData.get(i).isSelected()) {
                maxSelected += 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        BaseApplication.themeManager.applyCustomFontColor(holder.txtTime, "#000000");
        final int pos = position;
        holder.txtTime.setText(lotteryTimeData.get(position).getTime());
        // The drag starts on the press-down itself, and returning false leaves the touch to be
        // handled further.
        holder.txtTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
        // Binding also writes the selection flag, forcing every row below the mandatory count to
        // selected, so each notifyDataSetChanged re-applies this rule.
        if (position < getLotteryTime().getMandatoryNumberOfAlternateTimes() || lotteryTimeData.get(position).isSelected()) {
            holder.imgConfirmed.setVisibility(View.VISIBLE);
            lotteryTimeData.get(position).setSelected(true);
        } else {
            holder.imgConfirmed.setVisibility(View.INVISIBLE);
            lotteryTimeData.get(position).setSelected(false);
        }
        // Mandatory rows get no click listener, so they can't be deselected by tapping.
        if (position >= getLotteryTime().getMandatoryNumberOfAlternateTimes()) {
            holder.linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new selection moves the tapped row to the first unselected index. For
                    // example, with flags true, true, false, false and a tap on row 3, rows 2 and
                    // 3 swap and index 2 becomes selected.
                    if (!lotteryTimeData.get(pos).isSelected() && maxSelected < getLotteryTime().getTotalNumberOfAlternateTimes()) {
                        holder.imgConfirmed.setVisibility(View.VISIBLE);
                        int movingPosition = calcMovingPosition(lotteryTimeData);
                        onClickSwap(movingPosition, pos);
                        lotteryTimeData.get(movingPosition).setSelected(true);
                        calculateSize();
                    } else if (lotteryTimeData.get(pos).isSelected()) {
                        holder.imgConfirmed.setVisibility(View.INVISIBLE);
                        lotteryTimeData.get(pos).setSelected(false);
                        if (pos < getLotteryTime().getTotalNumberOfAlternateTimes()) {
                            if (lotteryTimeData.get(maxSelected - 1).isSelected()) {
                                onClickSwap(pos, maxSelected - 1);
                                Collections.swap(lotteryTimeData, maxSelected - 1, pos);
                            }
                        }
                        // The count never drops below the mandatory number, matching the rows that
                        // binding keeps selected.
                        if (maxSelected > getLotteryTime().getMandatoryNumberOfAlternateTimes()) {
                            maxSelected--;
                        }
                    }
                }
            });
        }
    }

    /**
     * Counts the flags already set in the LotteryTime list when the adapter is created.
     */
    private int getMaximumSelection() {
        int startIndex = 0;
        for (LotteryTimeData lotteryTimeData1 : getLotteryTime().getLotteryTimeDatas()) {
            if (lotteryTimeData1.isSelected()) {
                startIndex++;
            }
        }
        return startIndex;
    }

    /**
     * Swaps the two rows and rebinds every row, which re-runs the selection rule in
     * onBindViewHolder.
     */
    private void onClickSwap(int fromPosition, int toPosition) {
        Collections.swap(lotteryTimeData, toPosition, fromPosition);
        notifyDataSetChanged();
    }

    /**
     * Removes the row from the shared list, so the LotteryTime data changes with it.
     */
    @Override
    public void onItemDismiss(int position) {
        lotteryTimeData.remove(position);
        notifyItemRemoved(position);
    }

    public Context getContext() {
        return context;
    }

    public LotteryTime getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(LotteryTime lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public ArrayList<LotteryTimeData> getLotteryTimeData() {
        return lotteryTimeData;
    }

    /**
     * Only records the latest hovered positions and returns true; the list itself changes only on
     * release in onItemClear.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Utilities.log("Position", "To :" + toPosition + " From :" + fromPosition);
        RecyclerDragAndDropAdapter.fromPosition = fromPosition;
        RecyclerDragAndDropAdapter.toPosition = toPosition;
        return true;
    }

    @Override
    public int getItemCount() {
        return lotteryTimeData.size();
    }

    /**
     * Marks the first from items selected and the rest unselected. For example, from = 2 on four
     * items gives true, true, false, false.
     */
    private void updateOthers(ArrayList<LotteryTimeData> list, int from) {
        for (int i = 0; i < list.size(); i++) {
            LotteryTimeData lotteryTimeData = list.get(i);
            if (i < from) {
                lotteryTimeData.setSelected(true);
            } else {
                lotteryTimeData.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        super.onViewRecycled(holder);
        // Binding sets a click listener only for non-mandatory positions, so clearing it here
        // stops a recycled holder at a mandatory position from keeping an old listener.
        holder.linParent.setOnClickListener(null);
    }

    public int getMaxSelected() {
        return maxSelected;
    }

    public void setMaxSelected(int maxSelected) {
        RecyclerDragAndDropAdapter.maxSelected = maxSelected;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public final TextView txtTime;
        public final ImageView imgDragDrop;
        public final ImageView imgConfirmed;
        LinearLayout linParent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            imgDragDrop = (ImageView) itemView.findViewById(R.id.imgDragDrop);
            imgConfirmed = (ImageView) itemView.findViewById(R.id.imgConfirmed);
            linParent = itemView.findViewById(R.id.linParent);
        }

        /**
         * Called when a drag ends: it resets the highlight, then applies the recorded move to the
         * shared list.
         */
        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
            if (fromPosition < 0 || toPosition < 0) {
                return;
            }
            // Drops beyond the total number of alternate times leave the list unchanged.
            if (toPosition > lotteryTime.getTotalNumberOfAlternateTimes()) {
                return;
            }
            Utilities.log(RecyclerDragAndDropAdapter.class.getSimpleName(), "Calculating dragging");
            if (toPosition <= lotteryTime.getTotalNumberOfAlternateTimes()) {
                // A plain swap, not a shift. For example, with a total of 3, from = 5 and to = 1
                // exchange rows 5 and 1, row 1 becomes selected, and every index from 3 onward is
                // deselected.
                Collections.swap(lotteryTimeData, fromPosition, toPosition);
                lotteryTimeData.get(toPosition).setSelected(true);
                for (int i = toPosition; i < lotteryTimeData.size(); i++) {
                    if (i >= lotteryTime.getTotalNumberOfAlternateTimes()) {
                        lotteryTimeData.get(i).setSelected(false);
                    }
                }
                // Recounts the selected rows so later taps respect the total limit.
                calculateSize();
            } else {
                RecyclerDragAndDropAdapter.lotteryTimeData.get(toPosition).setSelected(false);
            }
            selfRecyclerDragAndDropAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
            // Clearing both positions marks that no move has happened yet in this drag.
            fromPosition = -1;
            toPosition = -1;
        }
    }
}
