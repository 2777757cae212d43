/*
 * Adapts a list of tee times to a RecyclerView, where each row has one holder whose linRoot gets
 * one inflated child per tee slot each time the row binds. HeaderHolder.bind copies the row once
 * per tee slot and picks a four-, six- or eight-player grid when any player slot is taken, or a
 * single line when all are free. It hands the copy to manageTeeSlot, which draws the grid, or adds
 * the single line and then restyles that last child as a lottery, block, group, event or
 * cross-over slot. Fields such as textView, viewBlock, relativeLayout and linearLayoutParent are
 * scratch state for whichever render is running, while hashMapViews keeps one inline reservation
 * view per tee slot until releaseLastSlot or releasePreviousSlot tears it down and rebinds its
 * row. Clickable cells share the listener given to setRecyclerItemClickListener and carry tags (a
 * row copy, or the child container tagged with one) that tell the handler which slot and seat was
 * tapped.
 */
package com.normevo.ccreakta.adapters.newteesheet;

import android.app.Activity;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.callbacks.RecyclerItemClickListener;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.PlayerSlot;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.TeeSheetStatusHolder;
import com.normevo.ccreakta.dao.teetime.TeeSlot;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.fragments.teetime.TeeSheetInfoFragment;
import com.normevo.ccreakta.fragments.teetime.multireservationteetime.RTeeTimeFragmentView;
import com.normevo.ccreakta.model.chat.MessageResponse;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnReceivedCallBack so an outside callback can rebind one row by position, and
 * TeeSheetVOps for the small show and hide helpers the render methods call; each of those helpers
 * catches and logs its own exceptions.
 */
public class TeeSheetListView extends RecyclerView.Adapter implements OnReceivedCallBack,TeeSheetVOps {


    private static final int VIEW_TYPE_MESSAGE_SENT = 1;

    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;
    private static final int VIEW_TYPE_HEADER = 3;


    /**
     * Grid row most recently found by parent.getChildAt(index) in an add*CellMember call; every
     * grid render overwrites it, so its value only means something while that render runs. Its
     * child 3 is wrapped in the TeeSheetStatusHolder tags given to cells of players not linked to
     * the viewer.
     */
    LinearLayout relativeLayout;
    /**
     * Cell currently being filled in a grid loop, looked up as the current row's child at the
     * current column; reassigned for each non-null player slot.
     */
    TextView textView;

    /**
     * Block overlay of the grid just inflated. It is made visible when the slot's availability is
     * Block or its time has passed, and the grid loop then reads its visibility to choose between
     * AVAILABLE, blank, Slot Occupied or the player's name.
     */
    View viewBlock;
    ImageView imgView,textViewButton;
    LinearLayout linRoot;

    LinearLayout linearLayoutChild;

    private Context mContext;
    private List<MessageResponse> mMessageList;
    /**
     * Scratch pointer reused twice per grid render: first the header box whose child 0 is the
     * tee-off label and child 1 the availability label, then the grid body whose children are the
     * rows addressed by row.
     */
    private LinearLayout linearLayoutParent;
    private RecyclerItemClickListener recyclerItemClickListener;
    /**
     * Single click handler shared by every clickable cell, arrow, block overlay and lottery eye;
     * the handler can tell taps apart only through view tags. It is read at bind time, so rows
     * bound before setRecyclerItemClickListener runs keep a null handler until they rebind.
     */
    View.OnClickListener listener;
    /**
     * Tee-off type codes. getItemViewType returns the row's code and all four inflate the same
     * holder layout; the render methods also use them to pick header and background colors, and
     * TEE_TYPE_EVENT doubles as the tee slot type compared in manageTeeSlot and addCrossOverSlot.
     */
    public final int SINGLE_TEE = 1;
    public final int DOUBLE_TEE = 9;
    public final int SHOT_GUN = 8;
    public final int TEE_TYPE_EVENT = 10;

    private static final String BLOCK="block";
    private static final String UN_BLOCK="unblock";
    private final String TIME_PASSED="";
    private final String MSG_CAN_NOT_BE_RESERVED="";
    /**
     * Bottom text addTeeTimeBlock gives a type 4 slot, which reaches that method only when the
     * viewer group status and slot status are not both 1.
     */
    private final String MSG_CAN_BLOCKED_BY_OTHER_GROUP="(Blocked by other group)";
    private static final String TAG="TeeSheetListView";
    /**
     * Bottom text of an event slot when the event is null or reports no member reservations;
     * otherwise addEventTheme writes (Reserved).
     */
    private static final String EVENT_TEXT_TEE_SHEET="(Tap to reserve event)";
    /**
     * Written as the bottom text of a friend block that has both heading and type text;
     * addFriendBlock hides that label at once and, when it shows it again, swaps in different
     * text.
     */
    private static final String GROUP_TEXT_TEE_SHEET="(Tap to Reserve now)";

    /**
     * Inline reservation views keyed by tee slot, in insertion order. getView creates an entry the
     * first time a slot asks and returns the same view afterwards, so the view is moved between
     * containers on rebinds instead of being rebuilt; releaseLastSlot removes the oldest entry and
     * releasePreviousSlot empties the map.
     */
    private LinkedHashMap <TeeSlot, RTeeTimeFragmentView> hashMapViews=new LinkedHashMap<>();
    private final Member member;

    /**
     * Container handed to each new RTeeTimeFragmentView; getView removes all its children just
     * before building a new view with it.
     */
    private final CardView cardViewMemberSearch;
    private final TeeSheetNewTheme teeSheetNewTheme;
    /**
     * Shown in grid cells of reserved seats while the block overlay is visible, and as the single
     * line's top text for Block, dirty or passed slots. addCrossOverSlot compares against it so an
     * occupied label is not replaced by the cross-over type.
     */
    private final String LABEL_OCCUPIED="Slot Occupied";
    /**
     * Server date string; every passed-time check pairs it with selectedDate (or, for the single
     * line's booking-window test, today's date) in Utilities.isTimePassedByServerTime.
     */
    private String serverDate="";
    Context context;
    /**
     * Backing list of rows, held as the same reference the caller passed, so caller edits appear
     * after a notify call. getItemCount reads it without a null check, so it must be non-null once
     * the adapter is attached.
     */
    private ArrayList<TimeSlotTeeTime> listTimeSlotTeeTimes;
    private int itemLayout;
    private String nsKey="";
    Gson gson=new Gson();
    /**
     * Date of the sheet being shown; combined with serverDate to decide whether a slot time, or
     * the online booking start, has passed.
     */
    private String selectedDate;
    public boolean isSheetFreeze() {
        return sheetFreeze;
    }

    /**
     * When true, empty grid cells show blank text, single lines are disabled and stripped of text,
     * and lottery status text stays hidden. Change it only through setSheetFreeze, which also
     * rebinds every row; isSheetFreeze exposes it.
     */
    private boolean sheetFreeze;
    /**
     * Supplies the course (for vaccination icons) and the booking window (advance message and
     * online start time) read during each bind. setVaccinationStatus dereferences it without a
     * null check and only logs the resulting exception.
     */
    private CourseViewTeeTime courseViewTeeTime;
    /**
     * Read while drawing single lines and blocks: the selectable slot count gates the long-press
     * listener, the consecutive-slot options choose and hide the arrow, and other-members
     * visibility decides whether a type 6 block shows its heading.
     */
    private final TeeTimeProperties teeTimeProperties;
    /**
     * Viewer's member id. Grid and lottery cells compare it with reservation member ids and player
     * reference ids to decide which cells lead to the viewer's own reservation.
     */
    private final int memberId;
    /**
     * Attached to a single line's content only when it is non-null and teeTimeProperties allows at
     * least one selectable slot.
     */
    View.OnLongClickListener longClickListener;

    public CourseViewTeeTime getCourseViewTeeTime() {
        return courseViewTeeTime;
    }

    /**
     * Does not trigger a rebind; rows pick up the new value the next time they bind.
     */
    public void setCourseViewTeeTime(CourseViewTeeTime courseViewTeeTime) {
        this.courseViewTeeTime = courseViewTeeTime;
    }

    /**
     * Stores references only; nothing is inflated here. The list argument becomes the backing
     * list, and context must be a DockActivity for getView to build inline reservation views,
     * since getView casts it.
     */
    public TeeSheetListView(Context context, ArrayList<TimeSlotTeeTime> years, int itemLayout, String selectedDate, CourseViewTeeTime courseViewTeeTime, TeeTimeProperties teeTimeProperties, int memberId , View.OnLongClickListener longClickListener, Member member,
                            CardView cardViewMemberSearch, TeeSheetNewTheme teeSheetNewTheme,String serverDate){
        listTimeSlotTeeTimes=years;
        this.itemLayout=itemLayout;
        this.context=context;
        this.selectedDate=selectedDate;
        this.courseViewTeeTime=courseViewTeeTime;
        this.teeTimeProperties=teeTimeProperties;
        this.memberId=memberId;
        this.longClickListener=longClickListener;
        this.member=member;
        this.cardViewMemberSearch=cardViewMemberSearch;
        this.teeSheetNewTheme=teeSheetNewTheme;
        this.serverDate=serverDate;
    }

    /**
     * Counts rows, not tee slots; each row draws all its tee slots inside one holder.
     */
    @Override
    public int getItemCount() {
        return listTimeSlotTeeTimes.size();
    }

