/*
 * Fills the rows of a RecyclerView from a list of ActivitySlot objects: each row shows a start and
 * end time, a title and a description, and takes its colours from the slot's type.
 * onBindViewHolder tags the row with its slot and attaches the shared click listener, then
 * handleActivitiesList sets texts, visibility, colours and clickability from the slot type, any
 * reservation, the current member, the player count, server time and the area's booking rules.
 * Steps in handleActivitiesList run in a fixed order and later ones override earlier ones. Per-row
 * decisions are kept in instance fields, so they always hold the values of the row bound last.
 */
package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.activities.ActivityAreaView;
import com.normevo.ccreakta.dao.activities.ActivityProperties;
import com.normevo.ccreakta.dao.activities.ActivityReservation;
import com.normevo.ccreakta.dao.activities.ActivitySlot;
import com.normevo.ccreakta.dao.activities.PlayerActivity;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/*
Adapter for the activity slot list
 */
public class ActivitiesInfoBinderRecycler extends RecyclerView.Adapter<ActivitiesInfoBinderRecycler.ActivitiesViewHolder> {

    /**
     * Fixed texts written into rows; AVAILABLE_SLOT is also compared against the title after the
     * switch to find free slots whose time has passed.
     */
    private final String MSG_CAN_NOT_BE_RESERVED = "Slot not Available";
    private final String TAG_CAN_NOT_BE_RESERVED = "(cannot be reserved)";
    private final String TAG_EVENT_RESERVATION = "(Tap to Reserve Event)";
    private final String AVAILABLE_SLOT = "Available Slot";
    /**
     * Holds the caller's list itself, as the constructor assigns the reference, so clearList
     * empties the caller's list too. Null is accepted and gives zero rows.
     */
    private ArrayList<ActivitySlot> activitySlots;
    /**
     * Set on each bind to the slot at the bound position and overwritten by the next bind, so it
     * is valid only during one onBindViewHolder call.
     */
    private ActivitySlot activitySlot;
    /**
     * One listener shared by the row container, the reserve button and the disable overlay. The
     * row and the button carry the ActivitySlot as their tag, so the listener can tell which slot
     * was tapped.
     */
    private final View.OnClickListener onClickListener;
    Context context;
    /**
     * memberRuleEnabled is only stored and returned through its getter and setter. Nothing in this
     * adapter's binding reads it.
     */
    private final ActivityProperties activityProperties; private boolean memberRuleEnabled;
    /**
     * displayName, canMoveToReservation and displayLookingForPartner are scratch flags. They are
     * recomputed only for type 1 slots that have a reservation and keep their old values for every
     * other row.
     */
    private boolean displayName;
    private boolean canMoveToReservation;
    private final String selectedDate;
    /**
     * Player count a reservation must match exactly before checkMaxPlayers returns false.
     */
    private final int noOfPlayers;
    private final ActivityAreaView areaView;
    private final int memberId;
    /**
     * Supplies the server's current date and time, so time-passed checks use server time rather
     * than the device clock.
     */
    private final SettingsConfiguration settingsConfiguration;
    private boolean displayLookingForPartner;

    /**
     * Stores every argument as given. No list is copied and no defaults are filled in, so
     * settingsConfiguration and areaView must be non-null before the first bind.
     */
    public ActivitiesInfoBinderRecycler(Context context, ArrayList<ActivitySlot> activitySlots, ActivityProperties activityPropertie, View.OnClickListener onClickListener, String selectedDate, int noOfPlayers, ActivityAreaView areaView, int memberId, SettingsConfiguration settingsConfiguration) {
        this.activitySlots = activitySlots;
        this.onClickListener = onClickListener;
        this.context = context;
        this.activityProperties = activityPropertie;
        this.selectedDate = selectedDate;
        this.noOfPlayers = noOfPlayers;
        this.areaView = areaView;
        this.memberId = memberId;
        this.settingsConfiguration = settingsConfiguration;
    }

