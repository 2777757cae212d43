/*
 * Builds the rows of a tee sheet in a RecyclerView. Each TimeSlotTeeTime in the list becomes one
 * row, and each of its tees becomes one cell view that is inflated during binding and appended to
 * the row's linParentShotGun container. onBindViewHolder passes the row to setTeeSheetValues,
 * which picks a cell type for each tee from its player-slot counts and hands a per-tee copy to
 * addShotGunReservationCells. That method sends the copy to one builder: member grids, blocks,
 * lotteries, group blocks, cross-overs, events or plain reservable slots. The builders share
 * scratch view fields, find the new cell by its child index, tag tappable views with model objects
 * for the shared click listener, and grey out cells whose time has passed or whose online booking
 * is not yet open. onViewRecycled empties the container, so the index lookups start from zero on
 * the next bind.
 */
package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.RecyclerItemClickListener;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.PlayerSlot;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.dao.teetime.TeeSheetStatusHolder;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.fragments.teetime.TeeSheetInfoFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Date;

public class TeeSheetBinderRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String BLOCK = "block";
    private static final String UN_BLOCK = "unblock";
    /**
     * Tee-off type codes compared with TimeSlotTeeTime.getTeeOffType(). They also serve as
     * RecyclerView view types, so getItemViewType, onCreateViewHolder, onBindViewHolder and the
     * per-builder theming switches all branch on these four values. Any other code has no case in
     * any of those switches.
     */
    public final int SINGLE_TEE = 1;
    public final int DOUBLE_TEE = 9;
    public final int SHOT_GUN = 8;
    public final int TEE_TYPE_EVENT = 10;
    /**
     * Shared click handler that the cell builders attach to every tappable view at bind time. It
     * stays null until setRecyclerItemClickListener runs. Rows bound before that call get a null
     * listener, so taps on them reach no handler until the rows are bound again.
     */
    View.OnClickListener listener;
    /**
     * Scratch view references that each cell builder reassigns on every call: textViewButton,
     * textView, linearLayoutParent, linearLayoutChild, viewBlock, imgView and relativeLayout. They
     * point at views of the most recently built cell and carry no meaning between builder calls.
     * Read them only after the same builder has set them in the current call.
     */
    ImageView textViewButton;
    /**
     * Used to reach the layout inflater service and to load drawables for every cell that is
     * built.
     */
    Context context;
    TextView textView;
    LinearLayout linearLayoutParent;
    LinearLayout linearLayoutChild;
    View viewBlock;
    ImageView imgView;
    RelativeLayout relativeLayout;
    /**
     * Rows in display order. getItemCount reads its size directly, so it must not be null.
     * onBindViewHolder writes each row's adapter position back into the row object.
     */
    private ArrayList<TimeSlotTeeTime> listTimeSlotTeeTimes;
    private final String TIME_PASSED = "";
    private final String MSG_CAN_NOT_BE_RESERVED = "";
    private int itemLayout;
    /**
     * Date of the sheet. isDateTimePassed joins it with each slot's time string, so its format has
     * to match the MM/dd/yyyy part of the pattern used there. The member-grid builders also use it
     * for the online-booking start check.
     */
    private String selectedDate;
    private RecyclerItemClickListener recyclerItemClickListener;
    /**
     * Course-level settings read through getCourseViewTeeTime(). The field may be null. Each read
     * tests for null before using the advance-booking message or the online-booking start time.
     */
    private final CourseViewTeeTime courseViewTeeTime;
    /**
     * Visibility, multi-slot and consecutive-slot options. The member-grid builders test it for
     * null before use. addCrossOverSlot, addTeeTimeBlock (slot type 6), addTeeTimeLottery and
     * addDynamicViewSingleSlot read it directly on some paths, and a null value there ends those
     * builders through their catch blocks.
     */
    private final TeeTimeProperties teeTimeProperties;
    /**
     * Id of the viewing member. It is compared with the owner id of a reservation and, in
     * alreadyInReservation, with each player's reference id.
     */
    private final int memberId;
    /**
     * Optional. Group-block cells get it whenever they are not blocked. Cross-over, lottery and
     * plain cells get it only when it is non-null and more than one slot is selectable.
     */
    private final View.OnLongClickListener longClickListener;

    /**
     * Stores each argument as given, with no copying or validation. The list reference is shared
     * with the caller.
     */
    public TeeSheetBinderRecycler(Context context, ArrayList<TimeSlotTeeTime> listTimeSlotTeeTimes, int itemLayout, String selectedDate, CourseViewTeeTime courseViewTeeTime, TeeTimeProperties teeTimeProperties, int memberId, View.OnLongClickListener longClickListener) {
        this.listTimeSlotTeeTimes = listTimeSlotTeeTimes;
        this.itemLayout = itemLayout;
        this.context = context;
        this.selectedDate = selectedDate;
        this.courseViewTeeTime = courseViewTeeTime;
        this.teeTimeProperties = teeTimeProperties;
        this.memberId = memberId;
        this.longClickListener = longClickListener;
    }

    /**
     * Each booking-window check in the builders reads the course settings through this getter and
     * tests the result for null first.
     */
    public CourseViewTeeTime getCourseViewTeeTime() {
        return courseViewTeeTime;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list. An empty list yields no rows.
        return listTimeSlotTeeTimes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The SINGLE_TEE fallback only applies when the list is empty. When there are items, the
        // row's own tee-off type is the view type.
        if (listTimeSlotTeeTimes != null && listTimeSlotTeeTimes.size() > 0) {
            // A tee-off type outside the four constants becomes a view type that
            // onCreateViewHolder has no case for, so the holder it returns is null.
            return listTimeSlotTeeTimes.get(position).getTeeOffType();
        } else {
            return SINGLE_TEE;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is written onto the row object on each bind, so it matches the adapter
        // position at the row's latest bind.
        TimeSlotTeeTime timeSlotTeeTime = listTimeSlotTeeTimes.get(position);
        timeSlotTeeTime.setPosition(position);
        // All four known tee-off types take the same setTeeSheetValues path. Any other type falls
        // through the switch, and the holder keeps whatever onViewRecycled left in it.
        switch (timeSlotTeeTime.getTeeOffType()) {
            case SINGLE_TEE:
                // The cast holds because onCreateViewHolder builds only ViewHolder instances.
                setTeeSheetValues((ViewHolder) holder, timeSlotTeeTime);
                break;
            case DOUBLE_TEE:
            case SHOT_GUN:
            case TEE_TYPE_EVENT:
                setTeeSheetValues((ViewHolder) holder, timeSlotTeeTime);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Stays null for any view type other than the four constants, and that null is what gets
        // returned.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Every known type inflates the same list_item_tee_time_shot_gun row. The per-type
        // differences come later, during binding, from setTeeSheetValues and the cell builders.
        switch (viewType) {
            case SINGLE_TEE: {
                // Inflating against the parent with attachToRoot false keeps the row's layout
                // parameters and leaves attaching the view to RecyclerView.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_tee_time_shot_gun, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }

            case SHOT_GUN:
            case DOUBLE_TEE: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_tee_time_shot_gun, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }
            case TEE_TYPE_EVENT: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_tee_time_shot_gun, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cell views are appended to the holder on each bind, so they must be removed here.
        // Otherwise a rebound row would keep its old cells, and the builders'
        // getChildAt(slotIndex) lookups would return those stale views. Only ViewHolder is created
        // in this adapter, so the last branch is the one that runs: it empties linParentShotGun
        // and hides viewBlock. viewBlockTime and the header colors are not reset, so a rebound row
        // keeps them until a builder sets them again.
        if (holder instanceof SingleTeeHolder) {
            ((SingleTeeHolder) holder).linParentBlocked.removeAllViews();
            ((SingleTeeHolder) holder).viewBlock.setVisibility(View.GONE);

        } else if (holder instanceof DoubleTeeSheetHolder) {
            ((DoubleTeeSheetHolder) holder).linParentDouble.removeAllViews();
            ((DoubleTeeSheetHolder) holder).viewBlock.setVisibility(View.GONE);
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).linParentShotGun.removeAllViews();
            ((ViewHolder) holder).viewBlock.setVisibility(View.GONE);
        }


    }

    /**
     * Call this before rows are bound. The builders copy the listener into each cell's click
     * handler at bind time, so setting it later only affects rows bound afterwards. The
     * RecyclerItemClickListener argument is only stored.
     */
    public void setRecyclerItemClickListener(RecyclerItemClickListener recyclerItemClickListener, View.OnClickListener listener) {
        this.recyclerItemClickListener = recyclerItemClickListener;
        this.listener = listener;
    }



    public static class SingleTeeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTime)
        TextView txtTime;

        @BindView(R.id.txtTimeUnit)
        TextView txtTimeUnit;

        @BindView(R.id.linParentBlocked)
        LinearLayout linParentBlocked;
        @BindView(R.id.viewBlock)
        View viewBlock;
        @BindView(R.id.layoutReservationStatus)
        LinearLayout layoutReservationStatus;

        @BindView(R.id.linGreenPart)
        LinearLayout linGreenPart;

        @BindView(R.id.relAllViews)
        RelativeLayout relAllViews;

        View view;

        public SingleTeeHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Uses the same binding scheme as SingleTeeHolder and adds a linParentDouble container, which
     * onViewRecycled empties for this holder type.
     */
    public static class DoubleTeeSheetHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTime)
        TextView txtTime;

        @BindView(R.id.txtTimeUnit)
        TextView txtTimeUnit;

        @BindView(R.id.linParentBlocked)
        LinearLayout linParentBlocked;

        @BindView(R.id.viewBlock)
        View viewBlock;

        @BindView(R.id.linParentSingleTeeTime)
        LinearLayout linParentSingleTeeTime;

        @BindView(R.id.linParentDouble)
        LinearLayout linParentDouble;

        View view;

        public DoubleTeeSheetHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The only holder this adapter creates. The builders theme its row frame (txtTimeSlotTeeTime,
     * relAllViews, viewBlockTime), and each tee appends one cell to linParentShotGun.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTeeType)
        TextView txtTeeType;

        @BindView(R.id.txtTimeSlotTeeTime)
        TextView txtTimeSlotTeeTime;

        @BindView(R.id.txtTime)
        TextView txtTime;

        @BindView(R.id.txtTimeUnit)
        TextView txtTimeUnit;

        @BindView(R.id.linParentBlocked)
        LinearLayout linParentBlocked;

        @BindView(R.id.viewBlock)
        View viewBlock;
        /**
         * setTeeSheetValues tags this container with the row object and also uses it as the tag of
         * linParentSingleTeeTime. A tap on the time column can therefore reach the container and,
         * through its tag, the row.
         */
        @BindView(R.id.linParentShotGun)
        LinearLayout linParentShotGun;
        @BindView(R.id.linParentSingleTeeTime)
        LinearLayout linParentSingleTeeTime;
        /**
         * Row-level overlay shown or hidden by the event, group-block, cross-over, block (types 2
         * and 5), lottery and plain builders; the member grids leave it alone. Because it belongs
         * to the row and not to a cell, the last of those builders called for a row decides its
         * final visibility.
         */
        @BindView(R.id.viewBlockTime)
        View viewBlockTime;

        @BindView(R.id.relAllViews)
        RelativeLayout relAllViews;

        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills one row: the header time text and its click wiring, one cell per tee through
     * addShotGunReservationCells, then the tee-type label.
     */
    private void setTeeSheetValues(ViewHolder holder, final TimeSlotTeeTime singleSlotObject) {
        // Tints the header shape drawable with the theme's background color each time a row is
        // bound.
        BaseApplication.themeManager.setShapeBackgroundColor(Utilities.getDrawableForViews(context, R.drawable.shape_tee_sheet_header), BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
        String time = singleSlotObject.getTime();
        // Keeps only the first two space-separated tokens: a time of "07:30 AM" gives the label
        // "07:30 AM". A time with fewer than two tokens throws ArrayIndexOutOfBoundsException, and
        // nothing in this method catches it.
        String[] values = time.split(" ");
        String slottime = values[0] + " " + values[1];
        holder.txtTimeSlotTeeTime.setText(slottime);
        // Tapping the left time column reaches the shared listener with the shot-gun container as
        // its tag. That container carries the row object as its own tag.
        holder.linParentSingleTeeTime.setOnClickListener(listener);
        holder.linParentSingleTeeTime.setTag(holder.linParentShotGun);
        holder.linParentShotGun.setTag(singleSlotObject);
        // Counts the tees handed to the builders. Each builder uses it as the child index of the
        // cell it just added. That lookup only matches when the container started empty, which
        // onViewRecycled ensures, and when every earlier tee of the row appended exactly one view.
        int position = 0;
        for (TeeSlot teeSlot : singleSlotObject.getTees()) {
            // Each tee gets its own TimeSlotTeeTime built from the row, so cell type, long-tap
            // flag and tags can differ from tee to tee.
            TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
            timeSlotTeeTime.setLongTapEnabled(teeSlot.isLongTapEnabled());
            TeeSheetInfoFragment.TeeSheetCellType type = TeeSheetInfoFragment.TeeSheetCellType.CELLTEENORMAL;
            // A tee whose player-slot count equals its free count has nobody booked and stays
            // CELLTEENORMAL. Otherwise the slot count picks the grid. For example, 4 slots with 1
            // free gives CELL4MEMBER, 6 slots with 2 free gives CELL6MEMBER, 8 slots with none
            // free gives CELL8MEMBER, and 4 slots with 4 free stays CELLTEENORMAL.
            if (teeSlot.getPlayerSlots().size() != teeSlot.getNoOfFreePlayerSlots()) {
                if (teeSlot.getPlayerSlots().size() > 6) {
                    if (teeSlot.getPlayerSlots().size() > 6) {
                        type = TeeSheetInfoFragment.TeeSheetCellType.CELL8MEMBER;
                    } else {
                        type = TeeSheetInfoFragment.TeeSheetCellType.CELL6MEMBER;
                    }

                } else {
                    if (teeSlot.getPlayerSlots().size() <= 4) {
                        type = TeeSheetInfoFragment.TeeSheetCellType.CELL4MEMBER;
                    } else {
                        type = TeeSheetInfoFragment.TeeSheetCellType.CELL6MEMBER;
                    }
                }
            }
            timeSlotTeeTime.setCellType(type);
            // Inserted at index 0 because every builder reads the tee it draws through
            // getTees().get(0).
            timeSlotTeeTime.getTees().add(0, teeSlot);
            // Runs inside the loop, so cells are appended in the order of getTees(), and position
            // always equals the number of tees handled so far.
            addShotGunReservationCells(holder.linParentShotGun, timeSlotTeeTime, position, holder);
            position++;
        }
        // The label styling and text below depend only on the row, not on any single tee.
        BaseApplication.themeManager.applyH2TextStyle(holder.txtTeeType);
        // TEE_TYPE_EVENT has no case here, so event rows keep whatever text and color txtTeeType
        // had before this bind.
        switch (singleSlotObject.getTeeOffType()) {
            case SINGLE_TEE:
                holder.txtTeeType.setText("");
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTeeType, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
                break;
            case DOUBLE_TEE:
                holder.txtTeeType.setText("Double Tee");
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTeeType, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());

                break;
            case SHOT_GUN:
                holder.txtTeeType.setText("Shotgun");
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTeeType, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                break;
        }
    }


    /**
     * Chooses one builder for a per-tee copy. Grid cell types go to the member builders;
     * CELLTEENORMAL and any other cell type are routed by the slot type of the tee at index 0.
     * Each builder also catches its own exceptions, so this catch mostly covers the lookups done
     * here, such as a slot-type-4 tee whose group block is null.
     */
    private void addShotGunReservationCells(ViewGroup shotGunContainerView, final TimeSlotTeeTime singleSlotObject, int slotIndex, ViewHolder viewHolderParam) {
        try {
            // The cell type was set in setTeeSheetValues from this tee's slot counts, so a tee
            // with any booked place never reaches the slot-type switch below.
            if (singleSlotObject.getCellType() == TeeSheetInfoFragment.TeeSheetCellType.CELL4MEMBER) {
                add4CellMemberDS(shotGunContainerView, singleSlotObject, singleSlotObject.getTeeOffType(), slotIndex, viewHolderParam);

            } else if (singleSlotObject.getCellType() == TeeSheetInfoFragment.TeeSheetCellType.CELL6MEMBER) {
                add6CellMember(shotGunContainerView, singleSlotObject, singleSlotObject.getTeeOffType(), slotIndex, viewHolderParam);

            } else if (singleSlotObject.getCellType() == TeeSheetInfoFragment.TeeSheetCellType.CELL8MEMBER) {
                add8CellMember(shotGunContainerView, singleSlotObject, singleSlotObject.getTeeOffType(), slotIndex, viewHolderParam);

            } else {
                // Slot types 2, 3, 5 and 6 are blocked slots, 4 is a group block and 7 a lottery
                switch (singleSlotObject.getTees().get(0).getTeeSlotType()) {
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        addTeeTimeBlock(shotGunContainerView, singleSlotObject, singleSlotObject.getTees().get(0).getTeeSlotType(), singleSlotObject.getTeeOffType(), slotIndex, false, viewHolderParam);
                        break;
                    case 7:
                        // addTeeTimeLottery uses the slot type it receives only to set its icon
                        // visibility: gone for 3, visible for 4, unchanged for anything else.
                        addTeeTimeLottery(shotGunContainerView, singleSlotObject, singleSlotObject.getTees().get(slotIndex).getTeeSlotType(), singleSlotObject.getTeeOffType(), slotIndex, false, viewHolderParam);
                        break;
                    case 4:
                        // Type 4 splits on the viewer's group status. A status of 1 gets the
                        // tappable group-block cell; any other status gets the block cell with the
                        // group name. A null group block throws here, and the catch below leaves
                        // this tee without a view.
                        if (singleSlotObject.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1) {
                            addFriendsBlock(shotGunContainerView, singleSlotObject, singleSlotObject.getTees().get(0).getTeeSlotType(), singleSlotObject.getTeeOffType(), slotIndex, false, viewHolderParam);
                        } else {
                            addTeeTimeBlock(shotGunContainerView, singleSlotObject, singleSlotObject.getTees().get(0).getTeeSlotType(), singleSlotObject.getTeeOffType(), slotIndex, false, viewHolderParam);

                        }
                        break;
                    default:
                        // Checked in order: a cross-over time slot takes precedence over slot type
                        // 10, and a plain cell is drawn only for CELLTEENORMAL. If none of the
                        // three match, no view is added for this tee.
                        if (singleSlotObject.getTees().get(0).getCrossOverTimeSlot() != null
                                && singleSlotObject.getCellType() == TeeSheetInfoFragment.TeeSheetCellType.CELLTEENORMAL) {
                            addCrossOverSlot(shotGunContainerView, singleSlotObject, singleSlotObject.getTees().get(slotIndex).getTeeSlotType(), singleSlotObject.getTeeOffType(), slotIndex, false, viewHolderParam);
                        } else if (singleSlotObject.getTees().get(0).getTeeSlotType() == 10) {
                            // Passes the tee's slot type, which is 10 on this path, as
                            // addEventSlot's teeType argument. addEventSlot therefore takes its
                            // TEE_TYPE_EVENT coloring branch and also colors the divider, since 10
                            // is not SINGLE_TEE.
                            addEventSlot(shotGunContainerView, singleSlotObject, slotIndex, singleSlotObject.getTees().get(0).getTeeSlotType(), viewHolderParam);
                        } else if (singleSlotObject.getCellType() == TeeSheetInfoFragment.TeeSheetCellType.CELLTEENORMAL) {
                            // Passes the row's tee-off type, so addDynamicViewSingleSlot colors
                            // the cell as a single, double, shotgun or event row.
                            addDynamicViewSingleSlot(shotGunContainerView, singleSlotObject, slotIndex, singleSlotObject.getTeeOffType(), viewHolderParam);
                        }

                        break;
                }
            }
        } catch (Exception e) {
            // A failure is only logged. The row keeps the cells added before it, and
            // setTeeSheetValues still advances the index for the next tee.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Draws a grid of up to four player cells for one booked tee and fills each cell from its
     * PlayerSlot. It then themes the row header by tee-off type and by the tee's special states,
     * and finally sets the overlay and reserve button by slot type.
     */
    private void add4CellMemberDS(ViewGroup shotGunContainerView, final TimeSlotTeeTime singleSlotObject, int teeOffType, int slotIndex, ViewHolder holder) {
        try {
            Utilities.log("4 Cell Rendering: ", "Index: " + slotIndex);
            int playerIndex = 0;
            String time = singleSlotObject.getTime();
            time.split(" ");
            // Inflates with a null parent and then appends, so the new cell becomes the last child
            // of the container. If the container was empty at bind start, that child sits at
            // slotIndex.
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.list_item_tee_time_cell_four_member, null);
            shotGunContainerView.addView(view);
            viewBlock = view.findViewById(R.id.viewBlock);
            // The cell is read back by index. The root of the inflated layout must be a
            // RelativeLayout; anything else throws ClassCastException, which the catch logs.
            relativeLayout = (RelativeLayout) shotGunContainerView.getChildAt(slotIndex);
            // getChildAt returns null only when slotIndex is past the last child, which happens if
            // an earlier tee of this row added no view. In that case the method returns and the
            // cell just added stays as inflated.
            if (relativeLayout == null) {
                return;
            }
            // "Block" matches in any letter case. Near the end of this method viewBlock visibility
            // is set again from the slot type alone, and that later setting is the one left on
            // screen.
            if (singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                viewBlock.setVisibility(View.VISIBLE);
                viewBlock.setOnClickListener(listener);
            } else {
                viewBlock.setVisibility(View.GONE);
            }
            // Child 0 of the cell is the time column. Its children 0 and 1 are read below as the
            // time text and the AM text.
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);

            View view1 = relativeLayout.findViewById(R.id.view1);
            View view2 = relativeLayout.findViewById(R.id.view2);
            View view3 = relativeLayout.findViewById(R.id.view3);
            View view4 = relativeLayout.findViewById(R.id.view4);
            View view5 = relativeLayout.findViewById(R.id.view5);
            View view6 = relativeLayout.findViewById(R.id.view6);
            View viewBottomDivider = relativeLayout.findViewById(R.id.viewBottomDivider);
            View viewLeftDivider = relativeLayout.findViewById(R.id.viewLeftDivider);
            View viewRightDivider = relativeLayout.findViewById(R.id.viewRightDivider);

            // Resets the separator views and the three border dividers to the default tee-sheet
            // color before any state-specific coloring is applied.
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view1);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view2);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view3);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view4);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view5);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view6);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(viewBottomDivider);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(viewLeftDivider);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(viewRightDivider);

            Drawable drawable = Utilities.getDrawableForViews(context, R.drawable.ic_small_member);
            BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode());
            TextView tvSlotItemTime;
            TextView tvSlotItemAM;
            // Slot type 3 gives the whole cell, its time column and its time texts the block
            // colors. Every other type uses the reserved background and foreground, with the time
            // column's left theme set to a fixed color string.
            if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                BaseApplication.themeManager.applyBackgroundCustomColor(relativeLayout, BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                tvSlotItemTime = (TextView) linearLayoutParent.getChildAt(0);
                tvSlotItemAM = (TextView) linearLayoutParent.getChildAt(1);
                BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                tvSlotItemTime.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode()));
                tvSlotItemAM.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode()));
            } else {
                BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, "#ffffff");
                BaseApplication.themeManager.applyBackgroundCustomColor(relativeLayout, BaseApplication.theme.getTeeSheetTheme().getReservedBackground().getColorCode());
                BaseApplication.themeManager.applyBackgroundCustomColor(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getReservedBackground().getColorCode());
                tvSlotItemTime = (TextView) linearLayoutParent.getChildAt(0);
                tvSlotItemAM = (TextView) linearLayoutParent.getChildAt(1);
                tvSlotItemTime.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                tvSlotItemAM.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
            }
            // Player slots come from the tee at index 0, which setTeeSheetValues placed there for
            // this cell.
            ArrayList<PlayerSlot> playerSlotCount = singleSlotObject.getTees().get(0).getPlayerSlots();
            // From here on, linearLayoutParent is the grid. Child 2 of the cell holds a
            // LinearLayout whose child 0 contains the text rows, and each row is a LinearLayout of
            // text cells indexed by column.
            linearLayoutParent = (LinearLayout) ((LinearLayout) relativeLayout.getChildAt(2)).getChildAt(0);
            // row and column walk the grid through (0,0), (0,2), (2,0), (2,2), so four non-null
            // players fill the four places.
            int row = 0;
            int column = 0;
            // Null entries are skipped before the grid position moves, so they take no place and
            // the next player fills the same spot. There is no row bound in this loop. A fifth
            // non-null entry reaches row 4, and if the layout has no such row the null result
            // throws; the catch then ends the method and skips the header theming after the loop.
            for (PlayerSlot player : playerSlotCount) {
                if (player == null) {
                    continue;
                }
                textView = (TextView) ((LinearLayout) linearLayoutParent.getChildAt(row)).getChildAt(column);
                textView.setVisibility(View.VISIBLE);
                // Every place gets the shared listener. The open-place branch below may remove it
                // again.
                textView.setOnClickListener(listener);
                // Branch order: TBD players first, then open places with no player, then named
                // players. A TBD player must carry a reservation, because its reservation is read
                // below without a null test.
                if (player.getPlayer() != null && player.getPlayer().isToBeDecided()) {
                    // The viewer sees "TBD" only when invited to the reservation or when owning
                    // it. Anyone else sees the stored display name with a status tag.
                    if (player.getReservationTeeTime().isViewerIsInvitedBuddy() || player.getReservationTeeTime().getMemberId() == memberId) {
                        // The owner gets a status tag. An invited viewer who is not yet among the
                        // players gets a booking copy that points at this player position. An
                        // invited viewer already listed gets a status tag.
                        if (player.getReservationTeeTime().getMemberId() == memberId) {
                            textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), singleSlotObject, playerIndex));
                        } else if (!alreadyInReservation(player.getReservationTeeTime(), memberId)) {
                            TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                            timeSlotTeeTime.setPlayerPosition(playerIndex);
                            textView.setTag(timeSlotTeeTime);
                        } else {
                            textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), singleSlotObject, playerIndex));
                        }

                        // Replaces the tag chosen above with a booking copy when the reservation
                        // is the viewer's, when other members are visible, or when the
                        // reservation's own player at this index is TBD. The index is checked
                        // against the size of the player list before that lookup.
                        if ((player.getReservationTeeTime() != null && player.getReservationTeeTime().isViewerReservation())
                                || (teeTimeProperties != null && teeTimeProperties.isOtherMembersVisible())
                                || (player.getReservationTeeTime().getPlayers().size() > playerIndex && player.getReservationTeeTime().getPlayers().get(playerIndex).isToBeDecided())) {
                            TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                            timeSlotTeeTime.setPlayerPosition(playerIndex);
                            textView.setTag(timeSlotTeeTime);
                        }
                        // The text is "TBD" whichever tag was chosen above.
                        textView.setText("TBD");

                    } else {
                        textView.setText(player.getPlayer().getDisplayName());
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), singleSlotObject, playerIndex));

                    }
                    // Both branches put the member icon on the left; only the text color follows
                    // the slot type.
                    if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                        textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                    } else {
                        textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);

                    }
                    // Only filled places advance playerIndex, so an open place takes the index of
                    // the next player. For slots [A, open, B], A gets 0, the open place 1, and B
                    // also 1.
                    playerIndex = playerIndex + 1;
                    textView.setVisibility(View.VISIBLE);
                } else if (player.getPlayer() == null) {
                    // An open place is tagged with a booking copy for position playerIndex. Its
                    // text stays as inflated and its compound drawables are cleared. The text
                    // color is set twice, and the theme's reserve-now color is the one that
                    // remains.
                    TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                    timeSlotTeeTime.setPlayerPosition(playerIndex);
                    textView.setTag(timeSlotTeeTime);
                    textView.setTextColor(Color.parseColor("#237F40"));
                    textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));


                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    // A past slot hides the open place. Otherwise, for slot types other than 3,
                    // the listener is removed when the course shows an advance-booking message, or
                    // when online booking has a start time that isDateTimePassed does not yet
                    // report as passed for the selected date and that validTime accepts. Slot type
                    // 3 hides the place.
                    if (isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                        textView.setVisibility(View.INVISIBLE);
                    } else {
                        if (singleSlotObject.getTees().get(0).getTeeSlotType() != 3) {
                            if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getAdvanceBookingMessage() != null) {
                                textView.setOnClickListener(null);
                            } else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null
                                    && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), selectedDate)) {
                                if (validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                                    textView.setOnClickListener(null);
                                }
                            }
                        } else {
                            textView.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    // A positive player id gets a status tag and the name. The same three
                    // conditions as in the TBD branch can swap in a booking copy instead.
                    if (player.getPlayer().getPlayerId() != null && player.getPlayer().getPlayerId() > 0) {
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), singleSlotObject, playerIndex));
                        textView.setText(player.getPlayer().getDisplayName());
                        if ((player.getReservationTeeTime() != null && player.getReservationTeeTime().isViewerReservation())
                                || (teeTimeProperties != null && teeTimeProperties.isOtherMembersVisible())
                                || (player.getReservationTeeTime() != null && player.getReservationTeeTime().getPlayers().size() > playerIndex && player.getReservationTeeTime().getPlayers().get(playerIndex).isToBeDecided())) {
                            TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                            timeSlotTeeTime.setPlayerPosition(playerIndex);
                            textView.setTag(timeSlotTeeTime);
                        }
                        if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        }

                    } else if (player.getReservationTeeTime() != null && player.getReservationTeeTime().getReservationId() > 0) {
                        // With no player id but a reservation id above zero, the place gets a
                        // booking copy, the name and no icon. The text uses the reserve-now color
                        // unless the slot is type 3.
                        TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                        timeSlotTeeTime.setPlayerPosition(playerIndex);
                        textView.setTag(timeSlotTeeTime);
                        textView.setText(player.getPlayer().getDisplayName());
                        Utilities.setViewDrawablesLTRB(context, textView, null, null, null, null);
                        if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));
                        }
                    } else {
                        // With neither id, only the name and its color are set when a name exists.
                        // The tag and icon keep whatever the inflated view had.
                        if (player.getPlayer().getDisplayName() != null) {
                            textView.setText(player.getPlayer().getDisplayName());
                            if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                                textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                            } else {
                                textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                            }
                        }
                    }
                    playerIndex = playerIndex + 1;
                    textView.setVisibility(View.VISIBLE);
                }


                // Cells are laid out in columns 0 and 2 of every second row
                if (column == 0) {
                    column = column + 2;
                } else {
                    if (column == 2) {
                        // After column 2 the walk moves down two rows, so odd row indexes are
                        // never used for player places.
                        column = 0;
                        row = row + 2;
                    }
                }
            }

            // Header theming by tee-off type. TEE_TYPE_EVENT has no case, so event rows keep the
            // header colors from earlier binds.
            switch (singleSlotObject.getTeeOffType()) {
                case SINGLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDefaultColor().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    break;
                case DOUBLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());

                    break;
                case SHOT_GUN:
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
            }

            // These checks run after the tee-off switch and so override its header colors. The
            // order is a cross-over time slot first, then a group block with viewer status 1, then
            // slot type 3.
            if (singleSlotObject.getTees().get(0).getCrossOverTimeSlot() != null) {
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getCrossOverBackground().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            } else if (singleSlotObject.getTees().get(0).getGroupBlock() != null && singleSlotObject.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1) {
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
            } else if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
            }

            // The tee-off label goes into the time text unless tees are hidden. The AM text is
            // hidden for this cell in both cases.
            if (singleSlotObject.isHideTees()) {
                tvSlotItemTime.setText("");
            } else {
                tvSlotItemTime.setText(singleSlotObject.getTees().get(0).getTeeOffLabel());
            }
            tvSlotItemAM.setVisibility(View.GONE);

            // The reserve button is looked up in this cell only; layouts without one skip it.
            View reserveButton = view.findViewById(R.id.txtReserveNow);
            // This sets the final overlay state: visible and clickable for slot type 3, hidden
            // otherwise. It replaces the choice made after inflation.
            if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                if (reserveButton != null) {
                    reserveButton.setVisibility(View.GONE);
                }
                viewBlock.setVisibility(View.VISIBLE);
                viewBlock.setOnClickListener(listener);
            } else {
                viewBlock.setVisibility(View.GONE);
                if (reserveButton != null) {
                    reserveButton.setVisibility(View.VISIBLE);
                }

            }

        } catch (Exception e) {
            // Any exception stops the remaining styling of this cell and is logged. The cell stays
            // in the container.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Six-place version of the member grid. It follows the same tag and visibility rules as
     * add4CellMemberDS, labels open places "RESERVE NOW", gives named players the member icon, and
     * stops after three text rows.
     */
    private void add6CellMember(ViewGroup shotGunContainerView, final TimeSlotTeeTime singleSlotObject, int teeOffType, int slotIndex, ViewHolder holder) {
        try {
            int playerIndex = 0;
            String time = singleSlotObject.getTime();
            time.split(" ");

            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.list_item_tee_time_cell_six_member, null);
            shotGunContainerView.addView(view);
            viewBlock = view.findViewById(R.id.viewBlock);

            // Read back by slotIndex, with the same layout and index rules as the four-member
            // cell.
            relativeLayout = (RelativeLayout) shotGunContainerView.getChildAt(slotIndex);
            if (relativeLayout == null) {
                return;
            }
            if (singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                viewBlock.setOnClickListener(listener);
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(View.GONE);
            }
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);


            View view1 = relativeLayout.findViewById(R.id.view1);
            View view2 = relativeLayout.findViewById(R.id.view2);
            View view3 = relativeLayout.findViewById(R.id.view3);
            View view4 = relativeLayout.findViewById(R.id.view4);
            View view5 = relativeLayout.findViewById(R.id.view5);
            View view6 = relativeLayout.findViewById(R.id.view6);
            View view7 = relativeLayout.findViewById(R.id.view7);
            View view8 = relativeLayout.findViewById(R.id.view8);

            View viewBottomDivider = relativeLayout.findViewById(R.id.viewBottomDivider);
            View viewLeftDivider = relativeLayout.findViewById(R.id.viewLeftDivider);
            View viewRightDivider = relativeLayout.findViewById(R.id.viewRightDivider);

            BaseApplication.themeManager.applyDefaultTeeSheetColor(view1);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view2);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view3);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view4);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view5);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view6);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view7);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view8);

            BaseApplication.themeManager.applyDefaultTeeSheetColor(viewBottomDivider);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(viewLeftDivider);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(viewRightDivider);

            Drawable drawable = Utilities.getDrawableForViews(context, R.drawable.ic_small_member);
            BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode());

            TextView tvSlotItemTime;
            TextView tvSlotItemAM;
            if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                BaseApplication.themeManager.applyBackgroundCustomColor(relativeLayout, BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                tvSlotItemTime = (TextView) linearLayoutParent.getChildAt(0);
                tvSlotItemAM = (TextView) linearLayoutParent.getChildAt(1);
                BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                tvSlotItemTime.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode()));
                tvSlotItemAM.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode()));
            } else {
                // Non-block cells also color the separate linTextPart section with the reserved
                // background.
                BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, "#00000000");
                BaseApplication.themeManager.applyBackgroundCustomColor(relativeLayout, BaseApplication.theme.getTeeSheetTheme().getReservedBackground().getColorCode());
                LinearLayout linearLayoutText = (LinearLayout) relativeLayout.findViewById(R.id.linTextPart);
                BaseApplication.themeManager.applyBackgroundCustomColor(linearLayoutText, BaseApplication.theme.getTeeSheetTheme().getReservedBackground().getColorCode());
                tvSlotItemTime = (TextView) linearLayoutParent.getChildAt(0);
                tvSlotItemAM = (TextView) linearLayoutParent.getChildAt(1);
                tvSlotItemTime.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                tvSlotItemAM.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
            }


            ArrayList<PlayerSlot> playerSlotCount = singleSlotObject.getTees().get(0).getPlayerSlots();

            linearLayoutParent = (LinearLayout) ((LinearLayout) relativeLayout.getChildAt(2)).getChildAt(0);
            // The tee label is set before the loop because the row limit in the loop can return
            // early and skip everything after it.
            if (singleSlotObject.isHideTees()) {
                tvSlotItemTime.setText("");
            } else {
                tvSlotItemTime.setText(singleSlotObject.getTees().get(0).getTeeOffLabel());
            }
            tvSlotItemAM.setVisibility(View.GONE);

            int row = 0;
            int column = 0;
            for (PlayerSlot player : playerSlotCount) {
                if (player == null) {
                    continue;
                }
                // Rows 0, 2 and 4 hold two places each, so at most six players are shown. A
                // seventh non-null entry arrives with row 6 and returns, which also skips the
                // header theming and the final overlay and reserve-button settings.
                if (row > 4) {
                    return;
                }
                textView = (TextView) ((LinearLayout) linearLayoutParent.getChildAt(row)).getChildAt(column);
                textView.setOnClickListener(listener);
                // Same TBD handling as the four-member grid, including the rule that a TBD player
                // must carry a reservation.
                if (player.getPlayer() != null && player.getPlayer().isToBeDecided()) {
                    if (player.getReservationTeeTime().isViewerIsInvitedBuddy() || player.getReservationTeeTime().getMemberId() == memberId) {
                        if (player.getReservationTeeTime().getMemberId() == memberId) {
                            textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), singleSlotObject, playerIndex));
                        } else if (!alreadyInReservation(player.getReservationTeeTime(), memberId)) {
                            TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                            timeSlotTeeTime.setPlayerPosition(playerIndex);
                            textView.setTag(timeSlotTeeTime);
                        } else {
                            textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), singleSlotObject, playerIndex));
                        }

                        if ((player.getReservationTeeTime() != null && player.getReservationTeeTime().isViewerReservation())
                                || (teeTimeProperties != null && teeTimeProperties.isOtherMembersVisible())
                                || (player.getReservationTeeTime().getPlayers().size() > playerIndex && player.getReservationTeeTime().getPlayers().get(playerIndex).isToBeDecided())) {
                            TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                            timeSlotTeeTime.setPlayerPosition(playerIndex);
                            textView.setTag(timeSlotTeeTime);
                        }
                        textView.setText("TBD");
                    } else {
                        textView.setText(player.getPlayer().getDisplayName());
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), singleSlotObject, playerIndex));
                    }
                    if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                        textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);

                    } else {
                        textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);

                    }
                    playerIndex = playerIndex + 1;
                    textView.setVisibility(View.VISIBLE);
                } else if (player.getPlayer() != null) {
                    if (player.getPlayer().getPlayerId() != null && player.getPlayer().getPlayerId() > 0) {
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), singleSlotObject, playerIndex));
                        textView.setText(player.getPlayer().getDisplayName());
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                        if ((player.getReservationTeeTime() != null && player.getReservationTeeTime().isViewerReservation())
                                || (teeTimeProperties != null && teeTimeProperties.isOtherMembersVisible())
                                || (player.getReservationTeeTime() != null && player.getReservationTeeTime().getPlayers().size() > playerIndex && player.getReservationTeeTime().getPlayers().get(playerIndex).isToBeDecided())) {
                            TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                            timeSlotTeeTime.setPlayerPosition(playerIndex);
                            textView.setTag(timeSlotTeeTime);
                        }
                        if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        }
                    } else if (player.getReservationTeeTime() != null && player.getReservationTeeTime().getReservationId() > 0) {
                        TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                        timeSlotTeeTime.setPlayerPosition(playerIndex);
                        textView.setTag(timeSlotTeeTime);
                        textView.setText(player.getPlayer().getDisplayName());
                        Utilities.setViewDrawablesLTRB(context, textView, null, null, null, null);
                        if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));
                        }
                    } else {
                        if (player.getPlayer().getDisplayName() != null) {
                            textView.setText(player.getPlayer().getDisplayName());
                            if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                                textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                            } else {
                                textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                            }
                        }
                    }
                    playerIndex = playerIndex + 1;
                    textView.setVisibility(View.VISIBLE);
                } else {
                    // Open place: a booking copy for the current playerIndex, the text "RESERVE
                    // NOW", the reserve-now color and the member icon. playerIndex is not
                    // advanced.
                    TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                    timeSlotTeeTime.setPlayerPosition(playerIndex);
                    textView.setTag(timeSlotTeeTime);
                    textView.setText("RESERVE NOW");
                    textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));
                    Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);

                    // Same rules for hiding the open place and removing its listener as in the
                    // four-member grid.
                    if (isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                        textView.setVisibility(View.INVISIBLE);
                    } else {
                        if (singleSlotObject.getTees().get(0).getTeeSlotType() != 3) {
                            if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getAdvanceBookingMessage() != null) {
                                textView.setOnClickListener(null);
                            } else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null
                                    && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), selectedDate)) {
                                if (validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                                    textView.setOnClickListener(null);
                                }
                            }
                        } else {
                            textView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // Cells are laid out in columns 0 and 2 of every second row
                if (column == 2) {
                    // This walk tests column 2 before column 0, but it visits the places in the
                    // same order: (0,0), (0,2), (2,0), (2,2), (4,0), (4,2).
                    column = 0;
                    row = row + 2;
                } else {
                    if (column == 0) {
                        column = column + 2;
                    }
                }
            }

            // Switches on the teeOffType argument, which addShotGunReservationCells passes as the
            // row's tee-off type; events have no case.
            switch (teeOffType) {
                case SINGLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDefaultColor().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());

                    break;
                case DOUBLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
            }
            // The same state overrides as in the four-member grid: cross-over, then a group block
            // with viewer status 1, then slot type 3.
            if (singleSlotObject.getTees().get(0).getCrossOverTimeSlot() != null) {
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getCrossOverBackground().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            } else if (singleSlotObject.getTees().get(0).getGroupBlock() != null && singleSlotObject.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1) {
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
            } else if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
            }
            View reserveButton = view.findViewById(R.id.txtReserveNow);
            if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                if (reserveButton != null) {
                    reserveButton.setVisibility(View.GONE);
                }
                viewBlock.setVisibility(View.VISIBLE);
                viewBlock.setOnClickListener(listener);
            } else {
                viewBlock.setVisibility(View.GONE);
                if (reserveButton != null) {
                    reserveButton.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Eight-place version of the member grid. It follows the same rules as add6CellMember with
     * four text rows (0, 2, 4 and 6) and ten separator views.
     */
    private void add8CellMember(ViewGroup shotGunContainerView, final TimeSlotTeeTime singleSlotObject, int teeOffType, int slotIndex, ViewHolder holder) {
        try {
            int playerIndex = 0;
            String time = singleSlotObject.getTime();
            time.split(" ");

            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.list_item_tee_time_cell_eight_member, null);
            shotGunContainerView.addView(view);
            viewBlock = view.findViewById(R.id.viewBlock);

            relativeLayout = (RelativeLayout) shotGunContainerView.getChildAt(slotIndex);
            if (relativeLayout == null) {
                return;
            }
            if (singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                viewBlock.setOnClickListener(listener);
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(View.GONE);
            }
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);


            // The ten separators and three borders all get the default tee-sheet color before any
            // state coloring.
            View view1 = relativeLayout.findViewById(R.id.view1);
            View view2 = relativeLayout.findViewById(R.id.view2);
            View view3 = relativeLayout.findViewById(R.id.view3);
            View view4 = relativeLayout.findViewById(R.id.view4);
            View view5 = relativeLayout.findViewById(R.id.view5);
            View view6 = relativeLayout.findViewById(R.id.view6);
            View view7 = relativeLayout.findViewById(R.id.view7);
            View view8 = relativeLayout.findViewById(R.id.view8);
            View view9 = relativeLayout.findViewById(R.id.view9);
            View view10 = relativeLayout.findViewById(R.id.view10);

            View viewBottomDivider = relativeLayout.findViewById(R.id.viewBottomDivider);
            View viewLeftDivider = relativeLayout.findViewById(R.id.viewLeftDivider);
            View viewRightDivider = relativeLayout.findViewById(R.id.viewRightDivider);

            BaseApplication.themeManager.applyDefaultTeeSheetColor(view1);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view2);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view3);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view4);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view5);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view6);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view7);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view8);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view9);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(view10);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(viewBottomDivider);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(viewLeftDivider);
            BaseApplication.themeManager.applyDefaultTeeSheetColor(viewRightDivider);

            Drawable drawable = Utilities.getDrawableForViews(context, R.drawable.ic_small_member);
            BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode());

            TextView tvSlotItemTime;
            TextView tvSlotItemAM;
            if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                BaseApplication.themeManager.applyBackgroundCustomColor(relativeLayout, BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                tvSlotItemTime = (TextView) linearLayoutParent.getChildAt(0);
                tvSlotItemAM = (TextView) linearLayoutParent.getChildAt(1);
                BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                tvSlotItemTime.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode()));
                tvSlotItemAM.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode()));
            } else {
                BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, "#00000000");
                BaseApplication.themeManager.applyBackgroundCustomColor(relativeLayout, BaseApplication.theme.getTeeSheetTheme().getReservedBackground().getColorCode());
                LinearLayout linearLayoutText = (LinearLayout) relativeLayout.findViewById(R.id.linTextPart);
                BaseApplication.themeManager.applyBackgroundCustomColor(linearLayoutText, BaseApplication.theme.getTeeSheetTheme().getReservedBackground().getColorCode());
                tvSlotItemTime = (TextView) linearLayoutParent.getChildAt(0);
                tvSlotItemAM = (TextView) linearLayoutParent.getChildAt(1);
                tvSlotItemTime.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                tvSlotItemAM.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
            }


            ArrayList<PlayerSlot> playerSlotCount = singleSlotObject.getTees().get(0).getPlayerSlots();

            // Same grid lookup as the smaller grids: child 2 of the cell, then its child 0.
            linearLayoutParent = (LinearLayout) ((LinearLayout) relativeLayout.getChildAt(2)).getChildAt(0);
            if (singleSlotObject.isHideTees()) {
                tvSlotItemTime.setText("");
            } else {
                tvSlotItemTime.setText(singleSlotObject.getTees().get(0).getTeeOffLabel());
            }
            tvSlotItemAM.setVisibility(View.GONE);

            int row = 0;
            int column = 0;
            for (PlayerSlot player : playerSlotCount) {
                if (player == null) {
                    continue;
                }
                // A ninth non-null entry arrives with row 8 and returns, skipping the header
                // theming, the reserve button and the final overlay settings.
                if (row > 6) {
                    return;
                }
                textView = (TextView) ((LinearLayout) linearLayoutParent.getChildAt(row)).getChildAt(column);
                textView.setOnClickListener(listener);
                if (player.getPlayer() != null && player.getPlayer().isToBeDecided()) {
                    if (player.getReservationTeeTime().isViewerIsInvitedBuddy() || player.getReservationTeeTime().getMemberId() == memberId) {
                        if (player.getReservationTeeTime().getMemberId() == memberId) {
                            textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), singleSlotObject, playerIndex));
                        } else if (!alreadyInReservation(player.getReservationTeeTime(), memberId)) {
                            TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                            timeSlotTeeTime.setPlayerPosition(playerIndex);
                            textView.setTag(timeSlotTeeTime);
                        } else {
                            textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), singleSlotObject, playerIndex));
                        }

                        if ((player.getReservationTeeTime() != null && player.getReservationTeeTime().isViewerReservation())
                                || (teeTimeProperties != null && teeTimeProperties.isOtherMembersVisible())
                                || (player.getReservationTeeTime().getPlayers().size() > playerIndex && player.getReservationTeeTime().getPlayers().get(playerIndex).isToBeDecided())) {
                            TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                            timeSlotTeeTime.setPlayerPosition(playerIndex);
                            textView.setTag(timeSlotTeeTime);
                        }
                        textView.setText("TBD");
                    } else {
                        textView.setText(player.getPlayer().getDisplayName());
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), singleSlotObject, playerIndex));
                    }

                    if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                        textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                    } else {
                        textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                    }

                    playerIndex = playerIndex + 1;
                    textView.setVisibility(View.VISIBLE);
                } else if (player.getPlayer() != null) {
                    if (player.getPlayer().getPlayerId() != null && player.getPlayer().getPlayerId() > 0) {
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), singleSlotObject, playerIndex));
                        // Unlike the six-place builder, this sets the name only when it is
                        // non-null; a null name leaves the inflated text in place.
                        if (player.getPlayer().getDisplayName() != null) {
                            textView.setText(player.getPlayer().getDisplayName());
                        }
                        if ((player.getReservationTeeTime() != null && player.getReservationTeeTime().isViewerReservation())
                                || (teeTimeProperties != null && teeTimeProperties.isOtherMembersVisible())
                                || (player.getReservationTeeTime() != null && player.getReservationTeeTime().getPlayers().size() > playerIndex && player.getReservationTeeTime().getPlayers().get(playerIndex).isToBeDecided())) {
                            TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                            timeSlotTeeTime.setPlayerPosition(playerIndex);
                            textView.setTag(timeSlotTeeTime);
                        }

                        if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        }
                    } else if (player.getReservationTeeTime() != null && player.getReservationTeeTime().getReservationId() > 0) {
                        TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                        timeSlotTeeTime.setPlayerPosition(playerIndex);
                        textView.setTag(timeSlotTeeTime);
                        textView.setText(player.getPlayer().getDisplayName());
                        Utilities.setViewDrawablesLTRB(context, textView, null, null, null, null);
                        if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));
                        }
                    } else {
                        // This fallback uses the reserve-now color for non-block slots, where the
                        // six-place builder uses the reserved color.
                        if (player.getPlayer().getDisplayName() != null) {
                            textView.setText(player.getPlayer().getDisplayName());
                            if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                                textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                            } else {
                                textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));
                            }
                        }
                    }
                    playerIndex = playerIndex + 1;
                    textView.setVisibility(View.VISIBLE);
                } else {
                    // Open place: same booking-copy tag, text, color and icon as in the six-place
                    // grid. playerIndex is not advanced.
                    TimeSlotTeeTime timeSlotTeeTime = new TimeSlotTeeTime(singleSlotObject);
                    timeSlotTeeTime.setPlayerPosition(playerIndex);
                    textView.setTag(timeSlotTeeTime);
                    textView.setText("RESERVE NOW");
                    textView.setTextColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));
                    Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);

                    if (isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                        textView.setVisibility(View.INVISIBLE);
                    } else {
                        if (singleSlotObject.getTees().get(0).getTeeSlotType() != 3) {
                            if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getAdvanceBookingMessage() != null) {
                                textView.setOnClickListener(null);
                            } else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null
                                    && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), selectedDate)) {
                                if (validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                                    textView.setOnClickListener(null);
                                }
                            }
                        } else {
                            textView.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // Cells are laid out in columns 0 and 2 of every second row
                if (column == 2) {
                    column = 0;
                    row = row + 2;
                } else {
                    if (column == 0) {
                        column = column + 2;
                    }
                }


            }

            // Header theming by the tee-off type passed in. The state overrides below run
            // afterwards and win.
            switch (teeOffType) {
                case SINGLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDefaultColor().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    break;
                case DOUBLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
            }
            if (singleSlotObject.getTees().get(0).getCrossOverTimeSlot() != null) {
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getCrossOverBackground().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            } else if (singleSlotObject.getTees().get(0).getGroupBlock() != null && singleSlotObject.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1) {
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
            } else if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
            }

            // Final overlay and reserve-button state by slot type. It is reached only if the row
            // limit did not return early.
            View reserveButton = view.findViewById(R.id.txtReserveNow);
            if (singleSlotObject.getTees().get(0).getTeeSlotType() == 3) {
                if (reserveButton != null) {
                    reserveButton.setVisibility(View.GONE);
                }
                viewBlock.setVisibility(View.VISIBLE);
                viewBlock.setOnClickListener(listener);
            } else {
                viewBlock.setVisibility(View.GONE);
                if (reserveButton != null) {
                    reserveButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Builds a single-row event cell. It themes the cell by the teeType argument, sets the tee
     * label and the overlay, and chooses title text by whether the slot has passed or online
     * booking has yet to open.
     */
    private void addEventSlot(ViewGroup shotGunContainerView, final TimeSlotTeeTime singleSlotObject, int slotIndex, int teeType, ViewHolder holder) {
        try {
            String time = singleSlotObject.getTime();
            time.split(" ");

            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.list_item_single_row_reservation, null);
            shotGunContainerView.addView(view);
            // Unlike the grid builders, this finds the cell by id inside the inflated view, so it
            // does not depend on slotIndex matching the container's child count.
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relParent);
            if (relativeLayout == null) {
                return;
            }

            // Any teeType other than SINGLE_TEE colors the divider with the tees-separator color.
            // The dispatcher passes slot type 10, so event cells get the colored divider.
            if (teeType != SINGLE_TEE) {
                Utilities.log("Child position --->", "" + slotIndex);
                View viewDivider = relativeLayout.findViewById(R.id.viewDivider);
                if (viewDivider != null) {
                    BaseApplication.themeManager.applyBackgroundCustomColor(viewDivider, BaseApplication.theme.getTeeSheetTheme().getTeesSeparator().getColorCode());
                }
            }
            viewBlock = relativeLayout.findViewById(R.id.viewBlock);

            // Child 0 of the cell is the time column and child 1 the content column.
            // linearLayoutParent is reassigned to the content column and stays that way for the
            // rest of the method.
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            TextView tvSlotItemTime = (TextView) linearLayoutParent.getChildAt(0);
            TextView tvSlotItemAM = (TextView) linearLayoutParent.getChildAt(1);
            BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getEventFg().getColorCode());

            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(1);
            BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getEventBg().getColorCode());
            TextView tvTitle = linearLayoutParent.findViewById(R.id.txtTitle);
            TextView txtDescription = linearLayoutParent.findViewById(R.id.txtDescription);
            BaseApplication.themeManager.applyH2TextStyle(tvTitle);
            BaseApplication.themeManager.applyCustomFontColor(tvTitle, BaseApplication.theme.getTeeSheetTheme().getEventFg().getColorCode());
            BaseApplication.themeManager.applyCustomFontColor(txtDescription, BaseApplication.theme.getTeeSheetTheme().getEventFg().getColorCode());

            // Child 1 of the content column must be an ImageView. It is tagged with the copy even
            // when the slot is blocked, but it and the content column get the listener only when
            // availability is not "Block".
            textViewButton = (ImageView) linearLayoutParent.getChildAt(1);
            textViewButton.setTag(singleSlotObject);
            if (!singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block")) {
                textViewButton.setOnClickListener(listener);
                linearLayoutParent.setTag(singleSlotObject);
                linearLayoutParent.setOnClickListener(listener);
            }
            BaseApplication.themeManager.applyCustomFontColor(tvSlotItemTime, BaseApplication.theme.getTeeSheetTheme().getEventBg().getColorCode());
            BaseApplication.themeManager.applyCustomFontColor(tvSlotItemAM, BaseApplication.theme.getTeeSheetTheme().getEventBg().getColorCode());
            // With slot type 10 passed in by the dispatcher, the TEE_TYPE_EVENT case runs and
            // gives the row header the event colors.
            switch (teeType) {
                case SINGLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDefaultColor().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    BaseApplication.themeManager.applyIconsColorFilter(textViewButton, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    break;
                case DOUBLE_TEE: {
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvSlotItemTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvSlotItemAM, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    LinearLayout linearLayoutGreen = (LinearLayout) relativeLayout.findViewById(R.id.linGreenPart);
                    BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutGreen, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvTitle, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(txtDescription, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.applyIconsColorFilter(textViewButton, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                }
                case SHOT_GUN: {
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvSlotItemTime, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvSlotItemAM, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    LinearLayout linearLayoutGreen = (LinearLayout) relativeLayout.findViewById(R.id.linGreenPart);
                    BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutGreen, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvTitle, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(txtDescription, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyIconsColorFilter(textViewButton, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
                }
                case TEE_TYPE_EVENT:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getEventBg().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getEventFg().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getEventFg().getColorCode());
                    BaseApplication.themeManager.applyIconsColorFilter(textViewButton, BaseApplication.theme.getTeeSheetTheme().getEventFg().getColorCode());
                    break;
            }

            // The tee-off label replaces the time text unless tees are hidden. The AM text is
            // hidden either way.
            if (!singleSlotObject.isHideTees()) {
                tvSlotItemTime.setText(singleSlotObject.getTees().get(0).getTeeOffLabel());
            } else {
                tvSlotItemTime.setText("");
            }
            tvSlotItemAM.setVisibility(View.GONE);

            // Blocked or past: the button is hidden and the overlay shown. Otherwise the overlay
            // is hidden and the button shown.
            if (singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                textViewButton.setVisibility(View.GONE);
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(View.GONE);
                textViewButton.setVisibility(View.VISIBLE);
            }

            // A past slot clears the title and description, shows the row's viewBlockTime and
            // disables the content column.
            if (isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                tvTitle.setText("");
                txtDescription.setText("");
                holder.viewBlockTime.setVisibility(View.VISIBLE);
                if (linearLayoutParent != null) {
                    linearLayoutParent.setEnabled(false);
                }
            } else {
                // This booking-window check compares the start time with today's date in
                // MM/dd/yyyy, not with the selected date as the member grids do. A start time
                // whose parts are all zero fails validTime and leaves the event tappable.
                if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null
                        && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"))
                        && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                    tvTitle.setText("");
                    txtDescription.setText("");
                    textViewButton.setVisibility(View.GONE);
                    if (linearLayoutParent != null) {
                        linearLayoutParent.setEnabled(false);
                    }
                } else {
                    // With both a heading and a type text, the title shows the heading with a
                    // reserve hint, and viewBlockTime keeps its earlier visibility. Without them
                    // the texts stay as inflated, viewBlockTime is hidden and the content is
                    // enabled.
                    if (singleSlotObject.getTees().get(0).getHeading() != null && singleSlotObject.getTees().get(0).getTeeSlotTypeText() != null) {
                        tvTitle.setText(singleSlotObject.getTees().get(0).getHeading());
                        txtDescription.setText("(Tap to reserve event)");
                    } else {
                        holder.viewBlockTime.setVisibility(View.GONE);
                        if (linearLayoutParent != null) {
                            linearLayoutParent.setEnabled(true);
                        }
                    }
                }

            }


        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Builds the tappable cell for a slot-type-4 tee whose group block has viewer status 1. It
     * shows the group name, a reserve hint, and handlers that depend on availability and long tap.
     */
    private void addFriendsBlock(ViewGroup shotGunContainerView, final TimeSlotTeeTime singleSlotObject, int slotBlockType, int teeOffType, int slotIndex, boolean teeTimeOrLocationBlocked, ViewHolder holder) {
        try {
            String time = singleSlotObject.getTime();
            time.split(" ");
            boolean teeTimeOrLocationBlockedParam = teeTimeOrLocationBlocked;
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.list_item_tee_time_friends_block, null);
            // viewBlock is taken from the inflated view before it is added. The cell is then read
            // back by slotIndex with no null test, so a missing child throws and ends the method
            // in the catch.
            viewBlock = view.findViewById(R.id.viewBlock);
            shotGunContainerView.addView(view);
            relativeLayout = (RelativeLayout) shotGunContainerView.getChildAt(slotIndex);
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            BaseApplication.themeManager.setBackgroundColor(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(0);
            BaseApplication.themeManager.setBackgroundColor(linearLayoutChild, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
            // Layout rule: child 0 of the cell is a LinearLayout whose child 0 is the time column
            // (time and AM text) and whose child 1 is the text column (title and subtext).
            TextView tvSlotItemTime = (TextView) linearLayoutChild.getChildAt(0);
            TextView tvSlotItemAM = (TextView) linearLayoutChild.getChildAt(1);
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(1);
            textView = (TextView) linearLayoutChild.getChildAt(0);
            // The title starts as the slot type text and is replaced by the group name when the
            // group block has one.
            textView.setText(singleSlotObject.getTees().get(0).getTeeSlotTypeText());

            if (singleSlotObject.getTees().get(0).getGroupBlock() != null && singleSlotObject.getTees().get(0).getGroupBlock().getGroupName() != null) {
                textView.setText(singleSlotObject.getTees().get(0).getGroupBlock().getGroupName());
            }
            BaseApplication.themeManager.applyH2TextStyle(textView);
            BaseApplication.themeManager.applyCustomFontColor(textView, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());

            TextView txtSubText = (TextView) linearLayoutChild.getChildAt(1);
            txtSubText.setText("(Tap to Reserve now)");
            // A past slot clears both texts and shows viewBlockTime; otherwise viewBlockTime is
            // hidden.
            if (isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                textView.setText("");
                txtSubText.setText("");
                holder.viewBlockTime.setVisibility(View.VISIBLE);
            } else {
                holder.viewBlockTime.setVisibility(View.GONE);
            }

            BaseApplication.themeManager.applyCustomFontColor(txtSubText, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
            textViewButton = (ImageView) linearLayoutParent.findViewById(R.id.txtReserveNow);
            // Every caller in this adapter passes false, so child 1 of the cell is made visible
            // here only when a caller passes true.
            if (teeTimeOrLocationBlockedParam) {
                relativeLayout.getChildAt(1).setVisibility(View.VISIBLE);
            }
            // The cell and the title are tagged in all cases, so a view holding the copy exists
            // even when the block is unavailable.
            relativeLayout.setTag(singleSlotObject);
            textView.setTag(singleSlotObject);
            // When availability is "Block", the content column and the button get no tag, no click
            // handler and no long-click handler.
            if (!singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block")) {
                linearLayoutParent.setTag(singleSlotObject);
                textViewButton.setTag(singleSlotObject);
                linearLayoutParent.setOnClickListener(listener);
                linearLayoutParent.setOnLongClickListener(longClickListener);
            }
            BaseApplication.themeManager.applyIconsColorFilter(textViewButton, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
            // SINGLE_TEE rows take the group-block colors for the header, while double and shotgun
            // rows keep their own tee-off colors.
            switch (teeOffType) {
                case SINGLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());

                    break;
                case DOUBLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
            }
            if (!singleSlotObject.isHideTees()) {
                tvSlotItemTime.setText(singleSlotObject.getTees().get(0).getTeeOffLabel());
            } else {
                tvSlotItemTime.setText("");
            }
            tvSlotItemAM.setVisibility(View.GONE);
            BaseApplication.themeManager.applyCustomFontColor(tvSlotItemTime, BaseApplication.theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
            BaseApplication.themeManager.applyCustomFontColor(tvSlotItemAM, BaseApplication.theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());

            // When the slot is neither blocked nor past, a long-tap-enabled slot shows the overlay
            // and leaves the button's visibility as it was. Otherwise the button is shown and the
            // overlay hidden.
            if (singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                textViewButton.setVisibility(View.GONE);
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                if (!singleSlotObject.isLongTapEnabled()) {
                    viewBlock.setVisibility(View.GONE);
                    textViewButton.setVisibility(View.VISIBLE);
                } else {
                    viewBlock.setVisibility(View.VISIBLE);
                }
            }
            // Booking-window check against today's date. When it applies and validTime accepts the
            // start time, the texts are cleared, the button hidden and the content column
            // disabled.
            if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null
                    && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"))) {
                if (validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                    textView.setText("");
                    txtSubText.setText("");
                    textViewButton.setVisibility(View.GONE);
                    if (linearLayoutParent != null) {
                        linearLayoutParent.setEnabled(false);
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Builds a cross-over cell. The dispatcher sends a tee here only when it has a cross-over time
     * slot and the cell is CELLTEENORMAL, so getCrossOverTimeSlot() is non-null.
     */
    private void addCrossOverSlot(ViewGroup shotGunContainerView, final TimeSlotTeeTime singleSlotObject, int teeSlotType, int teeOffType, int slotIndex, boolean teeTimeOrLocationBlocked, ViewHolder holder) {
        try {
            String time = singleSlotObject.getTime();
            time.split(" ");
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.list_item_tee_sheet_cross_over, null);
            viewBlock = view.findViewById(R.id.viewBlock);
            shotGunContainerView.addView(view);
            relativeLayout = (RelativeLayout) shotGunContainerView.getChildAt(slotIndex);
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            // linGreenPart is looked up inside the content column and colored. Child 0 of that
            // column holds the time texts, and child 1 holds the title and subtext.
            LinearLayout linearLayoutText = (LinearLayout) linearLayoutParent.findViewById(R.id.linGreenPart);
            BaseApplication.themeManager.applyBackgroundCustomColor(linearLayoutText, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(0);
            TextView tvSlotItemTime = (TextView) linearLayoutChild.getChildAt(0);
            TextView tvSlotItemAM = (TextView) linearLayoutChild.getChildAt(1);
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(1);
            // The content column background is set twice: first to the cross-over time color, then
            // a few lines later to the cross-over background color, which is the one left.
            BaseApplication.themeManager.applyBackgroundCustomColor(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            textView = (TextView) linearLayoutChild.getChildAt(0);
            textView.setText(singleSlotObject.getTees().get(0).getCrossOverTimeSlot().getTypeOfTimeSlot());
            BaseApplication.themeManager.applyH2TextStyle(textView);
            BaseApplication.themeManager.applyCustomFontColor(textView, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            BaseApplication.themeManager.applyBackgroundCustomColor(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getCrossOverBackground().getColorCode());

            TextView txtSubText = (TextView) linearLayoutChild.getChildAt(1);
            BaseApplication.themeManager.applyCustomFontColor(txtSubText, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());

            // Child 2 of the content column must be an ImageView. It gets the copy and the
            // listener before any availability check, and the checks below only change its
            // visibility and icon.
            textViewButton = (ImageView) linearLayoutParent.getChildAt(2);
            BaseApplication.themeManager.applyCustomFontColor(tvSlotItemTime, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            textViewButton.setTag(singleSlotObject);
            textViewButton.setOnClickListener(listener);
            linearLayoutParent.setTag(singleSlotObject);
            linearLayoutParent.setOnClickListener(listener);

            // This check and the consecutive-slot check below need teeTimeProperties to be
            // non-null when they run.
            if (longClickListener != null && teeTimeProperties.getNoOfSelectableSlots() > 1) {
                linearLayoutParent.setOnLongClickListener(longClickListener);
            }

            // viewBlockTime starts out visible. It is hidden only when the slot has not passed and
            // the booking window does not apply.
            holder.viewBlockTime.setVisibility(View.VISIBLE);
            if (isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                textView.setText("");
                txtSubText.setText("");
                holder.viewBlockTime.setVisibility(View.VISIBLE);
            } else {
                if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null
                        && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"))
                        && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                    textView.setText("");
                    txtSubText.setText("");
                    textViewButton.setVisibility(View.GONE);
                    if (linearLayoutParent != null) {
                        linearLayoutParent.setEnabled(false);
                    }
                } else {
                    holder.viewBlockTime.setVisibility(View.GONE);
                }
            }
            BaseApplication.themeManager.applyIconsColorFilter(textViewButton, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());

            switch (teeOffType) {
                case SINGLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getCrossOverBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
                    break;
                case DOUBLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
            }

            if (singleSlotObject.isHideTees()) {
                tvSlotItemTime.setText("");
            } else {
                tvSlotItemTime.setText(singleSlotObject.getTees().get(0).getTeeOffLabel());
            }
            tvSlotItemAM.setVisibility(View.GONE);
            BaseApplication.themeManager.applyCustomFontColor(tvSlotItemTime, BaseApplication.theme.getTeeSheetTheme().getCrossOverBackground());
            BaseApplication.themeManager.applyCustomFontColor(tvSlotItemAM, BaseApplication.theme.getTeeSheetTheme().getCrossOverBackground());

            // Blocked or past: the button is hidden, the overlay shown and the content disabled.
            // Otherwise, without long tap the overlay is hidden and the button shown, and it may
            // become a down arrow for consecutive-slot selection. With long tap the overlay shows
            // and the content is disabled.
            if (singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                textViewButton.setVisibility(View.GONE);
                viewBlock.setVisibility(View.VISIBLE);

                if (linearLayoutParent != null) {
                    linearLayoutParent.setEnabled(false);
                }
            } else {
                if (!singleSlotObject.isLongTapEnabled()) {
                    viewBlock.setVisibility(View.GONE);
                    textViewButton.setVisibility(View.VISIBLE);
                    if (teeTimeProperties.isShowConsecutiveSlotsSelectionOption()) {
                        // The arrow appears only when multi-reservation is 1 and more than one
                        // consecutive slot is allowed. A maximum of 1 leaves the inflated icon.
                        if (teeTimeProperties.getEnableMultiReservation() == 1 && teeTimeProperties.getMaximumNumberOfConsecutiveSlotsAllowed() > 1) {
                            textViewButton.setImageResource(R.drawable.ic_down_arrow_white);
                            textViewButton.setOnClickListener(listener);
                        }
                    }
                } else {
                    viewBlock.setVisibility(View.VISIBLE);

                    if (linearLayoutParent != null) {
                        linearLayoutParent.setEnabled(false);
                    }
                }
            }

            // Runs last, after the clearing for past slots. A type text that is non-empty and is
            // not "Empty" in any letter case therefore replaces the title even when the slot has
            // passed.
            if (textView != null && singleSlotObject.getTees().get(0).getTeeSlotTypeText() != null && !singleSlotObject.getTees().get(0).getTeeSlotTypeText().isEmpty() &&
                    !singleSlotObject.getTees().get(0).getTeeSlotTypeText().equalsIgnoreCase("Empty"))
                textView.setText(singleSlotObject.getTees().get(0).getTeeSlotTypeText());

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Builds a block cell for slot types 2 to 6, which the dispatcher sends here. The slot type
     * selects the title, description and icon, and the tee-off type adjusts the header text
     * colors.
     */
    private void addTeeTimeBlock(ViewGroup shotGunContainerView, final TimeSlotTeeTime singleSlotObject, int slotBlockType, int teeOffType, int slotIndex, boolean teeTimeOrLocationBlocked, ViewHolder holder) {
        try {
            String time = singleSlotObject.getTime();
            time.split(" ");

            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.list_item_tee_time_blocked, null);
            viewBlock = view.findViewById(R.id.viewBlock);
            shotGunContainerView.addView(view);
            // Read back by slotIndex with no null test, under the same index rule as the other
            // builders.
            relativeLayout = (RelativeLayout) shotGunContainerView.getChildAt(slotIndex);
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(0);
            TextView tvSlotItemTime = (TextView) linearLayoutChild.getChildAt(0);
            TextView tvSlotItemAM = (TextView) linearLayoutChild.getChildAt(1);
            imgView = (ImageView) linearLayoutParent.findViewById(R.id.imgGroupBlock);
            textView = (TextView) linearLayoutParent.findViewById(R.id.txtTitleBlocked);
            TextView txtDescription = (TextView) linearLayoutParent.findViewById(R.id.txtDescription);
            BaseApplication.themeManager.applyH2TextStyle(textView);
            // Types 2 to 6 get the block colors and the "(Can not be reserved)" description,
            // except type 4, which gets "(Blocked by other group)". Any other type takes
            // group-block colors and leaves the description as inflated.
            switch (slotBlockType) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutChild, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                    String msgToShow = "(Can not be reserved)";
                    // Type 3 shows a non-empty heading, falling back to the slot type text.
                    if (slotBlockType == 3) {
                        if (singleSlotObject.getTees().get(0).getHeading() != null && !singleSlotObject.getTees().get(0).getHeading().isEmpty()) {
                            textView.setText(singleSlotObject.getTees().get(0).getHeading());
                        } else {
                            textView.setText(singleSlotObject.getTees().get(0).getTeeSlotTypeText());
                        }
                    } else if (slotBlockType == 2 || slotBlockType == 5 || slotBlockType == 6) {
                        // Type 6 shows the heading only when other members are visible and the
                        // heading is non-empty; types 2 and 5 always show the type text.
                        if (slotBlockType == 6) {
                            if (teeTimeProperties.isOtherMembersVisible() &&
                                    (singleSlotObject.getTees().get(0).getHeading() != null && !singleSlotObject.getTees().get(0).getHeading().isEmpty())) {
                                textView.setText(singleSlotObject.getTees().get(0).getHeading());
                            } else {
                                textView.setText(singleSlotObject.getTees().get(0).getTeeSlotTypeText());
                            }
                        } else {
                            textView.setText(singleSlotObject.getTees().get(0).getTeeSlotTypeText());
                        }
                    } else {
                        msgToShow = "(Blocked by other group)";
                    }
                    txtDescription.setText(msgToShow);
                    BaseApplication.themeManager.applyCustomFontColor(tvSlotItemTime, BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvSlotItemAM, BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                    BaseApplication.themeManager.applyIconsColorFilter(imgView, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(txtDescription, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(textView, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getBlockTime().getColorCode());
                    break;


                default:
                    BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutChild, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvSlotItemTime, BaseApplication.theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvSlotItemAM, BaseApplication.theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(txtDescription, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(textView, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    BaseApplication.themeManager.applyIconsColorFilter(imgView, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    break;
            }
            // For type 4 the title becomes the group name. A null group block throws here, and the
            // catch leaves the rest of the cell unstyled.
            if (slotBlockType == 4) {
                textView.setText(singleSlotObject.getTees().get(0).getGroupBlock().getGroupName());
            }
            // Only type 4 shows the group icon.
            switch (slotBlockType) {
                case 2:
                    imgView.setVisibility(View.GONE);
                    break;
                case 3:
                    imgView.setVisibility(View.GONE);
                    break;

                case 4:
                    imgView.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    imgView.setVisibility(View.GONE);
                    break;
                case 6:
                    imgView.setVisibility(View.GONE);
                    break;
            }
            // DOUBLE_TEE and SHOT_GUN recolor only the header text and its background on top of
            // the block colors. relAllViews keeps the block color, and single and event rows keep
            // everything set above.
            switch (teeOffType) {
                case DOUBLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:

                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());

                    break;
            }
            if (singleSlotObject.isHideTees()) {
                tvSlotItemTime.setText("");
            } else {
                tvSlotItemTime.setText(singleSlotObject.getTees().get(0).getTeeOffLabel());
            }
            tvSlotItemAM.setVisibility(View.GONE);

            // Shows the overlay when the slot is blocked or past; otherwise hides it.
            if (singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(View.GONE);
            }

            // Only types 2 and 5 pass this test. They clear the texts and show viewBlockTime when
            // the slot has passed, and hide it otherwise. Types 3, 4 and 6 keep their titles after
            // the time passes and leave viewBlockTime untouched.
            if (slotBlockType != 3 && slotBlockType != 6 && slotBlockType != 4) {
                if (isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                    textView.setText("");
                    txtDescription.setText("");
                    holder.viewBlockTime.setVisibility(View.VISIBLE);
                } else {
                    holder.viewBlockTime.setVisibility(View.GONE);
                }
            }

            // Inside the booking window only the texts are cleared. No handlers are changed, since
            // this cell sets none.
            if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null
                    && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"))) {
                if (validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                    textView.setText("");
                    txtDescription.setText("");
                }
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Builds a lottery cell that shows the slot type text and the lottery status. Its icon can
     * become a consecutive-slot arrow.
     */
    private void addTeeTimeLottery(ViewGroup shotGunContainerView, final TimeSlotTeeTime singleSlotObject, int slotBlockType, int teeOffType, int slotIndex, boolean teeTimeOrLocationBlocked, ViewHolder holder) {
        try {
            String time = singleSlotObject.getTime();
            time.split(" ");
            boolean teeTimeOrLocationBlockedParam = teeTimeOrLocationBlocked;

            Utilities.log("Lottery: ", time);
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.list_item_tee_time_lottery, null);
            viewBlock = view.findViewById(R.id.viewBlock);
            shotGunContainerView.addView(view);
            relativeLayout = (RelativeLayout) shotGunContainerView.getChildAt(slotIndex);
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(0);
            TextView tvSlotItemTime = (TextView) linearLayoutChild.getChildAt(0);
            TextView tvSlotItemAM = (TextView) linearLayoutChild.getChildAt(1);
            // The time column gets the lottery time color before linearLayoutChild moves on to the
            // text column.
            BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutChild, BaseApplication.theme.getTeeSheetTheme().getLotteryTime().getColorCode());
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(1);
            BaseApplication.themeManager.setBackgroundColor(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getLotteryBackground().getColorCode());
            textView = (TextView) linearLayoutChild.getChildAt(0);
            textView.setText(singleSlotObject.getTees().get(0).getTeeSlotTypeText());
            BaseApplication.themeManager.applyH2TextStyle(textView);
            BaseApplication.themeManager.applyCustomFontColor(textView, BaseApplication.theme.getTeeSheetTheme().getLotteryTime().getColorCode());

            TextView txtSubHeading = (TextView) linearLayoutChild.getChildAt(1);
            // The status is shown in parentheses: a status of Open reads "(Open)". A tee with no
            // lottery object throws here, and the catch stops the rest.
            txtSubHeading.setText("(" + singleSlotObject.getTees().get(0).getLottery().getStatus() + ")");
            // Child 3 of the content column must be the icon ImageView.
            imgView = (ImageView) linearLayoutParent.getChildAt(3);
            if (isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                textView.setText("");
                txtSubHeading.setText("");
                holder.viewBlockTime.setVisibility(View.VISIBLE);
                imgView.setVisibility(View.INVISIBLE);
            } else {
                imgView.setVisibility(View.VISIBLE);
                holder.viewBlockTime.setVisibility(View.GONE);

            }
            BaseApplication.themeManager.applyCustomFontColor(txtSubHeading, BaseApplication.theme.getTeeSheetTheme().getLotteryTime().getColorCode());
            BaseApplication.themeManager.applyIconsColorFilter(imgView, BaseApplication.theme.getTeeSheetTheme().getLotteryTime().getColorCode());

            // Every caller in this adapter passes false, so child 1 of the cell is made visible
            // here only when a caller passes true.
            if (teeTimeOrLocationBlockedParam) {
                relativeLayout.getChildAt(1).setVisibility(View.VISIBLE);
            }
            relativeLayout.setTag(singleSlotObject);
            imgView.setTag(singleSlotObject);
            // When not blocked, the whole cell gets the listener and, with more than one
            // selectable slot and a long-click listener, the long-click handler. When blocked, the
            // icon is hidden instead.
            if (!singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block")) {
                relativeLayout.setOnClickListener(listener);
                if (longClickListener != null && teeTimeProperties.getNoOfSelectableSlots() > 1) {
                    relativeLayout.setOnLongClickListener(longClickListener);
                }
            } else {
                imgView.setVisibility(View.INVISIBLE);
            }
            // The slot type passed in overrides the icon visibility for 3 (gone) and 4 (visible),
            // after the checks for past and blocked slots above.
            switch (slotBlockType) {
                case 3:
                    imgView.setVisibility(View.GONE);
                    break;
                case 4:
                    imgView.setVisibility(View.VISIBLE);
                    break;
            }

            // The header colors follow the row's tee-off type. SINGLE_TEE rows take the lottery
            // colors, and event rows keep their previous colors.
            switch (teeOffType) {
                case SINGLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getLotteryBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getLotteryTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getLotteryTime().getColorCode());
                    break;
                case DOUBLE_TEE:
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
            }

            if (singleSlotObject.isHideTees()) {
                tvSlotItemTime.setText("");
            } else {
                tvSlotItemTime.setText(singleSlotObject.getTees().get(0).getTeeOffLabel());
            }
            tvSlotItemAM.setVisibility(View.GONE);
            BaseApplication.themeManager.applyCustomFontColor(tvSlotItemTime, BaseApplication.theme.getTeeSheetTheme().getLotteryBackground().getColorCode());
            BaseApplication.themeManager.applyCustomFontColor(tvSlotItemAM, BaseApplication.theme.getTeeSheetTheme().getLotteryBackground().getColorCode());
            BaseApplication.themeManager.applyCustomFontColor(textView, BaseApplication.theme.getTeeSheetTheme().getLotteryTime().getColorCode());

            // Blocked or past removes the click listener set above; a long-click handler, if one
            // was set, stays. When the slot is open, the overlay follows the long-tap flag.
            if (singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                relativeLayout.setOnClickListener(null);
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                if (!singleSlotObject.isLongTapEnabled()) {
                    viewBlock.setVisibility(View.GONE);
                } else {
                    viewBlock.setVisibility(View.VISIBLE);
                }
            }

            // Booking-window check against today's date. When it applies, the texts are cleared
            // and the whole cell is disabled.
            if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null
                    && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"))) {
                if (validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                    textView.setText("");
                    txtSubHeading.setText("");
                    if (relativeLayout != null) {
                        relativeLayout.setEnabled(false);
                    }
                }
            }

            // Runs last, so in a consecutive-slot setup the icon gets the arrow and the listener
            // whatever visibility earlier steps gave it.
            if (teeTimeProperties.isShowConsecutiveSlotsSelectionOption()) {
                if (teeTimeProperties.getEnableMultiReservation() == 1 && teeTimeProperties.getMaximumNumberOfConsecutiveSlotsAllowed() > 1) {
                    imgView.setImageResource(R.drawable.ic_down_arrow_white);
                    imgView.setOnClickListener(listener);
                }
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Builds a plain reservable cell for an unbooked tee that is CELLTEENORMAL, has no cross-over
     * slot, and whose slot type is not 10 or any of 2 to 7.
     */
    private void addDynamicViewSingleSlot(ViewGroup shotGunContainerView, final TimeSlotTeeTime singleSlotObject, int slotIndex, int teeType, ViewHolder holder) {
        try {
            String time = singleSlotObject.getTime();
            time.split(" ");
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.list_item_single_row_reservation, null);
            shotGunContainerView.addView(view);
            // Found by id inside the inflated view, as in addEventSlot, so the lookup does not
            // depend on slotIndex.
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relParent);
            if (relativeLayout == null) {
                return;
            }

            // Here teeType is the row's tee-off type, so only double, shotgun and event rows get
            // the colored divider.
            if (teeType != SINGLE_TEE) {
                Utilities.log("Child position --->", "" + slotIndex);
                View viewDivider = relativeLayout.findViewById(R.id.viewDivider);
                if (viewDivider != null) {
                    BaseApplication.themeManager.applyBackgroundCustomColor(viewDivider, BaseApplication.theme.getTeeSheetTheme().getTeesSeparator().getColorCode());
                }
            }
            viewBlock = relativeLayout.findViewById(R.id.viewBlock);
            // Child 0 is the time column and child 1 the content column. linearLayoutParent ends
            // up as the content column for the rest of the method.
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            TextView tvSlotItemTime = (TextView) linearLayoutParent.getChildAt(0);
            TextView tvSlotItemAM = (TextView) linearLayoutParent.getChildAt(1);
            BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());

            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(1);
            BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getDefaultColor().getColorCode());
            TextView tvTitle = linearLayoutParent.findViewById(R.id.txtTitle);
            TextView txtDescription = linearLayoutParent.findViewById(R.id.txtDescription);
            BaseApplication.themeManager.applyH2TextStyle(tvTitle);
            BaseApplication.themeManager.applyCustomFontColor(tvTitle, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
            BaseApplication.themeManager.applyCustomFontColor(txtDescription, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());

            // The button is found by the txtReserveNow id in the content column and must be an
            // ImageView. It is tagged even when the slot is blocked.
            textViewButton = (ImageView) linearLayoutParent.findViewById(R.id.txtReserveNow);
            textViewButton.setTag(singleSlotObject);
            // Handlers are attached only when availability is not "Block". The long-click handler
            // also needs a non-null listener and more than one selectable slot.
            if (!singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block")) {
                textViewButton.setOnClickListener(listener);
                linearLayoutParent.setTag(singleSlotObject);
                linearLayoutParent.setOnClickListener(listener);
                if (longClickListener != null && teeTimeProperties.getNoOfSelectableSlots() > 1) {
                    linearLayoutParent.setOnLongClickListener(longClickListener);
                }
            }
            // The title takes the slot type text only when that text is non-empty and is not
            // "Empty" in any letter case; otherwise it keeps the inflated text.
            if (tvTitle != null && singleSlotObject.getTees().get(0).getTeeSlotTypeText() != null && !singleSlotObject.getTees().get(0).getTeeSlotTypeText().isEmpty() &&
                    !singleSlotObject.getTees().get(0).getTeeSlotTypeText().equalsIgnoreCase("Empty"))
                tvTitle.setText(singleSlotObject.getTees().get(0).getTeeSlotTypeText());
            BaseApplication.themeManager.applyCustomFontColor(tvSlotItemTime, BaseApplication.theme.getTeeSheetTheme().getDefaultColor().getColorCode());
            BaseApplication.themeManager.applyCustomFontColor(tvSlotItemAM, BaseApplication.theme.getTeeSheetTheme().getDefaultColor().getColorCode());
            // DOUBLE_TEE and TEE_TYPE_EVENT share the double-tee colors and SHOT_GUN has its own.
            // SINGLE_TEE only themes the header and the button icon.
            switch (teeType) {
                case SINGLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDefaultColor().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    BaseApplication.themeManager.applyIconsColorFilter(textViewButton, BaseApplication.theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    break;
                case DOUBLE_TEE:
                case TEE_TYPE_EVENT: {
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvSlotItemTime, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvSlotItemAM, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    LinearLayout linearLayoutGreen = (LinearLayout) relativeLayout.findViewById(R.id.linGreenPart);
                    BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutGreen, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvTitle, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(txtDescription, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    BaseApplication.themeManager.applyIconsColorFilter(textViewButton, BaseApplication.theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                }
                case SHOT_GUN: {
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.txtTimeSlotTeeTime, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvSlotItemTime, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvSlotItemAM, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    LinearLayout linearLayoutGreen = (LinearLayout) relativeLayout.findViewById(R.id.linGreenPart);
                    BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutGreen, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, BaseApplication.theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(tvTitle, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(txtDescription, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    BaseApplication.themeManager.applyIconsColorFilter(textViewButton, BaseApplication.theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
                }
            }
            if (!singleSlotObject.isHideTees()) {
                tvSlotItemTime.setText(singleSlotObject.getTees().get(0).getTeeOffLabel());
            } else {
                tvSlotItemTime.setText("");
            }
            tvSlotItemAM.setVisibility(View.GONE);

            // Blocked or past: the button is hidden and the overlay shown. Otherwise the overlay
            // is hidden and the button shown, and the long-tap step below can show the overlay
            // again.
            if (singleSlotObject.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                textViewButton.setVisibility(View.GONE);
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(View.GONE);
                textViewButton.setVisibility(View.VISIBLE);
            }
            // A past slot clears the texts, shows viewBlockTime and disables the content column.
            // Inside the booking window the same clearing happens and the button is hidden.
            // Otherwise the long-tap flag decides between the overlay and re-enabling the content.
            if (isDateTimePassed(singleSlotObject.getTime(), selectedDate)) {
                tvTitle.setText("");
                txtDescription.setText("");
                holder.viewBlockTime.setVisibility(View.VISIBLE);
                if (linearLayoutParent != null) {
                    linearLayoutParent.setEnabled(false);
                }
            } else {
                if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null
                        && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"))
                        && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                    tvTitle.setText("");
                    txtDescription.setText("");
                    textViewButton.setVisibility(View.GONE);
                    if (linearLayoutParent != null) {
                        linearLayoutParent.setEnabled(false);
                    }
                } else {
                    // Only when current time has not passed.
                    if (singleSlotObject.isLongTapEnabled()) {
                        // The overlay covers the cell while viewBlockTime and the enabled state
                        // keep their earlier values.
                        viewBlock.setVisibility(View.VISIBLE);
                    } else {
                        holder.viewBlockTime.setVisibility(View.GONE);
                        if (linearLayoutParent != null) {
                            linearLayoutParent.setEnabled(true);
                        }

                    }
                }
            }

            // Same consecutive-slot arrow rule as the cross-over cell. It runs after the
            // visibility steps, so the arrow is set even when the button was hidden above.
            if (teeTimeProperties.isShowConsecutiveSlotsSelectionOption()) {
                if (teeTimeProperties.getEnableMultiReservation() == 1 && teeTimeProperties.getMaximumNumberOfConsecutiveSlotsAllowed() > 1) {
                    textViewButton.setImageResource(R.drawable.ic_down_arrow_white);
                    textViewButton.setOnClickListener(listener);
                }
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Returns true when the current moment is at or after the given date and time. For
     * selectedDate D and a time of "07:30 AM" it parses "D 07:30 AM" with the pattern MM/dd/yyyy
     * hh:mm a. Null or empty arguments give false, and so does any exception while parsing or
     * comparing, so an unparseable slot time never counts as passed.
     */
    private boolean isDateTimePassed(String timeToCompare, String currentDate) {
        try {
            if (timeToCompare == null || timeToCompare.isEmpty() || currentDate == null || currentDate.isEmpty()) {
                return false;
            }
            String dateToCompare = currentDate + " " + timeToCompare;
            Date enteredDate = Utilities.getDateFromCustomFormat(dateToCompare, "MM/dd/yyyy hh:mm a");
            Date currentDateTime = new Date();
            // compareTo gives 0 at the exact parsed minute, so a slot at the current time already
            // counts as passed.
            if (currentDateTime.compareTo(enteredDate) >= 0) {
                return true;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return false;

    }

    /**
     * True if any player of the reservation has memberId as reference id. A null player list gives
     * false, and a null reservation throws inside the try, which also gives false.
     */
    private boolean alreadyInReservation(ReservationTeeTime reservationTeeTime, int memberId) {
        try {
            if (reservationTeeTime.getPlayers() != null) {
                for (PlayerTeeTime playerTeeTime : reservationTeeTime.getPlayers()) {
                    // Returns at the first match, so listing the same member more than once
                    // changes nothing.
                    if (playerTeeTime.getReferenceId() == memberId) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return false;
    }

    /**
     * Parses each string as an int and compares it with memberId. The scan continues after a
     * match, but the first non-numeric entry throws and ends it. For ["12", "x", "7"] and memberId
     * 7 the result is false; for ["7", "x"] it is true. A null array also gives false.
     */
    private boolean containsMember(String[] playersInvitedValues, int memberId) {
        boolean isInvolved = false;
        try {
            for (int counter = 0; counter < playersInvitedValues.length; counter++) {
                if (Integer.parseInt(playersInvitedValues[counter]) == memberId) {
                    isInvolved = true;
                }
            }
        } catch (Exception exception) {
            Utilities.log(Constants.KEY_PACKAGE, exception.getMessage());
        }
        return isInvolved;
    }

    /**
     * True if any colon-separated part, read left to right, parses to a number above zero. "00:00"
     * gives false, and "09:30" returns true on its first part. "07:30 AM" returns true on "07"
     * without parsing "30 AM", but "00:30 AM" throws on "30 AM" and gives false. The
     * booking-window checks use it, so a start time whose parts are all zero never closes the
     * window.
     */
    private boolean validTime(String onlineStartTime) {
        try {
            String[] values = onlineStartTime.split(":");
            for (int i = 0; i < values.length; i++) {
                if (Integer.parseInt(values[i]) > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return false;
    }


}