    /**
     * The row's tee-off type doubles as the view type, and an empty list falls back to SINGLE_TEE.
     * A code outside the four constants reaches the default branch of onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if(listTimeSlotTeeTimes!=null && listTimeSlotTeeTimes.size()>0){
            return listTimeSlotTeeTimes.get(position).getTeeOffType();
        }
        return SINGLE_TEE;
    }

    /**
     * All four known types share one parent layout; the per-slot content is added in
     * HeaderHolder.bind, so a fresh holder carries no slot views until bound. Any other type takes
     * the default branch and returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case SINGLE_TEE:
            case DOUBLE_TEE:
            case SHOT_GUN:
            case TEE_TYPE_EVENT:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_tee_sheet_parent, parent, false);
                return new HeaderHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         // Records the adapter position on the row object before binding; bind passes the same
         // position down as the id of each slot's child container and as the position given to new
         // inline reservation views.
         TimeSlotTeeTime message = listTimeSlotTeeTimes.get(position);
         message.setPosition(position);
        // Dispatch uses the holder's type, which onCreateViewHolder derived from the same row
        // type, so the cast to HeaderHolder holds for all four codes.
        switch (holder.getItemViewType()) {
            case SINGLE_TEE:case DOUBLE_TEE:case SHOT_GUN:case TEE_TYPE_EVENT:
                ((HeaderHolder) holder).bind(message,position , ((HeaderHolder) holder));
                break;
            default:
                break;
        }
    }
    /**
     * Holds one row: the time header, a linRoot that bind fills with one child per tee slot, and
     * the shared overlays (viewBlockTime, viewBlockSlot) and backgrounds the render methods
     * recolor per slot. Every slot of the row styles these same holder views, so a later slot's
     * styling overwrites an earlier one's.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linRoot)LinearLayout linRoot;
        @BindView(R.id.txtTimeSlotTeeTime)TextView txtTimeSlotTeeTime;
        @BindView(R.id.linHeader)LinearLayout linHeader;
        @BindView(R.id.relAllViews) RelativeLayout relAllViews;
        @BindView(R.id.cardViewParent) CardView cardViewParent;
        @BindView(R.id.viewBlockTime)View viewBlockTime;
        @BindView(R.id.viewBlockSlot)View viewBlockSlot;

        View view;

        @BindView(R.id.relRoot)RelativeLayout relRoot;
        HeaderHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView, so each bound id must exist in
            // list_item_tee_sheet_parent.
            ButterKnife.bind(this,itemView);
            this.linRoot=linRoot;
        }

        /**
         * Draws every tee slot of the row into linRoot in list order, assuming linRoot starts
         * empty. Each slot gets its own row copy holding only that slot, with its long-tap flag
         * and a cell type chosen from player counts, and manageTeeSlot appends one child for it,
         * so the running index equals the child index of the view just added. manageTeeSlot
         * catches its own exceptions, so only a failure in bind's own steps stops the remaining
         * slots, and that failure is only logged.
         */
        void bind(final TimeSlotTeeTime timeSlotTeeTime , int position , HeaderHolder holder) {
            try {
                showHeader(txtTimeSlotTeeTime, timeSlotTeeTime.getTime());
                linRoot.setTag(timeSlotTeeTime);
                int index= 0;
                Iterator<TeeSlot> iterator=timeSlotTeeTime.getTees().iterator();
                while(iterator.hasNext()){
                    TeeSlot teeSlot= iterator.next();
                    // Per-slot copy, so the cell type, long-tap flag and the tags set while
                    // drawing belong to this slot rather than to the shared row.
                    TimeSlotTeeTime timeSlotTeeTime1=new TimeSlotTeeTime(timeSlotTeeTime);
                    timeSlotTeeTime1.setLongTapEnabled(teeSlot.isLongTapEnabled());
                    TeeSheetInfoFragment.TeeSheetCellType teeSheetCellType;
                // A grid is used only when some player slot is taken, meaning the slot count
                // differs from the free count. Example: 6 player slots with 2 free gives 6 != 2
                // and, since 6 is not above 6 but above 4, CELL6MEMBER; 4 slots with 4 free gives
                // CELLTEENORMAL, a single line. More than 6 slots gives CELL8MEMBER, 4 or fewer
                // CELL4MEMBER.
                if (teeSlot.getPlayerSlots().size() != teeSlot.getNoOfFreePlayerSlots()) {
                    if (teeSlot.getPlayerSlots().size() > 6) {
                        if (teeSlot.getPlayerSlots().size() > 6) {
                            teeSheetCellType = TeeSheetInfoFragment.TeeSheetCellType.CELL8MEMBER;
                        } else {
                            teeSheetCellType = TeeSheetInfoFragment.TeeSheetCellType.CELL6MEMBER;
                        }

                    } else {
                        if (teeSlot.getPlayerSlots().size() > 4) {
                            teeSheetCellType = TeeSheetInfoFragment.TeeSheetCellType.CELL6MEMBER;
                        } else {
                            teeSheetCellType = TeeSheetInfoFragment.TeeSheetCellType.CELL4MEMBER;

                        }
                    }


                } else {
                    // All seats free: drawn as a single line, possibly restyled afterwards by the
                    // overlay methods.
                    teeSheetCellType = TeeSheetInfoFragment.TeeSheetCellType.CELLTEENORMAL;
                }
                timeSlotTeeTime1.setCellType(teeSheetCellType);
                // Leaves the copy holding only this slot at index 0, which every render method
                // reads through getTees().get(0).
                timeSlotTeeTime1.getTees().clear();
                timeSlotTeeTime1.getTees().add(0, teeSlot);
                // index locates the child about to be appended; position is the adapter position,
                // reused as a container id and as the inline view position.
                manageTeeSlot(linRoot, timeSlotTeeTime1, index, holder,position);
                    index++;
                }

            }catch (Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }
        }
    }

    /**
     * Routes one single-slot copy to its renderer. Grid types draw the whole cell themselves;
     * every other case first appends a single line with addSingleSlot and then, for cross-over,
     * lottery, block, group or event slots, restyles that last child, so addSingleSlot must run
     * before the overlay method. totalSlotIndex is the adapter position; addSingleSlot uses it as
     * the id of the line's child container, which is how addTeeTimeLottery finds that container
     * again.
     */
    private void manageTeeSlot(ViewGroup parent, TimeSlotTeeTime timeSlotTeeTime, int index, HeaderHolder holder,int totalSlotIndex) {
         int slotIndex= index;
        try{
            if (timeSlotTeeTime.getCellType() == TeeSheetInfoFragment.TeeSheetCellType.CELL4MEMBER) {

                add4CellMemberDS(parent, timeSlotTeeTime, timeSlotTeeTime.getTeeOffType(), index,holder,totalSlotIndex);
            } else if (timeSlotTeeTime.getCellType() == TeeSheetInfoFragment.TeeSheetCellType.CELL6MEMBER) {
                add6CellMember(parent, timeSlotTeeTime, timeSlotTeeTime.getTeeOffType(), index,holder,totalSlotIndex);

            } else if (timeSlotTeeTime.getCellType() == TeeSheetInfoFragment.TeeSheetCellType.CELL8MEMBER) {
                add8CellMember(parent, timeSlotTeeTime, timeSlotTeeTime.getTeeOffType(), index,holder,totalSlotIndex);


            }else if (timeSlotTeeTime.getTees().get(0).getCrossOverTimeSlot()!=null && timeSlotTeeTime.getCellType() == TeeSheetInfoFragment.TeeSheetCellType.CELLTEENORMAL) {
                addSingleSlot(parent, timeSlotTeeTime,slotIndex,timeSlotTeeTime.getTeeOffType(),holder,totalSlotIndex);

                // cross over time slot
                 addCrossOverSlot(parent, timeSlotTeeTime,slotIndex,timeSlotTeeTime.getTeeOffType(),holder,totalSlotIndex);
            } else {
                // The grid branches above cover every other cell type bind assigns, so each case
                // in this else branch is a CELLTEENORMAL line and still appends one child.
                if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() ==  7) { // lottery

                    addSingleSlot(parent, timeSlotTeeTime,slotIndex,timeSlotTeeTime.getTeeOffType(),holder,totalSlotIndex);
                    addTeeTimeLottery(parent, timeSlotTeeTime, timeSlotTeeTime.getTees().get(0).getTeeSlotType(), timeSlotTeeTime.getTeeOffType(), slotIndex,false,holder,totalSlotIndex);

                } else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() ==  4) { // group block

                    // For type 4, getGroupBlock() must be non-null, or the check throws and the
                    // catch below logs it. Viewer group status 1 with slot status 1 takes the
                    // friend-block styling; any other pair takes the generic block.
                    if(timeSlotTeeTime.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() ==1 && timeSlotTeeTime.getTees().get(0).getStatus() ==1){
                        addSingleSlot(parent, timeSlotTeeTime,slotIndex,timeSlotTeeTime.getTeeOffType(),holder,totalSlotIndex);
                        addFriendBlock(parent, timeSlotTeeTime, slotIndex,timeSlotTeeTime.getTeeOffType(),holder);
                    }else{

                        addSingleSlot(parent, timeSlotTeeTime,slotIndex,timeSlotTeeTime.getTeeOffType(),holder,totalSlotIndex);
                        addTeeTimeBlock(parent, timeSlotTeeTime, slotIndex, timeSlotTeeTime.getTeeOffType(),holder);

                    }

                } else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() ==  3 || timeSlotTeeTime.getTees().get(0).getTeeSlotType() ==  4 ||
                        timeSlotTeeTime.getTees().get(0).getTeeSlotType() ==  2 || timeSlotTeeTime.getTees().get(0).getTeeSlotType() ==  6||  timeSlotTeeTime.getTees().get(0).getTeeSlotType() ==  5) {

                    addSingleSlot(parent,timeSlotTeeTime,slotIndex,timeSlotTeeTime.getTeeOffType(),holder,totalSlotIndex);
                    addTeeTimeBlock(parent, timeSlotTeeTime, slotIndex, timeSlotTeeTime.getTeeOffType(),holder);

                } else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() ==  TEE_TYPE_EVENT) {

                    addSingleSlot(parent,timeSlotTeeTime,slotIndex,timeSlotTeeTime.getTeeOffType(),holder,totalSlotIndex);
                    addEventTheme(parent, timeSlotTeeTime, slotIndex, timeSlotTeeTime.getTeeOffType(),holder);
                }
                else {

                    if (timeSlotTeeTime.getCellType() == TeeSheetInfoFragment.TeeSheetCellType.CELLTEENORMAL) {
                        addSingleSlot(parent, timeSlotTeeTime, slotIndex, timeSlotTeeTime.getTeeOffType(),holder,totalSlotIndex);

                    }
                }

            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }

    /**
     * Renders an eight-seat grid for one tee slot: inflates and appends the cell, decides the
     * block overlay, mounts any inline reservation view, writes the tee-off label, fills seats in
     * pairs from the player slots, then colors the holder by tee-off type and group-block
     * membership. add6CellMember and add4CellMemberDS follow the same steps; the three differ in
     * row limits, in which seats point straight at a row copy rather than the container, and in
     * theme sources.
     */
    private void add8CellMember(ViewGroup parent, TimeSlotTeeTime data, int teeOffType, int index, HeaderHolder holder,int cellIndex) {


        try {
            String[] arr = data.getTime().split(" ");
            LayoutInflater viewgroup = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View cellView = viewgroup.inflate(R.layout.list_item_tee_time_cell_eight_member, null);
            parent.addView(cellView);
            viewBlock=cellView.findViewById(R.id.viewBlock);
            // This finds the row by index instead of using cellView directly. It matches only if
            // linRoot held exactly index children before this call, which onViewRecycled keeps
            // true by clearing linRoot.
            relativeLayout = (LinearLayout) parent.getChildAt(index);

            // A null row means linRoot held fewer children than index; the method stops with the
            // grid already appended but unfilled.
            if (relativeLayout == null) {
                return;
            }


            // Starts the card white; the group-block check at the end may recolor it.
            holder.cardViewParent.setCardBackgroundColor(Color.parseColor("#ffffff"));
            // The overlay shows when availability is Block (any case) or the slot time has passed
            // against serverDate, and only then takes the click listener. In the other case the
            // holder's viewBlockTime is hidden too, which affects the whole row, not only this
            // slot.
            if(!data.getTees().get(0).getAvailability().equalsIgnoreCase("Block") &&  !Utilities.isTimePassedByServerTime(data.getTime(), selectedDate,serverDate)){
                viewBlock.setVisibility(View.GONE);
                holder.viewBlockTime.setVisibility(View.GONE);
            }else{
                viewBlock.setOnClickListener(listener);
                viewBlock.setVisibility(View.VISIBLE);
                holder.viewBlockTime.setVisibility(View.VISIBLE);
            }


            LinearLayout relAllViews = (LinearLayout)  cellView.findViewById(R.id.frame_child_content);
            // The child container's id becomes the adapter position, the same value addSingleSlot
            // and addLotteryReservations give theirs and the value passed to getView.
            relAllViews.setId(cellIndex);
            // When the slot asks for an inline reservation, the cached view from getView is
            // detached from wherever it sits (a previous bind's container or this card) and
            // mounted here; a view can have only one parent, so addView would throw without the
            // removals.
            if (data.getTees().get(0).isAddSingleReservation()) {
                View view = getView(data.getTees().get(0), cellIndex);
                if (view != null) {
                    ViewGroup mapContainer1 = (ViewGroup) relAllViews.getParent();
                    mapContainer1.removeView(view);
                    if (view.getParent() != null) {
                        ViewGroup vg = (ViewGroup) view.getParent();
                        vg.removeView(view);
                    }
                    relAllViews.addView(view);
                }
            }

            // The container's visibility follows the slot's showFragment flag, whether or not a
            // view was mounted into it.
            if(data.getTees().get(0).isShowFragment()){
                relAllViews.setVisibility(View.VISIBLE);
            }else{
                relAllViews.setVisibility(View.GONE);
            }

            // Relies on the cell layout: row child 0 is a RelativeLayout whose child 0 holds the
            // tee-off label at index 0 and the availability label at index 1, which is hidden
            // below.
            linearLayoutParent = (LinearLayout) ((RelativeLayout) relativeLayout.getChildAt(0)).getChildAt(0);
            LinearLayout linLoader = (LinearLayout) ((RelativeLayout) relativeLayout.getChildAt(0)).findViewById(R.id.linLoaderBlock);
            TextView txtTime = (TextView) linearLayoutParent.getChildAt(0);
            TextView txtAvailable = (TextView) linearLayoutParent.getChildAt(1);
            ArrayList<PlayerSlot> listPlayerSlots=data.getTees().get(0).getPlayerSlots();

            // Loader shows while the slot is flagged loading; releaseLastSlot and
            // releasePreviousSlot clear that flag.
            if(data.getTees().get(0).isLoading()){
                linLoader.setVisibility(View.VISIBLE);
            }else{
                linLoader.setVisibility(View.GONE);
            }

            // Re-points to the grid body: linParentSingleTeeTime's first child, whose children are
            // the rows addressed by row.
            linearLayoutParent = (LinearLayout) relativeLayout.findViewById(R.id.linParentSingleTeeTime);
            linearLayoutParent = (LinearLayout) linearLayoutParent.getChildAt(0);

            // hideTees blanks the label text instead of hiding the view.
            if (!data.isHideTees()) {
                txtTime.setText(data.getTees().get(0).getTeeOffLabel());
            } else {
                txtTime.setText("");
            }


            txtAvailable.setVisibility(View.GONE);
            int column = 0;
            int row = 0;
            // cell counts only to-be-decided and occupied seats; the empty-seat branch never
            // increments it. Example: slots A, empty, B give A position 0, the empty seat 1 and B
            // 1, so tag positions count taken seats before a cell rather than grid cells.
            int cell=0;

            Utilities.setViewDrawablesLTRB(context,textView,null,null,null,null);

            for (PlayerSlot playerSlot : listPlayerSlots) {
               // A null slot is skipped before the column advances, so it takes no grid cell.
               if (playerSlot == null) {
                    continue;
                }

               // Rows run 0, 2, 4, 6 with two cells each: (0,0) (0,2) (2,0) (2,2) (4,0) (4,2)
               // (6,0) (6,2). A ninth non-null slot would reach row 8 and return here, which also
               // skips the tee-off and group-block coloring after the loop.
               if(row>6){
                   return;
               }
               // Clickable by default; the empty-seat branch removes the listener again while
               // booking is closed.
               textView = (TextView) ((LinearLayout) linearLayoutParent.getChildAt(row)).getChildAt(column);
               textView.setOnClickListener(listener);
                // To-be-decided player: getReservationTeeTime() is dereferenced without a check,
                // so such a seat must carry its reservation.
                if (playerSlot.getPlayer() != null && playerSlot.getPlayer().isToBeDecided()) {
                    // The viewer counts as linked when invited as a buddy, owning the reservation,
                    // or being this player. An unlinked viewer gets the name and a
                    // TeeSheetStatusHolder tag built from row child 3 instead.
                    if (playerSlot.getReservationTeeTime().isViewerIsInvitedBuddy() || (playerSlot.getReservationTeeTime().getMemberId() == memberId || playerSlot.getPlayer().getReferenceId() == memberId)) {

                        // Owner or listed player: the cell's tag is the child container, itself
                        // tagged with a row copy carrying the seat position, so the handler can
                        // reach both the container and the slot data. An invited buddy who is not
                        // in the player list gets the copy directly on the cell.
                        if (playerSlot.getReservationTeeTime().getMemberId() == memberId) {
                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            relAllViews.setTag(tee);
                            textView.setTag(relAllViews);
                        } else if (alreadyInReservation(playerSlot.getReservationTeeTime(), memberId)) {

                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            relAllViews.setTag(tee);
                            textView.setTag(relAllViews);
                        } else {
                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            textView.setTag(tee);
                        }
                        textView.setText("TBD");


                    } else {
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        textView.setTag(new TeeSheetStatusHolder(((LinearLayout) relativeLayout.getChildAt(3)), data, cell));
                        setVaccinationStatus(context,textView, playerSlot.getPlayer());


                    }
                    cell++;
                    textView.setVisibility(View.VISIBLE);


                } else if (playerSlot.getPlayer() == null) {

                      // Empty seat: in all three grids it is routed through the container, so a
                      // tap can open a reservation there.
                      TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                      tee.setPlayerPosition(cell);
                      relAllViews.setTag(tee);
                      textView.setTag(relAllViews);

                    // AVAILABLE only when the overlay is hidden (not blocked, not passed) and the
                    // sheet is not frozen; otherwise the text is blank.
                    if (viewBlock.getVisibility() == View.GONE && !sheetFreeze) {

                        textView.setText("AVAILABLE");
                    } else {
                        textView.setText("");
                    }

                      // First match wins: a passed time hides the cell but keeps its space; an
                      // advance booking message, or a non-zero online booking start not yet
                      // reached on selectedDate, leaves the cell visible but unclickable. Example:
                      // a start time of 00:00:00 fails validTime, so that case keeps the cell
                      // clickable.
                      if(Utilities.isTimePassedByServerTime(data.getTime(), selectedDate,serverDate)) {
                          textView.setVisibility(View.INVISIBLE);
                      }else if(getCourseViewTeeTime()!=null && getCourseViewTeeTime().getAdvanceBookingMessage()!=null ){
                          textView.setOnClickListener(null);
                      }else if(getCourseViewTeeTime()!=null && getCourseViewTeeTime().getOnlineBookingStartTime()!=null && !Utilities.isTimePassedByServerTime(getCourseViewTeeTime().getOnlineBookingStartTime(), selectedDate,serverDate) && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())){
                          textView.setOnClickListener(null);
                      }

                } else {

                    // Seat with a player id above zero. Only the player themself or the
                    // reservation owner gets a container tag; other viewers see the name with no
                    // tag.
                    if (playerSlot.getPlayer().getPlayerId() != null && playerSlot.getPlayer().getPlayerId().intValue() > 0) {

                        if (playerSlot.getPlayer().getReferenceId() == memberId || (playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().isReservationOwner()) ) {
                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            relAllViews.setTag(tee);
                            textView.setTag(relAllViews);

                        }

                        if (playerSlot.getPlayer().getDisplayName() != null) {
                            textView.setText(playerSlot.getPlayer().getDisplayName());
                            setVaccinationStatus(context,textView,playerSlot.getPlayer());
                        }


                    } else if (playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().getReservationId() > 0) {

                        TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                        tee.setPlayerPosition(cell);
                        textView.setTag(tee);

                        // A visible overlay hides names behind Slot Occupied; otherwise the name
                        // shows, with a vaccination icon unless the name is empty or reads
                        // Available in any case.
                        if(viewBlock.getVisibility()!=View.GONE) {
                            textView.setText(LABEL_OCCUPIED);
                        }else{
                            textView.setText(playerSlot.getPlayer().getDisplayName());
                            if (Utilities.notNullOrEmpty(playerSlot.getPlayer().getDisplayName()) && !playerSlot.getPlayer().getDisplayName().equalsIgnoreCase("Available")) {
                                setVaccinationStatus(context,textView, playerSlot.getPlayer());
                            }
                        }


                    } else if (playerSlot.getPlayer().getDisplayName() != null) {
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        setVaccinationStatus(context,textView,playerSlot.getPlayer());
                    }
                    cell++;
                    textView.setVisibility(View.VISIBLE);

                }
                // cells come in pairs: columns 0 and 2, rows step by two
                if (column == 2){
                    row += 2;
                    column = 0;
                } else if (column == 0){
                    column = 2;
                }




            }


            // Header coloring by tee-off type; TEE_TYPE_EVENT rows get no color change here.
            if (teeOffType == SINGLE_TEE) {
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,"#ffffff");
            }else if (teeOffType == DOUBLE_TEE) {

                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getDoubleTeeFontColor());
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,teeSheetNewTheme.getDoubleTeeBackgroundColor());

            }else if (teeOffType == SHOT_GUN) {

                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,teeSheetNewTheme.getShotGunHeaderColor());

                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getShotGunHeaderFontColor());


            }

            // Applied last, so it overrides the white card set earlier: when the viewer group
            // status and slot status are both 1, the card and the holder background take the
            // group-block color from teeSheetNewTheme.
            if (data.getTees().get(0) != null && data.getTees().get(0).getGroupBlock() != null && data.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1 && data.getTees().get(0).getStatus() == 1) {

                holder.cardViewParent.setCardBackgroundColor  (Color.parseColor(teeSheetNewTheme.getGroupBlockColor()));
                holder.relAllViews.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getGroupBlockColor()));
            }

        } catch (Exception ex) {

            // Any failure in this grid is logged; cells filled before it keep their content.
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }


    }


    /**
     * Same steps as add8CellMember for a six-seat grid with rows 0, 2 and 4. Differences: cell
     * drawables are cleared per cell, names of seats with a positive player id are set without a
     * null check, reservation-only seats route through the container, SHOT_GUN is checked before
     * DOUBLE_TEE, and the group-block color comes from BaseApplication.theme.
     */
    private void add6CellMember(ViewGroup parent, final TimeSlotTeeTime data, int teeOffType, int index, HeaderHolder holder,int totalCellIndex) {


        try {
            String[] arr = data.getTime().split(" ");

            LayoutInflater viewgroup = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View cellView = viewgroup.inflate(R.layout.list_item_tee_time_cell_six_member, null);
            parent.addView(cellView);

            viewBlock=cellView.findViewById(R.id.viewBlock);
            relativeLayout = (LinearLayout) parent.getChildAt(index);

            if (relativeLayout == null) {
                return;
            }



            if(!data.getTees().get(0).getAvailability().equalsIgnoreCase("Block") &&  !Utilities.isTimePassedByServerTime(data.getTime(), selectedDate,serverDate)){
                viewBlock.setVisibility(View.GONE);
                holder.viewBlockTime.setVisibility(View.GONE);
            }else{
                viewBlock.setOnClickListener(listener);
                viewBlock.setVisibility(View.VISIBLE);
                holder.viewBlockTime.setVisibility(View.VISIBLE);
            }




            LinearLayout relAllViews= (LinearLayout) cellView.findViewById(R.id.frame_child_content);
            relAllViews.setId(totalCellIndex);

            if (data.getTees().get(0).isAddSingleReservation()) {
                View view = getView(data.getTees().get(0), totalCellIndex);
                if (view != null) {
                    ViewGroup mapContainer1 = (ViewGroup) relAllViews.getParent();
                    mapContainer1.removeView(view);
                    if (view.getParent() != null) {
                        ViewGroup vg = (ViewGroup) view.getParent();
                        vg.removeView(view);
                    }
                    relAllViews.addView(view);
                }
            }

            if(data.getTees().get(0).isShowFragment()){
                relAllViews.setVisibility(View.VISIBLE);
            }else{
                relAllViews.setVisibility(View.GONE);
            }


            linearLayoutParent = (LinearLayout) ((RelativeLayout) relativeLayout.getChildAt(0)).getChildAt(0);
            LinearLayout linLoader= (LinearLayout) ((RelativeLayout) relativeLayout.getChildAt(0)).findViewById(R.id.linLoaderBlock);
            TextView txtTime= (TextView) linearLayoutParent.getChildAt(0);
            TextView txtAvailable= (TextView) linearLayoutParent.getChildAt(1);
            ArrayList<PlayerSlot> listPlayerSlots=data.getTees().get(0).getPlayerSlots();

            if(data.getTees().get(0).isLoading()){
                linLoader.setVisibility(View.VISIBLE);
            }else{
                linLoader.setVisibility(View.GONE);
            }


            linearLayoutParent = (LinearLayout) relativeLayout.findViewById(R.id.linParentSingleTeeTime);
            linearLayoutParent = (LinearLayout) linearLayoutParent.getChildAt(0);

            Drawable drawable= Utilities.getDrawableForViews(context, R.drawable.ic_small_member);
            BaseApplication.themeManager.getColoredDrawable(drawable,BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode());

            if (!data.isHideTees()) {
                txtTime.setText(data.getTees().get(0).getTeeOffLabel());
            } else {
                txtTime.setText("");
            }


            txtAvailable.setVisibility(View.GONE);
            int column = 0;
            int row = 0;
            int cell=0;


            for (PlayerSlot playerSlot : listPlayerSlots) {
                if (playerSlot == null) {
                    continue;
                }

                // Rows 0, 2 and 4 give six cells; a seventh non-null slot reaches row 6 and
                // returns here before the theme code runs.
                if(row>4){
                    return;
                }
                textView = (TextView) ((LinearLayout) linearLayoutParent.getChildAt(row)).getChildAt(column);
                textView.setOnClickListener(listener);
                // Clears the cell's compound drawables before a branch below may set a vaccination
                // icon.
                Utilities.setViewDrawablesLTRB(context,textView,null,null,null,null);

                if (playerSlot.getPlayer() != null && playerSlot.getPlayer().isToBeDecided()) {
                    if (playerSlot.getReservationTeeTime().isViewerIsInvitedBuddy() || (playerSlot.getReservationTeeTime().getMemberId() == memberId || playerSlot.getPlayer().getReferenceId() == memberId)) {

                        if (playerSlot.getReservationTeeTime().getMemberId() == memberId) {
                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            relAllViews.setTag(tee);
                            textView.setTag(relAllViews);
                        } else if (alreadyInReservation(playerSlot.getReservationTeeTime(), memberId)) {

                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            relAllViews.setTag(tee);
                            textView.setTag(relAllViews);
                        } else {
                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            textView.setTag(tee);
                        }
                        textView.setText("TBD");


                    } else {
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), data, cell));
                        setVaccinationStatus(context,textView, playerSlot.getPlayer());


                    }
                    cell++;
                    textView.setVisibility(View.VISIBLE);


                } else if (playerSlot.getPlayer() == null) {

                    TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                    tee.setPlayerPosition(cell);
                    relAllViews.setTag(tee);
                    textView.setTag(relAllViews);


                    if (viewBlock.getVisibility() == View.GONE && !sheetFreeze  ) {

                        textView.setText("AVAILABLE");
                    } else {

                        textView.setText("");
                    }

                    if(Utilities.isTimePassedByServerTime(data.getTime(), selectedDate,serverDate)) {
                        textView.setVisibility(View.INVISIBLE);
                    }else if(getCourseViewTeeTime()!=null && getCourseViewTeeTime().getAdvanceBookingMessage()!=null ){
                        textView.setOnClickListener(null);
                    }else if(getCourseViewTeeTime()!=null && getCourseViewTeeTime().getOnlineBookingStartTime()!=null && !Utilities.isTimePassedByServerTime(getCourseViewTeeTime().getOnlineBookingStartTime(), selectedDate,serverDate) && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())){
                        textView.setOnClickListener(null);
                    }

                } else {

                    if (playerSlot.getPlayer().getPlayerId() != null && playerSlot.getPlayer().getPlayerId().intValue() > 0) {

                        if (playerSlot.getPlayer().getReferenceId() == memberId || (playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().isReservationOwner()) ) {
                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            relAllViews.setTag(tee);
                            textView.setTag(relAllViews);

                        }

                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        setVaccinationStatus(context,textView,playerSlot.getPlayer());
                    }else{

                        // Reservation-only seat: unlike the eight-seat grid, the cell routes
                        // through the container, tagged with a copy carrying this seat position.
                        if(playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().getReservationId() > 0){

                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);

                            relAllViews.setTag(tee);
                            textView.setTag(relAllViews);
                            if(viewBlock.getVisibility()!=View.GONE ) {
                                textView.setText(LABEL_OCCUPIED);

                            }else{

                                textView.setText(playerSlot.getPlayer().getDisplayName());
                                if(Utilities.notNullOrEmpty(playerSlot.getPlayer().getDisplayName()) && !playerSlot.getPlayer().getDisplayName().equalsIgnoreCase("Available")) {
                                    setVaccinationStatus(context,textView, playerSlot.getPlayer());
                                }
                            }


                        }else{
                            if (playerSlot.getPlayer().getDisplayName() != null) {
                                textView.setText(playerSlot.getPlayer().getDisplayName());
                                setVaccinationStatus(context,textView,playerSlot.getPlayer());
                            }
                        }



                    }
                    cell++;
                    textView.setVisibility(View.VISIBLE);

                }

                // cells come in pairs: columns 0 and 2, rows step by two
                 if (column == 2){
                    row += 2;
                    column = 0;
                } else if (column == 0){
                    column = 2;
                }
            }


            if (teeOffType == SINGLE_TEE) {
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,"#ffffff");
            }else if (teeOffType == SHOT_GUN) {

                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,teeSheetNewTheme.getShotGunHeaderColor());

                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getShotGunHeaderFontColor());

            }else if (teeOffType == DOUBLE_TEE) {

                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getDoubleTeeFontColor());
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,teeSheetNewTheme.getDoubleTeeBackgroundColor());

            }


            // The group-block color here comes from the app theme's getGroupBlockTime rather than
            // from teeSheetNewTheme.
            if (data.getTees().get(0) != null && data.getTees().get(0).getGroupBlock() != null && data.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1 && data.getTees().get(0).getStatus() == 1) {

                holder.cardViewParent.setCardBackgroundColor  (Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode()));
                holder.relAllViews.setBackgroundColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode()));

            }

        } catch (Exception ex) {

            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }



    }


    /**
     * Four-seat variant of the grid steps. bind chooses it only for four or fewer player slots, so
     * the loop stays within rows 0 and 2 and has no row limit. Every linked to-be-decided seat
     * routes through the container, a frozen sheet also shows reservation-only seats as Slot
     * Occupied, and the tee-off label is written after the loop instead of before it.
     */
    private void add4CellMemberDS(ViewGroup parent, TimeSlotTeeTime data, int teeOffType, int index, HeaderHolder holder,int totalCellIndex) {

        try {
            String[] arr = data.getTime().split(" ");

            // Logs the slot index on every four-seat render.
            Utilities.log("4 Cell Rendering: ", "Index: " + index);

            LayoutInflater viewgroup = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View cellView = viewgroup.inflate(R.layout.list_item_tee_time_cell_four_member, null);
            parent.addView(cellView);

               viewBlock=cellView.findViewById(R.id.viewBlock);
            relativeLayout = (LinearLayout) parent.getChildAt(index);

            if (relativeLayout == null) {
                return;
            }



            if(!data.getTees().get(0).getAvailability().equalsIgnoreCase("Block") && !Utilities.isTimePassedByServerTime(data.getTime(), selectedDate,serverDate)){
                viewBlock.setVisibility(View.GONE);
                holder.viewBlockTime.setVisibility(View.GONE);
            }else{

                viewBlock.setVisibility(View.VISIBLE);
                viewBlock.setOnClickListener(listener);
                holder.viewBlockTime.setVisibility(View.VISIBLE);
            }



            LinearLayout relAllViews= (LinearLayout) cellView.findViewById(R.id.frame_child_content);
            relAllViews.setId(totalCellIndex);
            if (data.getTees().get(0).isAddSingleReservation()) {
                View view = getView(data.getTees().get(0), totalCellIndex);
                if (view != null) {
                    ViewGroup mapContainer1 = (ViewGroup) relAllViews.getParent();
                    mapContainer1.removeView(view);
                    if (view.getParent() != null) {
                        ViewGroup vg = (ViewGroup) view.getParent();
                        vg.removeView(view);
                    }
                    relAllViews.addView(view);
                }
            }

            if(data.getTees().get(0).isShowFragment()){
                relAllViews.setVisibility(View.VISIBLE);
            }else{
                relAllViews.setVisibility(View.GONE);
            }



            linearLayoutParent = (LinearLayout) ((RelativeLayout) relativeLayout.getChildAt(0)).getChildAt(0);
            LinearLayout linLoader= (LinearLayout) ((RelativeLayout) relativeLayout.getChildAt(0)).findViewById(R.id.linLoaderBlock);
            TextView txtTime= (TextView) linearLayoutParent.getChildAt(0);
            TextView txtAvailable= (TextView) linearLayoutParent.getChildAt(1);
            ArrayList<PlayerSlot> listPlayerSlots=data.getTees().get(0).getPlayerSlots();

            if(data.getTees().get(0).isLoading()){
                linLoader.setVisibility(View.VISIBLE);
            }else{
                linLoader.setVisibility(View.GONE);
            }

            linearLayoutParent = (LinearLayout) relativeLayout.findViewById(R.id.linParentSingleTeeTime);
            linearLayoutParent = (LinearLayout) linearLayoutParent.getChildAt(0);


            Drawable drawable= Utilities.getDrawableForViews(context, R.drawable.ic_small_member);
            BaseApplication.themeManager.getColoredDrawable(drawable,BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode());

            int column = 0;
            int row = 0;
            int cell=0;


            for (PlayerSlot playerSlot : listPlayerSlots) {
                if (playerSlot == null) {
                    continue;
                }


                textView = (TextView) ((LinearLayout) linearLayoutParent.getChildAt(row)).getChildAt(column);
                // Made visible before any branch, so an empty seat is hidden afterwards only when
                // its time has passed.
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(listener);

                Utilities.setViewDrawablesLTRB(context,textView,null,null,null,null);

                if (playerSlot.getPlayer() != null && playerSlot.getPlayer().isToBeDecided()) {


                    if (playerSlot.getReservationTeeTime().isViewerIsInvitedBuddy() || (playerSlot.getReservationTeeTime().getMemberId() == memberId || playerSlot.getPlayer().getReferenceId() == memberId)) {

                        if (playerSlot.getReservationTeeTime().getMemberId() == memberId) {
                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            relAllViews.setTag(tee);
                            textView.setTag(relAllViews);
                        } else if (alreadyInReservation(playerSlot.getReservationTeeTime(), memberId)) {

                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            relAllViews.setTag(tee);
                            textView.setTag(relAllViews);
                        } else {
                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            relAllViews.setTag(tee);
                            textView.setTag(relAllViews);
                        }
                        textView.setText("TBD");

                    } else {
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), data, cell));
                        setVaccinationStatus(context,textView, playerSlot.getPlayer());

                    }
                    cell++;


                } else if (playerSlot.getPlayer() == null) {

                    TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                    tee.setPlayerPosition(cell);
                    relAllViews.setTag(tee);
                    textView.setTag(relAllViews);


                    if (viewBlock.getVisibility() == View.GONE && !sheetFreeze) {

                        textView.setText("AVAILABLE");
                    } else {

                        textView.setText("");
                    }


                    if(Utilities.isTimePassedByServerTime(data.getTime(), selectedDate,serverDate)) {
                        textView.setVisibility(View.INVISIBLE);
                    }else if(getCourseViewTeeTime()!=null && getCourseViewTeeTime().getAdvanceBookingMessage()!=null ){
                        textView.setOnClickListener(null);
                    }else if(getCourseViewTeeTime()!=null && getCourseViewTeeTime().getOnlineBookingStartTime()!=null && !Utilities.isTimePassedByServerTime(getCourseViewTeeTime().getOnlineBookingStartTime(), selectedDate,serverDate) && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())){
                        textView.setOnClickListener(null);
                    }

                } else {

                    if (playerSlot.getPlayer().getPlayerId() != null && playerSlot.getPlayer().getPlayerId().intValue() > 0) {

                        if (playerSlot.getPlayer().getReferenceId() == memberId || (playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().isReservationOwner()) ) {
                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            relAllViews.setTag(tee);
                            textView.setTag(relAllViews);


                        }

                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        setVaccinationStatus(context,textView,playerSlot.getPlayer());

                    } else {

                        if(playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().getReservationId() > 0){
                            TimeSlotTeeTime tee = new TimeSlotTeeTime(data);
                            tee.setPlayerPosition(cell);
                            relAllViews.setTag(tee);
                            textView.setTag(relAllViews);
                            // A frozen sheet also hides names behind Slot Occupied here.
                            if(viewBlock.getVisibility()!=View.GONE || sheetFreeze) {
                                textView.setText(LABEL_OCCUPIED);

                            }else{

                                textView.setText(playerSlot.getPlayer().getDisplayName());
                                if(Utilities.notNullOrEmpty(playerSlot.getPlayer().getDisplayName()) && !playerSlot.getPlayer().getDisplayName().equalsIgnoreCase("Available")) {
                                    setVaccinationStatus(context,textView, playerSlot.getPlayer());
                                }
                            }


                        }else{
                            if (playerSlot.getPlayer().getDisplayName() != null) {
                                textView.setText(playerSlot.getPlayer().getDisplayName());
                                setVaccinationStatus(context,textView, playerSlot.getPlayer());

                            }
                        }



                    }
                    cell++;

                }


                // cells come in pairs: columns 0 and 2, rows step by two
                if (column == 0){
                    column = 2;
                } else if (column == 2){
                    column = 0;
                    row += 2;
                }


            }


            if (teeOffType == SINGLE_TEE) {
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,"#ffffff");
            }else if (teeOffType == DOUBLE_TEE) {

                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getDoubleTeeFontColor());
                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,teeSheetNewTheme.getDoubleTeeBackgroundColor());

            }else if (teeOffType == SHOT_GUN) {

                BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,teeSheetNewTheme.getShotGunHeaderColor());

                BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getShotGunHeaderFontColor());


            }

            //setting interval value

            if (!data.isHideTees()) {
                txtTime.setText(data.getTees().get(0).getTeeOffLabel());
            } else {

                txtTime.setText("");

            }


            txtAvailable.setVisibility(View.GONE);

            if (data.getTees().get(0) != null && data.getTees().get(0).getGroupBlock() != null && data.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1 && data.getTees().get(0).getStatus() == 1) {

                holder.cardViewParent.setCardBackgroundColor  (Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode()));
                holder.relAllViews.setBackgroundColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode()));
            }


        } catch (Exception ex) {

            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }


    }


    /**
     * Sets a left drawable for the player's vaccination status only when the course requires it
     * (getVaccinationRequired() == 1); any other value clears the left drawable, and a null course
     * leaves the view as it was. Status 1 maps to ic_pending, 2 to ic_vaccinated, 3 to
     * ic_not_applicable, and every other value, including 0, to ic_non_vaccinated.
     */
    private void setVaccinationStatus(Context context,TextView textView, PlayerTeeTime player) {
        try{
            Course course=courseViewTeeTime.getCourse();
            if(course!=null){
                if(course.getVaccinationRequired()==1){
                    Drawable drawable=null;
                    switch (player.getVaccinationStatus()){
                        case 1:
                            drawable= Utilities.getDrawableForViews(context, R.drawable.ic_pending);
                            break;

                        case 2:
                            drawable= Utilities.getDrawableForViews(context, R.drawable.ic_vaccinated);
                            break;
                        case 3:
                            drawable= Utilities.getDrawableForViews(context, R.drawable.ic_not_applicable);
                            break;
                        default:
                            drawable= Utilities.getDrawableForViews(context, R.drawable.ic_non_vaccinated);
                            break;
                    }
                    Utilities.setViewDrawablesLTRB(context,textView,drawable,null,null,null);
                }else{
                    Utilities.setViewDrawablesLTRB(context,textView,null,null,null,null);
                }

            }
        }catch (Exception e){
            Utilities.log(e);
        }
    }


    /**
     * Restyles the single line just appended (parent's last child) as a cross-over slot, applies
     * the same type overlays manageTeeSlot would, and sets the cross-over colors last so they win
     * over any holder background the overlay chose.
     */
    private void addCrossOverSlot(ViewGroup parent, TimeSlotTeeTime data, int slotIndex, int teeOffType, HeaderHolder holder, int relAllViewsIndex) {

        try{

            LinearLayout relativeLayout = (LinearLayout) parent.getChildAt(parent.getChildCount()-1);
            View h1=relativeLayout.findViewById(R.id.viewUpperDivider);
            TextView txtHeader= (TextView) relativeLayout.findViewById(R.id.txtSlotInterval);
            TextView txtTop= (TextView) relativeLayout.findViewById(R.id.txtTop);
            TextView txtBottom= (TextView) relativeLayout.findViewById(R.id.txtBottom);

            // Top text is the slot's type text unless it is null, empty or Empty; otherwise the
            // cross-over's type, except when addSingleSlot already wrote Slot Occupied for a
            // blocked, dirty or passed slot.
            if(data.getTees().get(0).getTeeSlotTypeText()!=null && !data.getTees().get(0).getTeeSlotTypeText().isEmpty() && !data.getTees().get(0).getTeeSlotTypeText().equalsIgnoreCase("Empty")) {
                showSlotTopText(txtTop,data.getTees().get(0).getTeeSlotTypeText());
            }else if(!txtTop.getText().toString().equalsIgnoreCase(LABEL_OCCUPIED)){
                showSlotTopText(txtTop,data.getTees().get(0).getCrossOverTimeSlot().getTypeOfTimeSlot());
            }
            // The interval header is forced visible even when addSingleSlot hid it for a passed,
            // frozen or not-yet-open slot, which also lets block overlays show their bottom text.
            txtHeader.setVisibility(View.VISIBLE);

            // Mirrors the overlay dispatch in manageTeeSlot without the plain-line branch; every
            // overlay acts on parent's last child, still the line added just before.
            if (data.getTees().get(0).getTeeSlotType() ==  7) { // lottery
                addTeeTimeLottery(parent, data, data.getTees().get(0).getTeeSlotType(), data.getTeeOffType(), slotIndex,false,holder,relAllViewsIndex);
            } else if (data.getTees().get(0).getTeeSlotType() ==  4) { // group block
                if(data.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() ==1 && data.getTees().get(0).getStatus() ==1){
                    addFriendBlock(parent, data, slotIndex,data.getTeeOffType(),holder);
                }else{
                    addTeeTimeBlock(parent, data, slotIndex, data.getTeeOffType(),holder);
                }
            } else if (data.getTees().get(0).getTeeSlotType() ==  3 || data.getTees().get(0).getTeeSlotType() ==  4 ||
                    data.getTees().get(0).getTeeSlotType() ==  2 || data.getTees().get(0).getTeeSlotType() ==  6||  data.getTees().get(0).getTeeSlotType() ==  5) {
                addTeeTimeBlock(parent, data, slotIndex, data.getTeeOffType(),holder);
            } else if (data.getTees().get(0).getTeeSlotType() ==  TEE_TYPE_EVENT) {
                addEventTheme(parent, data, slotIndex, data.getTeeOffType(),holder);
            }

            holder.relAllViews.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getCrossOverBackground()));
            BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getCrossOverForGround());
            BaseApplication.themeManager.applyDividerColor(h1);
            BaseApplication.themeManager.applyCustomFontColor(txtBottom,"#000000");
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }


    /**
     * Restyles the last appended line as an event: hides the interval, paints the holder and line
     * with the event background and colors the header time. Texts change only when both heading
     * and type text exist.
     */
    private void addEventTheme(ViewGroup parent, TimeSlotTeeTime data, int slotIndex, int teeOffType, HeaderHolder holder) {

        try{

            LinearLayout relativeLayout = (LinearLayout) parent.getChildAt(parent.getChildCount()-1);
            LinearLayout linParent = relativeLayout;
            View h1 = relativeLayout.findViewById(R.id.viewUpperDivider);
            TextView txtHeader = (TextView) relativeLayout.findViewById(R.id.txtSlotInterval);
            TextView txtTop = (TextView) relativeLayout.findViewById(R.id.txtTop);
            TextView txtBottom = (TextView) relativeLayout.findViewById(R.id.txtBottom);

            BaseApplication.themeManager.applyDividerColor(h1);
            txtHeader.setVisibility(View.GONE);
            holder.relAllViews.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getEventBackgroundColor()));
            linParent.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getEventBackgroundColor()));
            BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getEventForeGroundColor());

            if(data.getTees().get(0).getHeading() !=null && data.getTees().get(0).getTeeSlotTypeText()!=null) {

                // Bottom text reads (Reserved) when the event reports more than zero member
                // reservations, else the tap-to-reserve prompt; a null event gets the prompt.
                showSlotBottomText(txtBottom,data.getTees().get(0).getEvent()!=null && data.getTees().get(0).getEvent().getMemberResCount()>0?"(Reserved)":EVENT_TEXT_TEE_SHEET);
                showSlotTopText(txtTop,data.getTees().get(0).getHeading());
                txtBottom.setVisibility(View.VISIBLE);
            }

            ImageView imgArrow = relativeLayout.findViewById(R.id.imgArrowRight);
            // INVISIBLE rather than GONE keeps the arrow's space in the line.
            imgArrow.setVisibility(View.INVISIBLE);
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }


    /**
     * Restyles the last appended line for slot types 2 through 6; for any other type it only sets
     * the divider and bottom font color. It raises the line's and the holder's block overlays and
     * moves the click listener from the line content to the overlay, which carries no tag of its
     * own here.
     */
    private void addTeeTimeBlock(ViewGroup parent, TimeSlotTeeTime data, int slotIndex, int teeOffType, HeaderHolder holder) {
          try
        {

            LinearLayout relativeLayout = (LinearLayout) parent.getChildAt(parent.getChildCount()-1);
            View h1=relativeLayout.findViewById(R.id.viewUpperDivider);

            LinearLayout linContent=relativeLayout.findViewById(R.id.linContent);
            TextView txtHeader= (TextView) relativeLayout.findViewById(R.id.txtSlotInterval);
            TextView txtTop= (TextView) relativeLayout.findViewById(R.id.txtTop);
            TextView txtBottom= (TextView) relativeLayout.findViewById(R.id.txtBottom);
            ImageView imgArrow=relativeLayout.findViewById(R.id.imgArrowRight);
            View viewBlockSlot=relativeLayout.findViewById(R.id.viewBlockSingleSlot);

            BaseApplication.themeManager.applyDividerColor(h1);
            BaseApplication.themeManager.applyCustomFontColor(txtBottom,teeSheetNewTheme.getBlockFontColor());

            if(data.getTees().get(0).getTeeSlotType() ==2 || data.getTees().get(0).getTeeSlotType() ==3 || data.getTees().get(0).getTeeSlotType() ==4 || data.getTees().get(0).getTeeSlotType() ==5 || data.getTees().get(0).getTeeSlotType() ==6    ){

                holder.cardViewParent.setCardBackgroundColor(Color.parseColor(teeSheetNewTheme.getBlockColor()));

                viewBlockSlot.setVisibility(View.VISIBLE);
                holder.viewBlockTime.setVisibility(View.VISIBLE);
                viewBlockSlot.setOnClickListener(listener);
                linContent.setOnClickListener(null);

                if(data.getTees().get(0).getTeeSlotType() ==3 ){
                    if(data.getTees().get(0).getHeading() !=null && !data.getTees().get(0).getHeading().isEmpty()){
                        showSlotTopText(txtTop,data.getTees().get(0).getHeading());
                    }else if(data.getTees().get(0).getTeeSlotTypeText()!=null) {
                        showSlotTopText(txtTop,data.getTees().get(0).getTeeSlotTypeText());
                    }
                    // Type 3 shows its heading, or the type text when the heading is null or
                    // empty, over a fixed bottom note.
                    showSlotBottomText(txtBottom,"(Can not be reserved)");

                }else if(data.getTees().get(0).getTeeSlotType() ==2 || data.getTees().get(0).getTeeSlotType() ==5 || data.getTees().get(0).getTeeSlotType() ==6){
                    // Type 6 uses the heading only when teeTimeProperties says other members are
                    // visible and the heading is non-empty, else the type text; types 2 and 5
                    // always use the type text.
                    String strLabel=data.getTees().get(0).getTeeSlotType() ==6?teeTimeProperties.isOtherMembersVisible() && data.getTees().get(0).getHeading()!=null && !data.getTees().get(0).getHeading().isEmpty()?data.getTees().get(0).getHeading():data.getTees().get(0).getTeeSlotTypeText():data.getTees().get(0).getTeeSlotTypeText();
                    showSlotTopText(txtTop,strLabel);
                    showSlotBottomText(txtBottom,TIME_PASSED);
                }else{
                    // Remaining type here is 4: the top text falls back from group name to heading
                    // to type text, each tried only when a group block exists; with none found,
                    // the top line is hidden.
                    showSlotBottomText(txtBottom,MSG_CAN_BLOCKED_BY_OTHER_GROUP);

                    if(data.getTees().get(0).getGroupBlock()!=null && data.getTees().get(0).getGroupBlock().getGroupName() !=null){
                        showSlotTopText(txtTop,data.getTees().get(0).getGroupBlock().getGroupName());
                    }else if(data.getTees().get(0).getGroupBlock()!=null && data.getTees().get(0).getHeading() !=null){
                        showSlotTopText(txtTop,data.getTees().get(0).getHeading());
                    }else if(data.getTees().get(0).getGroupBlock()!=null && data.getTees().get(0).getTeeSlotTypeText()!=null){
                        showSlotTopText(txtTop,data.getTees().get(0).getTeeSlotTypeText());
                    }else{
                        txtTop.setVisibility(View.GONE);
                    }

                }

                // Bottom text follows the interval header: shown only when addSingleSlot left the
                // interval visible, which it does not for passed, frozen or not-yet-open slots or
                // hidden tees.
                if(txtHeader.getVisibility()==View.VISIBLE ){
                    txtBottom.setVisibility(View.VISIBLE);
                }else{
                    txtBottom.setVisibility(View.GONE);
                }

                // Among these block types, the arrow stays only for type 4 slots whose viewer
                // group status and slot status are both 1; the rest hide it without freeing its
                // space.
                if(data.getTees().get(0).getTeeSlotType() ==2){
                    imgArrow.setVisibility(View.INVISIBLE);
                }else if(data.getTees().get(0).getTeeSlotType() ==3){
                    imgArrow.setVisibility(View.INVISIBLE);

                }else if(data.getTees().get(0).getTeeSlotType() ==4){

                if(data.getTees().get(0) !=null && data.getTees().get(0).getGroupBlock() != null && data.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() ==1 && data.getTees().get(0).getStatus() ==1){
                    imgArrow.setVisibility(View.VISIBLE);
                }else{
                    imgArrow.setVisibility(View.INVISIBLE);
                }

                }else if(data.getTees().get(0).getTeeSlotType() ==5 || data.getTees().get(0).getTeeSlotType() ==6 ){
                    imgArrow.setVisibility(View.INVISIBLE);

                }



            }



        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }

    /**
     * Linear scan of the reservation's players for one whose reference id equals memberId. A null
     * player list gives false, and any exception, such as from a null reservation or a null player
     * entry, is logged and also gives false.
     */
    private boolean alreadyInReservation(ReservationTeeTime reservationTeeTime, int memberId) {
         try{

             if(reservationTeeTime.getPlayers()!=null){
                 for(PlayerTeeTime playerTeeTime:reservationTeeTime.getPlayers()){
                     if(playerTeeTime.getReferenceId()==memberId){
                         return true;
                     }
                 }
             }

         }catch (Exception e){
             Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
         }
        return false;
    }


    /**
     * Restyles the last appended line as a block of the viewer's own group: header colors by
     * tee-off type, then the group-block color on card, holder and line, then the texts. Both
     * callers reach it only when the viewer group status and slot status are both 1.
     */
    private void addFriendBlock(ViewGroup parent, TimeSlotTeeTime data, int slot, int teeOffType, HeaderHolder holder) {

        try{

            LinearLayout relativeLayout = (LinearLayout) parent.getChildAt(parent.getChildCount()-1);
            LinearLayout linParent = relativeLayout;

            View h1=relativeLayout.findViewById(R.id.viewUpperDivider);
            TextView txtHeader= (TextView) relativeLayout.findViewById(R.id.txtSlotInterval);
            TextView txtTop= (TextView) relativeLayout.findViewById(R.id.txtTop);
            TextView txtBottom= (TextView) relativeLayout.findViewById(R.id.txtBottom);
            ImageView imgArrow=relativeLayout.findViewById(R.id.imgArrowRight);
            BaseApplication.themeManager.applyDividerColor(h1);
            BaseApplication.themeManager.applyCustomFontColor(txtBottom,teeSheetNewTheme.getGroupBlockFontColor());



            // TEE_TYPE_EVENT and unknown codes keep the current header colors.
            switch (teeOffType) {
                case SINGLE_TEE:

                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,"#ffffff");
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getTeeSheetTopBarColor());


                    break;
                case DOUBLE_TEE:

                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getDoubleTeeFontColor());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,teeSheetNewTheme.getDoubleTeeBackgroundColor());

                    break;
                case SHOT_GUN:

                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,teeSheetNewTheme.getShotGunHeaderColor());

                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getShotGunHeaderFontColor());

                    break;

            }



            holder.cardViewParent.setCardBackgroundColor(Color.parseColor(teeSheetNewTheme.getGroupBlockColor()));
            holder.relAllViews.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getGroupBlockColor()));
            linParent.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getGroupBlockColor()));



            // The heading goes on top when both heading and type text exist; the bottom label gets
            // the group prompt and is hidden at once.
            if(data.getTees().get(0).getHeading() !=null && data.getTees().get(0).getTeeSlotTypeText()!=null) {

                showSlotTopText(txtTop,data.getTees().get(0).getHeading());
                showSlotBottomText(txtBottom,GROUP_TEXT_TEE_SHEET);
                txtBottom.setVisibility(View.GONE);

            }
            // A group name overrides the top text; when the interval is visible the bottom label
            // returns with a fixed reserve prompt in place of the group text.
            if(data.getTees().get(0).getGroupBlock() !=null && data.getTees().get(0).getGroupBlock().getGroupName() !=null){
                txtTop.setText(data.getTees().get(0).getGroupBlock().getGroupName());
                if(txtHeader.getVisibility()==View.VISIBLE ){
                    txtBottom.setVisibility(View.VISIBLE);
                    txtBottom.setText("Available: Reserve Now");
                }
            }



            imgArrow.setVisibility(View.INVISIBLE);


        }catch (Exception e){

            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }


    /**
     * Turns the last appended line into a lottery slot: status text, lottery header colors, an eye
     * counter of lottery reservations and, when the slot is expanded, one inflated row per
     * reservation that has players. It needs addSingleSlot to have run first, both for the last
     * child and for the child container whose id is relAllViewsIndex.
     */
    private void addTeeTimeLottery(ViewGroup parent, TimeSlotTeeTime data, int slot, int teeOffType, int index,boolean isAdvanceReturn,HeaderHolder holder,int relAllViewsIndex) {

        try
        {

            TeeSlot teeSlot =data.getTees().get(0);
            LinearLayout relativeLayout = (LinearLayout) parent.getChildAt(parent.getChildCount()-1);
            LinearLayout linearLayoutParent=relativeLayout;


            View viewDivider=relativeLayout.findViewById(R.id.viewUpperDivider);


            TextView txtHeader= (TextView) relativeLayout.findViewById(R.id.txtSlotInterval);
            TextView txtTop= (TextView) relativeLayout.findViewById(R.id.txtTop);
            TextView txtBottom= (TextView) relativeLayout.findViewById(R.id.txtBottom);
            TextView txtViewEye= (TextView) relativeLayout.findViewById(R.id.txtLotteryEye);
            // Found by the id addSingleSlot gave the line's child container, the adapter position,
            // so lottery rows share the container used for inline reservations.
            LinearLayout linOuterlotteryReservations=(LinearLayout)relativeLayout.findViewById(relAllViewsIndex);
            LinearLayout linLotteryReservationContainer=(LinearLayout)relativeLayout.findViewById(R.id.relAllViews);
            View viewBlockSlot=relativeLayout.findViewById(R.id.viewBlockSingleSlot);

            BaseApplication.themeManager.applyDividerColor(viewDivider);
            showSlotTopText(txtTop,teeSlot.getTeeSlotTypeText());

            // Wraps the lottery status in brackets: a status X reads (X). getLottery() must be
            // non-null for a lottery slot or the catch below logs the failure.
            String bottomText="("+teeSlot.getLottery().getStatus()+")";
            showSlotBottomText(txtBottom,bottomText);

            // A frozen sheet leaves the bottom label as addSingleSlot set it: gone, or invisible
            // when passed or frozen.
            if(!sheetFreeze){
                txtBottom.setVisibility(View.VISIBLE);
            }


            // Flags this copy, the very object addSingleSlot tagged onto the child container, so a
            // tap on the line carries the flag; lottery player rows tag their own copies with it
            // cleared.
            data.setNewLotteryReservation(true);


            holder.relAllViews.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getLotteryHeaderColor()));
            linearLayoutParent.setBackgroundColor(Color.parseColor("#ffffff"));

            BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getLotteryHeaderFontColor());


            // The eye shows only when the slot has lottery reservations; its count includes
            // reservations without players, which get no row. Example: three reservations, one
            // with no players, show 3 and draw two rows.
            if(teeSlot!=null && teeSlot.getLotteryReservations()!=null && !teeSlot.getLotteryReservations().isEmpty()){
                txtViewEye.setVisibility(View.VISIBLE);
                // Stores the adapter position on the slot, which becomes the eye's tag, so the
                // click handler can find the row to rebind.
                teeSlot.setPosition(relAllViewsIndex);
                txtViewEye.setTag(teeSlot);
                txtViewEye.setText(Integer.toString(teeSlot.getLotteryReservations().size()));
                txtViewEye.setOnClickListener(listener);

                if(teeSlot.isShowReservations()){
                    Utilities.setViewDrawablesLTRB(context,txtViewEye,Utilities.getDrawableForViews(context, R.drawable.ic_eye_filled), null, null, null);
                    linOuterlotteryReservations.setVisibility(View.VISIBLE);
                    Iterator<LotteryReservationTeeTimeExtended> iterator=teeSlot.getLotteryReservations().iterator();
                    int index1=0;
                    // index1 counts only drawn rows and becomes each row's position in its tags.
                    while (iterator.hasNext()) {
                        LotteryReservationTeeTimeExtended lotteryReservationTeeTime = iterator.next();
                        if (lotteryReservationTeeTime != null && lotteryReservationTeeTime.getPlayers() != null && !lotteryReservationTeeTime.getPlayers().isEmpty()) {
                            addLotteryReservations(linOuterlotteryReservations, teeSlot, data, lotteryReservationTeeTime, relAllViewsIndex, index1);
                            index1++;
                        }
                    }


                }else{

                    Utilities.setViewDrawablesLTRB(context,txtViewEye,Utilities.getDrawableForViews(context, R.drawable.ic_eye_show), null, null, null);
                    // Collapsing clears the drawn rows only when no inline reservation view is
                    // shown or requested, since that view lives in the same container.
                    if(teeSlot!=null && !teeSlot.isShowFragment() && !teeSlot.isAddSingleReservation()){
                        linOuterlotteryReservations.removeAllViews();
                        linOuterlotteryReservations.setVisibility(View.GONE);
                    }
                }

            }

            // Shot-gun and double-tee rows get their header colors plus the lottery card color;
            // every other tee-off type resets the card to white.
            switch (teeOffType) {
                case SHOT_GUN:
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,teeSheetNewTheme.getShotGunHeaderColor());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getShotGunHeaderFontColor());
                    holder.cardViewParent.setCardBackgroundColor (Color.parseColor(teeSheetNewTheme.getLotteryHeaderColor()));
                break;
                case DOUBLE_TEE:

                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getDoubleTeeFontColor());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,teeSheetNewTheme.getDoubleTeeBackgroundColor());
                    holder.cardViewParent.setCardBackgroundColor (Color.parseColor(teeSheetNewTheme.getLotteryHeaderColor()));

                    break;

                default:

                    holder.cardViewParent.setCardBackgroundColor (Color.parseColor("#ffffff"));


            }

            if(viewBlockSlot!=null && viewBlockSlot.getVisibility()==View.VISIBLE || holder.viewBlockSlot.getVisibility()==View.VISIBLE){

            }

        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }





    /**
     * Appends one inflated row for a lottery reservation, with up to eight player labels in pairs.
     * Labels become clickable only for the reservation owner or a listed viewer; their tag is the
     * row's child container, tagged with a copy carrying the player index and the reservation's
     * row position.
     */
    private void addLotteryReservations(ViewGroup parent, TeeSlot teeSlot, TimeSlotTeeTime timeSlotTeeTime, final ReservationTeeTimeExtended lotteryReservationTeeTime, final int relAllViewsIndex,final int position) {

           try{
        LayoutInflater viewgroup = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View firstChild= viewgroup.inflate(R.layout.list_item_tee_time_cell_eight_member_reservations, null);
        parent.addView(firstChild);
        final  int position1=position;
        int allPlayers=lotteryReservationTeeTime.getPlayers().size();

        final LinearLayout relAllViews= (LinearLayout) firstChild.findViewById(R.id.frame_child_content);
        // Every reservation row's container gets the same adapter-position id. getView returns one
        // cached view per slot and the detach-then-add below moves it, so with several rows the
        // inline view ends up in the last row drawn.
        relAllViews.setId(relAllViewsIndex);


        if(timeSlotTeeTime.getTees().get(0).isAddSingleReservation()){
            View view=getView(timeSlotTeeTime.getTees().get(0), relAllViewsIndex);
            if(view!=null){
                ViewGroup mapContainer1 = (ViewGroup) relAllViews.getParent();
                mapContainer1.removeView(view);
                if(view.getParent()!=null){
                    ViewGroup vg = (ViewGroup) view.getParent();
                    vg.removeView(view);
                }
                relAllViews.addView(view);
            }

        }

        if(timeSlotTeeTime.getTees().get(0).isShowFragment()){
            relAllViews.setVisibility(View.VISIBLE);
        }else{
            relAllViews.setVisibility(View.GONE);
        }




        // Maps label order to view ids so the loop can address labels by player index.
        HashMap<Integer,Integer> positions=new HashMap<>();
        positions.put(0,R.id.txtPlayer1);
        positions.put(1,R.id.txtPlayer2);
        positions.put(2,R.id.txtPlayer3);
        positions.put(3,R.id.txtPlayer4);
        positions.put(4,R.id.txtPlayer5);
        positions.put(5,R.id.txtPlayer6);
        positions.put(6,R.id.txtPlayer7);
        positions.put(7,R.id.txtPlayer8);



        // Labels pair up per row as (0,1), (2,3), (4,5), (6,7). Past the player count each label
        // is hidden, and an even index also hides its parent row. Example with 3 players: label 3
        // hides alone while its row stays for label 2, and labels 4 to 7 hide along with their two
        // rows.
        for(int i=0;i<8;i++){
            TextView txtView = (firstChild.findViewById(positions.get(i)));
            if(i>=allPlayers){
                txtView.setVisibility(View.GONE);
                if(txtView.getParent()!=null && (i%2)!=1){
                    ViewGroup linearLayout= (ViewGroup) txtView.getParent();
                    linearLayout.setVisibility(View.GONE);
                }
            }
            else{
                txtView.setVisibility(View.VISIBLE);
                txtView.setText(lotteryReservationTeeTime.getPlayers().get(i).getDisplayName());


                if(lotteryReservationTeeTime.isReservationOwner() || (lotteryReservationTeeTime.getPlayers().get(i)!=null && lotteryReservationTeeTime.getPlayers().get(i).getReferenceId()==memberId)){
                    TimeSlotTeeTime tee = new TimeSlotTeeTime(timeSlotTeeTime);
                    tee.setNewLotteryReservation(false);
                    tee.setPlayerPosition(i);
                    tee.setPosition(position1)  ;

                    relAllViews.setTag(tee);
                    txtView.setTag(relAllViews);
                    txtView.setOnClickListener(listener);

                }

            }

        }


           }catch (Exception e){
               Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
           }

    }

    /**
     * Appends one single line for a slot and sets its tags, listeners, arrow, texts and overlays;
     * every overlay method and the cross-over styling then work on this line as parent's last
     * child. Order matters: a passed or frozen slot is handled before the booking window, and the
     * final availability check can rewrite the top text and overlay after either.
     */
    private void addSingleSlot(ViewGroup parent, final TimeSlotTeeTime data, int slot, int teeOffType, final HeaderHolder holder, int relAllViewsIndex) {


        try
        {

            LayoutInflater viewgroup = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View firstChild= viewgroup.inflate(R.layout.list_item_single_tee_new, null);
            parent.addView(firstChild);
            View viewDivider=firstChild.findViewById(R.id.viewUpperDivider);
            LinearLayout linContent=firstChild.findViewById(R.id.linContent);

            TextView txtHeader= (TextView) firstChild.findViewById(R.id.txtSlotInterval);

            TextView txtTop= (TextView) firstChild.findViewById(R.id.txtTop);
            TextView txtBottom= (TextView) firstChild.findViewById(R.id.txtBottom);
            ImageView imgView= (ImageView) firstChild.findViewById(R.id.imgArrowRight);

            LinearLayout relAllViews= (LinearLayout) firstChild.findViewById(R.id.frame_child_content);

            TextView textViewLottery= (TextView) firstChild.findViewById(R.id.txtLotteryEye);
            View viewBlockSolt=firstChild.findViewById(R.id.viewBlockSingleSlot);
            LinearLayout linLoader= (LinearLayout) firstChild.findViewById(R.id.linLoaderBlock);

            // Lottery eye starts hidden; addTeeTimeLottery shows it again for slots with lottery
            // reservations.
            textViewLottery.setVisibility(View.GONE);

            if(data.getTees().get(0).isLoading()){
                linLoader.setVisibility(View.VISIBLE);
            }else{
                linLoader.setVisibility(View.GONE);
            }


            // Child container id is the adapter position; addTeeTimeLottery finds this container
            // again by that id.
            relAllViews.setId(relAllViewsIndex);
            if(data.getTees().get(0).isAddSingleReservation()){
                View view=getView(data.getTees().get(0), relAllViewsIndex);
                if(view!=null){
                    ViewGroup mapContainer1 = (ViewGroup) relAllViews.getParent();
                    mapContainer1.removeView(view);
                    if(view.getParent()!=null){
                        ViewGroup vg = (ViewGroup) view.getParent();
                        vg.removeView(view);
                    }
                    relAllViews.addView(view);
                }

            }

            if(data.getTees().get(0).isShowFragment()){
                relAllViews.setVisibility(View.VISIBLE);
            }else{
                relAllViews.setVisibility(View.GONE);
            }


            // Line background starts white; overlay methods called after this may repaint it.
            firstChild.setBackgroundColor(Color.parseColor("#ffffff"));


            BaseApplication.themeManager.applyDividerColor(viewDivider);
            BaseApplication.themeManager.applyCustomFontColor(txtBottom,"#000000");


            // Non-blocked slots become tappable: the content's tag is the container, whose tag is
            // this row copy with no seat position set. Blocked slots get no listener here.
            if(!(data.getTees().get(0).getAvailability().equalsIgnoreCase("Block") )){

                relAllViews.setTag(data);
                linContent.setTag(relAllViews);


                linContent.setOnClickListener(listener);

                // Long press needs both a listener and at least one selectable slot.
                if(longClickListener!=null && teeTimeProperties.getNoOfSelectableSlots()>0){
                    linContent.setOnLongClickListener(longClickListener);
                }

            }



              holder.cardViewParent.setCardBackgroundColor (Color.parseColor("#ffffff"));
              txtBottom.setVisibility(View.GONE);

            // Down arrow when consecutive slot selection is offered and multi reservation equals
            // 1, right arrow otherwise. The arrow gets the container tag and the shared listener
            // either way, and is hidden when the maximum number of consecutive slots is exactly 1.
            if(teeTimeProperties.isShowConsecutiveSlotsSelectionOption() && teeTimeProperties.getEnableMultiReservation()==1){
                imgView.setImageResource(R.drawable.ic_down_arrow_white);
            }else{
                imgView.setImageResource(R.drawable.ic_right_arrow);
            }
            showArrowForMultiReservation(imgView,relAllViews,data);

            if(teeTimeProperties.getMaximumNumberOfConsecutiveSlotsAllowed()==1){
                hideArrow(imgView);
            }



            // Type text, unless null, empty or Empty in any case, becomes the top text.
            if(data.getTees().get(0).getTeeSlotTypeText()!=null && !data.getTees().get(0).getTeeSlotTypeText().isEmpty() && !data.getTees().get(0).getTeeSlotTypeText().equalsIgnoreCase("Empty")) {
              showSlotTopText(txtTop,data.getTees().get(0).getTeeSlotTypeText());
            }

            if(!data.isHideTees()) {
                showInterval(txtHeader,data.getTees().get(0).getTeeOffLabel());
            }else{
                hideInterval(txtHeader);
            }

            // Passed or frozen: texts are cleared and hidden, the holder's viewBlockTime is shown,
            // content disabled, interval and arrow hidden.
            if(Utilities.isTimePassedByServerTime(data.getTime(), selectedDate,serverDate) || sheetFreeze){
                showSlotTopText(txtTop,"");
                showSlotBottomText(txtBottom,"");
                txtTop.setVisibility(View.INVISIBLE);
                txtBottom.setVisibility(View.INVISIBLE);
                showBlock(holder.viewBlockTime);
                if(linContent!=null){
                    linContent.setEnabled(false);
                }
                hideInterval(txtHeader);
                hideArrow(imgView);
            }else if(getCourseViewTeeTime()!=null && getCourseViewTeeTime().getOnlineBookingStartTime()!=null && !Utilities.isTimePassedByServerTime(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"),serverDate) && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())){
                // online booking has not opened yet
                showSlotTopText(txtTop,"");
                // Unlike the grid cells, this booking-window check uses today's date in MM/dd/yyyy
                // rather than selectedDate, and it leaves the holder overlays as they were.
                showSlotBottomText(txtBottom,"");
                txtTop.setVisibility(View.INVISIBLE);
                if(linContent!=null){
                    linContent.setEnabled(false);
                }
                hideInterval(txtHeader);
                hideArrow(imgView);
            }else{
                // Long-tap slots raise both slot overlays; for an open slot the final availability
                // check then hides this line's own overlay again, leaving only the holder's
                // viewBlockSlot raised.
                if(data.isLongTapEnabled()){
                    txtTop.setVisibility(View.VISIBLE);
                    showBlock(viewBlockSolt);
                    showBlock(holder.viewBlockSlot);
                }else{

                    txtTop.setVisibility(View.VISIBLE);
                    hideblock(viewBlockSolt);
                    hideblock(holder.viewBlockTime);
                    hideblock(holder.viewBlockSlot);
                    if(linContent!=null){
                        linContent.setEnabled(true);
                    }

                }

            }
            // SINGLE_TEE here also sets the header font to the top-bar color; TEE_TYPE_EVENT rows
            // are left for addEventTheme.
            switch (teeOffType) {
                case SHOT_GUN:
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,teeSheetNewTheme.getShotGunHeaderColor());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getShotGunHeaderFontColor());
                    break;
                case DOUBLE_TEE:

                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getDoubleTeeFontColor());
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,teeSheetNewTheme.getDoubleTeeBackgroundColor());

                    break;
                case SINGLE_TEE:
                    BaseApplication.themeManager.setBackgroundColor(holder.relAllViews,"#ffffff");
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeSlotTeeTime,teeSheetNewTheme.getTeeSheetTopBarColor());
                    break;

            }


            // Block, dirty or passed slots get Slot Occupied on top (still invisible if the passed
            // branch hid it), no arrow and the line's overlay; any other slot ends with that
            // overlay hidden.
            if(data.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || data.getTees().get(0).getAvailability().equalsIgnoreCase("dirty") || Utilities.isTimePassedByServerTime(data.getTime(), selectedDate,serverDate) ){

                showSlotTopText(txtTop,LABEL_OCCUPIED);
                hideArrow(imgView);
                showBlock(viewBlockSolt);
            }else{
                hideblock(viewBlockSolt);
            }


        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }

    // true when any part of an "hh:mm:ss" style value is non-zero
    private boolean validTime(String value) {
        try{
            // Any non-zero part returns true at once. Examples: 00:00:00 gives false, 00:30:00
            // gives true at its second part; a non-numeric part throws, is logged and gives false
            // unless an earlier part was already non-zero.
            String[] convertedValue=value.split(":");
            for (int i=0;i<convertedValue.length;i++){
                if(Integer.parseInt(convertedValue[i])>0){
                    return true;
                }
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
        return false;
    }


    @Override
    public void onReceived( Object data,int position) {
        try{

            // data is not read; the row at position is only asked to rebind.
            notifyItemChanged(position);
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Emptying linRoot lets the next bind start its slot index at zero and lets the overlay
        // methods treat the last child as the slot just added. viewBlockSlot is reset because
        // several render paths leave it as they find it.
        try {
            if (holder instanceof HeaderHolder) {
                ((HeaderHolder) holder).linRoot.removeAllViews();
                ((HeaderHolder) holder).viewBlockSlot.setVisibility(View.GONE);

            }
        }catch(Exception e){

            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {

        // Logs the failure and keeps RecyclerView's default decision.
        Utilities.log(TeeSheetListView.class.getCanonicalName(),"Failed to load");

        return super.onFailedToRecycleView(holder);
    }

    /**
     * Releases the first inline reservation view in insertion order: pauses and destroys it,
     * empties it, clears the slot's show, add and loading flags so the rebind will not remount it,
     * requests a rebind of its row, and removes the entry. Returning right after the removal keeps
     * the loop from going on over a map changed mid-iteration.
     */
    public void releaseLastSlot() {

        try{
            for (Map.Entry<TeeSlot, RTeeTimeFragmentView> entry : hashMapViews.entrySet()) {
                Utilities.logSystem(entry.getKey() + " = " + entry.getValue());
                RTeeTimeFragmentView holder=hashMapViews.get(entry.getKey());
                if(holder!=null){
                    int tempPosition=holder.getPosition();
                    holder.onPause();
                    holder.onDestroyView();
                    holder.removeAllViews();
                    entry.getKey().setShowFragment(false);
                    entry.getKey().setAddSingleReservation(false);
                    entry.getKey().setLoading(false);
                    // notifyItemChanged only schedules the rebind, so the flags cleared above are
                    // in place when the row redraws.
                    notifyItemChanged(tempPosition);
                    hashMapViews.remove(entry.getKey());
                    return;
                }
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }

    /**
     * Releases every open slot view and clears them; when requested, posts a refresh event for each released position.
     **/
    public void releasePreviousSlot(boolean closeAndOpenKeypad) {
        try{
            // Entries are not removed inside the loop; the map is cleared once after it.
            for (Map.Entry<TeeSlot, RTeeTimeFragmentView> entry : hashMapViews.entrySet()) {
                Utilities.logSystem(entry.getKey() + " = " + entry.getValue());
                RTeeTimeFragmentView holder=hashMapViews.get(entry.getKey());
                if(holder!=null){
                    int tempPosition=holder.getPosition();
                    // The rebind runs on a later layout pass, by which time the flags below are
                    // cleared.
                    notifyItemChanged(tempPosition);
                    holder.onPause();
                    holder.onDestroyView();
                    holder.removeAllViews();


                    entry.getKey().setShowFragment(false);
                    entry.getKey().setAddSingleReservation(false);
                    entry.getKey().setLoading(false);
                    if(closeAndOpenKeypad){
                        // Posts REFRESH_INDEX carrying the released row's position as a string,
                        // once per released view.
                        EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.REFRESH_INDEX, Integer.toString(tempPosition)));
                    }

                }
            }
            hashMapViews.clear();

        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());

        }

    }

    @Override
    public void setHeaderColor(TextView headerTextView, String color) {

    }

    @Override
    public void hideHeader(LinearLayout linHeader) {
        try{
            // Null is ignored; GONE frees the header's space.
            if(linHeader!=null) {
                linHeader.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void showHeader(TextView headerTextView, String msg) {
        try{

            headerTextView.setText(msg);

        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void showInterval(TextView footerTextView, String msg) {
        try{
            // A null message leaves text and styling unchanged; otherwise the H2 style and black
            // text are applied before the text is set.
            if(msg!=null) {
                BaseApplication.themeManager.applyH2TextStyle(footerTextView);
                BaseApplication.themeManager.applyCustomFontColor(footerTextView, "#000000");
                footerTextView.setText(msg);
            }

        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }


    @Override
    public void hideInterval(TextView txtIntervak) {
        try{
            txtIntervak.setVisibility(View.GONE);
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void hideblock(View viewBlock) {
        try{
            viewBlock.setVisibility(View.GONE);
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void hideArrow(ImageView imgView) {
        try{
            // INVISIBLE keeps the arrow's space in the line.
            imgView.setVisibility(View.INVISIBLE);
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void showArrowForMultiReservation(ImageView imgView, LinearLayout relAllViews, TimeSlotTeeTime data) {
        try{
            // The arrow's tag is the line's child container, whose own tag is the row copy, and
            // its click goes to the shared listener.
            imgView.setTag(relAllViews);
            imgView.setOnClickListener(listener);
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void showBlock(View viewBlock) {
        try{
            viewBlock.setVisibility(View.VISIBLE);
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void showSlotTopText(TextView txtTop, String msg) {
        try {
            // A null message or view is ignored, so callers can pass getters that may return null
            // and keep the previous text.
            if(msg!=null && txtTop!=null){
                txtTop.setText(msg);
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public void showSlotBottomText(TextView txtBottom, String msg) {
        try {
            if(msg!=null && txtBottom!=null){
                txtBottom.setText(msg);
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }



    /**
     * Returns the cached inline view for a slot, building one on first request with the given
     * adapter position. Building clears cardViewMemberSearch first and casts context to
     * DockActivity; any failure is logged and gives null, and callers then mount nothing.
     */
    private View getView(TeeSlot m,int positionPlayer) {
        try{
            if(hashMapViews.containsKey(m)){
                return hashMapViews.get(m);
            }else{
                cardViewMemberSearch.removeAllViews();
                hashMapViews.put(m,new RTeeTimeFragmentView(context,(DockActivity) context,memberId,member,cardViewMemberSearch,positionPlayer));
                return hashMapViews.get(m);
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
        return null;
    }

    public void setSheetFreeze(boolean enableSwipe) {
       try{
           // The parameter becomes the freeze flag, and every row rebinds so all cells pick it up.
           sheetFreeze=enableSwipe;
           notifyDataSetChanged();
       }catch (Exception e){
           Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
       }
    }



    public void setRecyclerItemClickListener(RecyclerItemClickListener recyclerItemClickListener, View.OnClickListener listener) {
        // Call before rows bind: the listener is read into views at bind time, and rows bound
        // earlier only pick it up when they rebind.
        this.recyclerItemClickListener=recyclerItemClickListener;
        this.listener=listener;

    }

    /**
     * True when now is at or after the given date and time. time must be in hh:mm a form to match
     * the parse pattern, with timeValue in MM/dd/yyyy; a time of 00:00:00, null or empty inputs,
     * and parse failures all give false.
     */
    private boolean isDateTimePassed(String time, String timeValue) {

        try{

            if(time!=null && !time.isEmpty() && timeValue!=null && !timeValue.isEmpty() ){
                if(!time.equalsIgnoreCase("00:00:00")){
                    // Joined as date, a space, then time, to match the MM/dd/yyyy hh:mm a pattern.
                    String timeAndDate=timeValue+" "+time;
                    Date dateFromCustomFormat=Utilities.getDateFromCustomFormat(timeAndDate,"MM/dd/yyyy hh:mm a");
                    Date date=new Date();
                    // compareTo is zero or more when the current moment equals or follows the
                    // parsed one, so the exact minute already counts as passed.
                    if (date.compareTo(dateFromCustomFormat) >=0) {
                        return true;
                    }

                }


            }



        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
        return false;
    }

}