    /**
     * Returns false only when the reservation has players and their number equals noOfPlayers
     * exactly. It returns true for a null or empty player list and for any other count. With
     * noOfPlayers 4: 4 players gives false, 3 players gives true, 5 players gives true. The result
     * becomes displayLookingForPartner, which controls the reserve button.
     */
    private boolean checkMaxPlayers(ActivityReservation activityReservation) {
        boolean maxPlayersReached = true;
        if (activityReservation.getPlayers() != null && activityReservation.getPlayers().size() > 0) {
            if (activityReservation.getPlayers().size() == noOfPlayers) {
                maxPlayersReached = false;
            } else {
                maxPlayersReached = true;
            }
        }
        return maxPlayersReached;
    }

    @Override
    public ActivitiesInfoBinderRecycler.ActivitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is passed so the layout params of the item layout are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_activity_slot, parent, false);
        return new ActivitiesInfoBinderRecycler.ActivitiesViewHolder(view);
    }

    /**
     * Empties the shared list and redraws all rows. With a null list it does nothing and does not
     * notify.
     */
    public void clearList() {
        if (activitySlots != null) {
            activitySlots.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ActivitiesViewHolder holder, int position) {
        // Writes the adapter position into the slot, so a tapped slot read back from a view tag
        // reports where it sits in the list.
        activitySlot = activitySlots.get(position);
        activitySlot.setPosition(position);
        holder.txtTimeFrom.setText(activitySlot.getStartTime());
        holder.txtTimeTo.setText(activitySlot.getEndTime());
        // The tag is replaced on each bind because holders are reused. Without this a click would
        // report the slot that was bound to this row before.
        holder.linParentSingleTeeTime.setTag(activitySlot);
        // Makes every row clickable by default. handleActivitiesList then sets the listener to
        // null for rows that must not react.
        holder.linParentSingleTeeTime.setOnClickListener(onClickListener);
        handleActivitiesList(activitySlot, holder);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one, so binding never runs against a null
        // list.
        if (activitySlots != null && !activitySlots.isEmpty()) {
            return activitySlots.size();
        } else return 0;
    }

    /**
     * Looks up every view by id in its constructor. txtResources and txtPlayerInfo have no binding
     * annotation and exist only through that lookup.
     */
    public static class ActivitiesViewHolder extends RecyclerView.ViewHolder {

        View view;
        @BindView(R.id.layoutReservationStatus)
        LinearLayout layoutReservationStatus;
        @BindView(R.id.linGreenPart)
        LinearLayout linGreenPart;
        @BindView(R.id.relParent)
        RelativeLayout relParent;
        @BindView(R.id.linParentSingleTeeTime)
        LinearLayout linParentSingleTeeTime;
        @BindView(R.id.linTextPart)
        LinearLayout linTextPart;
        @BindView(R.id.txtTimeFrom)
        TextView txtTimeFrom;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtReserveNow)
        Button btnReserveNow;
        @BindView(R.id.txtTimeUnit)
        TextView txtTimeUnit;
        @BindView(R.id.txtTimeTo)
        TextView txtTimeTo;
        @BindView(R.id.viewDisable)
        View viewDisable;
        @BindView(R.id.linNeedsPartner)
        LinearLayout linNeedsPartner;
        @BindView(R.id.linResourceInfo)
        LinearLayout linResourceInfo;
        TextView txtResources;
        TextView txtPlayerInfo;

        public ActivitiesViewHolder(View view) {
            super(view);
            this.view = view;
            // Lookups run once per holder, and binding then reuses these references for every slot
            // shown in the row. layoutReservationStatus is not looked up here.
            linGreenPart = this.view.findViewById(R.id.linGreenPart);
            relParent = this.view.findViewById(R.id.relParent);
            linParentSingleTeeTime = this.view.findViewById(R.id.linParentSingleTeeTime);
            linTextPart = this.view.findViewById(R.id.linTextPart);
            txtTimeFrom = this.view.findViewById(R.id.txtTimeFrom);
            txtTitle = this.view.findViewById(R.id.txtTitle);
            txtDescription = this.view.findViewById(R.id.txtDescription);
            btnReserveNow = this.view.findViewById(R.id.txtReserveNow);
            txtTimeUnit = this.view.findViewById(R.id.txtTimeUnit);
            txtTimeTo = this.view.findViewById(R.id.txtTimeTo);
            viewDisable = this.view.findViewById(R.id.viewDisable);
            linNeedsPartner = this.view.findViewById(R.id.linNeedsPartner);
            linResourceInfo = this.view.findViewById(R.id.linResourceInfo);
            txtResources = this.view.findViewById(R.id.txtResources);
            txtPlayerInfo = this.view.findViewById(R.id.txtPlayerInfo);

        }
    }

    /**
     * Any exception thrown here, for example from get(0) on a null or empty player list or from a
     * null availability, is caught at the end. The row then keeps whatever was set before the
     * failing line, and every later step is skipped.
     */
    private void handleActivitiesList(ActivitySlot activitySlot, ActivitiesViewHolder holder) {
        try {
            ThemeManager themeManager;
            TextView target;
            String colorCode;
            // Types 1, 3, 5, 6 and 7 are handled. Any other type matches no case, so texts and
            // colours stay as a previous bind left them, and only the checks after the switch
            // apply.
            switch (activitySlot.getSlotType()) {

                case 1: // Available SLOT
                    // A free slot: the title reads AVAILABLE_SLOT, which the time-passed check
                    // below relies on to relabel it.
                    if (activitySlot.getReservationActivities() == null) {
                        holder.btnReserveNow.setVisibility(View.GONE);
                        holder.linNeedsPartner.setVisibility(View.GONE);
                        holder.txtDescription.setVisibility(View.VISIBLE);
                        holder.txtTitle.setText(AVAILABLE_SLOT);
                        holder.txtDescription.setText("(Tap to Reserve now)");
                    } else {

                        // Only an editable reservation shows player names unconditionally and
                        // keeps the row tappable. A non-editable one clears all three flags.
                        if (activitySlot.getReservationActivities().isEditable()) {
                            displayName = true;
                            canMoveToReservation = true;
                            if (activitySlot.getReservationActivities().isLookingForPartner()) {
                               // Looking for a partner shows the reserve button unless the player
                               // count equals noOfPlayers. For example, 2 of 4 players shows the
                               // button, and 4 of 4 hides it.
                               displayLookingForPartner = checkMaxPlayers(activitySlot.getReservationActivities());
                            } else {
                                displayLookingForPartner = false;
                            }
                        } else {
                            displayName = false;
                            displayLookingForPartner = false;
                            canMoveToReservation = false;
                        }

                        if (!displayName) {
                            // For a reservation that is not editable, the title is masked as
                            // "Reserved" only when other members must be hidden and the
                            // reservation belongs to another member. Otherwise it shows the first
                            // player's name.
                            if (!activityProperties.isShowOtherMembersOnReservation() && activitySlot.getReservationActivities().getMemberId() != memberId) {
                                holder.txtTitle.setText("Reserved");
                            } else {
                                // Assumes at least one player. A null or empty list throws here,
                                // and the catch ends binding for this row.
                                holder.txtTitle.setText(activitySlot.getReservationActivities().getPlayers().get(0).getDisplayName());
                            }
                        } else {
                            holder.txtTitle.setText(activitySlot.getReservationActivities().getPlayers().get(0).getDisplayName());
                        }

                        // The button gets both the shared listener and the slot tag, so a tap on
                        // it reaches the same handler as a row tap.
                        if (displayLookingForPartner) {
                            holder.btnReserveNow.setVisibility(View.VISIBLE);
                            holder.linNeedsPartner.setVisibility(View.GONE);
                            holder.btnReserveNow.setOnClickListener(onClickListener);
                            holder.btnReserveNow.setTag(activitySlot);
                        } else {
                            holder.btnReserveNow.setVisibility(View.GONE);
                        }
                        // This runs after the button step, so linNeedsPartner is shown again even
                        // when the button step hid it. Non-editable reservations lose the row
                        // click set in onBindViewHolder.
                        if (canMoveToReservation) {
                            holder.linNeedsPartner.setVisibility(View.VISIBLE);
                            holder.btnReserveNow.setTag(activitySlot);
                            holder.linParentSingleTeeTime.setOnClickListener(onClickListener);

                        } else {
                            holder.linNeedsPartner.setVisibility(View.GONE);
                            holder.linParentSingleTeeTime.setOnClickListener(null);
                        }
                        // This visibility overrides the canMoveToReservation step: any reservation
                        // with players shows linNeedsPartner. txtPlayerInfo shows the count, so 3
                        // players display "3".
                        if (activitySlot.getReservationActivities().getPlayers() != null && !activitySlot.getReservationActivities().getPlayers().isEmpty()) {
                            holder.linNeedsPartner.setVisibility(View.VISIBLE);
                            holder.txtPlayerInfo.setText(Integer.toString(activitySlot.getReservationActivities().getPlayers().size()));
                            Drawable background = Utilities.getDrawableForViews(context, R.drawable.ic_avatar);
                            BaseApplication.themeManager.getColoredDrawable(background, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode());
                            BaseApplication.themeManager.applyBoldStyle(holder.txtPlayerInfo);
                            BaseApplication.themeManager.applyH1TextStyle(holder.txtPlayerInfo);
                        } else {
                            holder.txtPlayerInfo.setVisibility(View.GONE);
                        }

                        // txtResources becomes visible if at least one player has a resource.
                        // INVISIBLE rather than GONE keeps its space in the layout. With a null
                        // player list its visibility is left unchanged.
                        if (activitySlot.getReservationActivities().getPlayers() != null) {
                            boolean resourceExists = false;
                            for (PlayerActivity playerActivity : activitySlot.getReservationActivities().getPlayers()) {
                                if (playerActivity.getResource() != null) {
                                    holder.txtResources.setVisibility(View.VISIBLE);
                                    BaseApplication.themeManager.applyBoldStyle(holder.txtResources);
                                    BaseApplication.themeManager.applyH1TextStyle(holder.txtResources);
                                    resourceExists = true;
                                }
                            }
                            if (!resourceExists) {
                                holder.txtResources.setVisibility(View.INVISIBLE);
                            }
                        }
                        // Logs only the looking-for-partner setting. Reserved type 1 slots always
                        // hide the description line.
                        Utilities.log(ActivitiesInfoBinderRecycler.class.getSimpleName(), activityProperties.isShowLookingForPartner() + "");
                        holder.txtDescription.setVisibility(View.GONE);
                    }

                    // Type 1 colours: the strip and the title, description, resource and player
                    // texts use the default foreground colour, while the row and the three time
                    // texts use the default background colour.
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linGreenPart, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linParentSingleTeeTime, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorBackground().getColorCode());

                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeFrom, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeTo, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeUnit, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorBackground().getColorCode());

                    BaseApplication.themeManager.applyCustomFontColor(holder.txtResources, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTitle, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtDescription, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode());
                    themeManager = BaseApplication.themeManager;
                    target = holder.txtPlayerInfo;
                    colorCode = BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode();
                    themeManager.applyCustomFontColor(target, colorCode);
                    break;
                case 5:
                    // A type 5 slot without a reservation also loses its row click here. With a
                    // reservation the row keeps the listener set in onBindViewHolder.
                    if (activitySlot.getReservationActivities() == null) {
                        holder.btnReserveNow.setVisibility(View.GONE);
                        holder.linNeedsPartner.setVisibility(View.GONE);
                        holder.txtDescription.setVisibility(View.VISIBLE);
                        holder.txtTitle.setText(activitySlot.getSlotTypeText());
                        holder.txtDescription.setText(TAG_CAN_NOT_BE_RESERVED);
                        holder.linParentSingleTeeTime.setOnClickListener(null);
                    }

                    // These two backgrounds are set again in case 3 with the colours swapped, so a
                    // type 5 row ends up coloured like a type 3 row.
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linGreenPart, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linParentSingleTeeTime, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    // falls through to the block slot styling
                case 3:
                    // For types 3 and 5, also with an existing reservation, the texts and buttons
                    // are set from the slot type so a recycled row's do not remain.
                    holder.btnReserveNow.setVisibility(View.GONE);
                    holder.linNeedsPartner.setVisibility(View.GONE);
                    holder.txtDescription.setVisibility(View.VISIBLE);
                    holder.txtTitle.setText(activitySlot.getSlotTypeText());
                    holder.txtDescription.setText(TAG_CAN_NOT_BE_RESERVED);
                    // Only unreserved block slots lose the row click. A reserved type 3 or 5 slot
                    // keeps the listener from onBindViewHolder.
                    if (activitySlot.getReservationActivities() == null) {
                        holder.linParentSingleTeeTime.setOnClickListener(null);
                    }
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linGreenPart, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linParentSingleTeeTime, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());

                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeFrom, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeTo, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeUnit, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtResources, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTitle, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtDescription, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    themeManager = BaseApplication.themeManager;
                    target = holder.txtPlayerInfo;
                    colorCode = BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode();
                    themeManager.applyCustomFontColor(target, colorCode);
                    break;
                case 6:
                    holder.btnReserveNow.setVisibility(View.GONE);
                    holder.linNeedsPartner.setVisibility(View.GONE);
                    holder.txtDescription.setVisibility(View.VISIBLE);
                    holder.txtTitle.setText(activitySlot.getSlotTypeText());
                    holder.txtDescription.setText(TAG_CAN_NOT_BE_RESERVED);
                    // Unlike type 3, type 6 always removes the row click, whether or not the slot
                    // has a reservation.
                    holder.linParentSingleTeeTime.setOnClickListener(null);
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linGreenPart, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linParentSingleTeeTime, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());

                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeFrom, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeTo, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeUnit, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtResources, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTitle, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtDescription, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    themeManager = BaseApplication.themeManager;
                    target = holder.txtPlayerInfo;
                    colorCode = BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode();
                    themeManager.applyCustomFontColor(target, colorCode);
                    break;
                case 7:
                    if (activitySlot.getReservationActivities() == null) {
                        holder.btnReserveNow.setVisibility(View.GONE);
                        holder.linNeedsPartner.setVisibility(View.GONE);
                        holder.txtDescription.setVisibility(View.VISIBLE);
                        holder.txtTitle.setText(activitySlot.getSlotTypeText());

                        // An event slot without a reservation invites a tap only when it has a
                        // positive event id. The row click is not removed here, so taps still
                        // reach the shared listener. With a reservation, the title and description
                        // stay as a previous bind left them.
                        if (activitySlot.getEventId() > 0) {
                            holder.txtDescription.setText(TAG_EVENT_RESERVATION);
                        } else {
                            holder.txtDescription.setText(TAG_CAN_NOT_BE_RESERVED);
                        }
                    }
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linGreenPart, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linParentSingleTeeTime, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorBackground().getColorCode());

                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeFrom, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeTo, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeUnit, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtResources, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTitle, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtDescription, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorForeground().getColorCode());
                    themeManager = BaseApplication.themeManager;
                    target = holder.txtPlayerInfo;
                    colorCode = BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorForeground().getColorCode();
                    themeManager.applyCustomFontColor(target, colorCode);
                    break;
            }
            String startTime = activitySlot.getStartTime();
            // Compares the slot's start time on the selected date with the server's current date
            // and time from settingsConfiguration, not the device clock.
            boolean isTimePassed = Utilities.isTimePassedByServerTime(startTime, selectedDate,settingsConfiguration.getCurrentDateTime());
            if (isTimePassed) {
                // Only an unreserved type 1 slot has the AVAILABLE_SLOT title, so only free slots
                // are relabelled as passed. Reserved and blocked rows keep their text under the
                // overlay.
                if(holder.txtTitle.getText().equals(AVAILABLE_SLOT)) {
                    holder.txtTitle.setText(Constants.TIME_PASSED);
                    holder.txtDescription.setText(MSG_CAN_NOT_BE_RESERVED);
                }
                holder.viewDisable.setVisibility(View.VISIBLE);
            } else {
                holder.viewDisable.setVisibility(View.GONE);
            }

            // This recomputes the overlay and replaces the result above. The overlay is shown for
            // past slots and for availability "block" in any letter case, for example "BLOCK". It
            // gets the shared listener, so a tap on it still reaches the click handler. A null
            // availability throws and is caught below.
            if (activitySlot.getAvailability().equalsIgnoreCase("block") || Utilities.isTimePassedByServerTime(startTime,selectedDate,settingsConfiguration.getCurrentDateTime())
                    ) {
                holder.viewDisable.setVisibility(View.VISIBLE);
                holder.viewDisable.setOnClickListener(onClickListener);
            } else if (activitySlot.getAvailability().equalsIgnoreCase("dirty")){
                holder.viewDisable.setVisibility(View.GONE);
            } else {
                holder.viewDisable.setVisibility(View.GONE);
            }

           /*advance booking check*/
            if(areaView.isAdvanceBookingRuleApplicable()){
                // An area-wide advance booking rule hides the reserve button and removes the row
                // click for every slot. Reserved slots keep their title but lose the description.
                // Unreserved slots have both texts blanked, which also replaces a TIME_PASSED
                // label set above.
                holder.btnReserveNow.setVisibility(View.GONE);
                if(activitySlot !=null && activitySlot.getReservationActivities() !=null){
                    holder.txtDescription.setVisibility(View.GONE);
                }
                else{
                    holder.txtTitle.setText("");
                    holder.txtDescription.setText("");
                }
                holder.linParentSingleTeeTime.setOnClickListener(null);
            }

            //Restrict booking day/time
            if(areaView.isRestrictBookingTimeApplicable()){
                // The booking day and time restriction applies the same changes as the advance
                // booking rule. When both rules apply, the result is unchanged.
                holder.btnReserveNow.setVisibility(View.GONE);
                if(activitySlot !=null && activitySlot.getReservationActivities() !=null){
                    holder.txtDescription.setVisibility(View.GONE);
                }
                else{
                    holder.txtTitle.setText("");
                    holder.txtDescription.setText("");
                }
                holder.linParentSingleTeeTime.setOnClickListener(null);
            }
        } catch (Exception e) {
            // Logs only the exception message, and binding does not retry. The row shows the
            // partial state reached before the failure.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Resets nothing when a row is recycled, so each bind must set every text, visibility and
     * listener it depends on.
     */
    @Override
    public void onViewRecycled(ActivitiesViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Returns true as soon as any player's referenceId equals memberId. It returns false for a
     * null reservation and for a null or empty player list. It compares against the memberId
     * argument, not the adapter's memberId field.
     */
    public boolean isMeExist(ActivityReservation reservationActivity, int memberId) {
        boolean isMember = false;
        if (reservationActivity != null && reservationActivity.getPlayers() != null && !reservationActivity.getPlayers().isEmpty()) {
            for (PlayerActivity player : reservationActivity.getPlayers()) {

                // The match is by reference id, so a player is found only if its referenceId holds
                // a member id.
                if (player.getReferenceId() == memberId) {
                    isMember = true;
                    break;
                }
            }
        }
        return isMember;
    }

    /**
     * Reads the flag last set through setMemberRuleEnabled. It is false until the setter is
     * called.
     */
    public boolean isMemberRuleEnabled() {
        return memberRuleEnabled;
    }

    public void setMemberRuleEnabled(boolean memberRuleEnabled) {
        this.memberRuleEnabled = memberRuleEnabled;
    }
}
