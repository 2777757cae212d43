/*
 * Adapts a list of group titles and their ActivitySlot lists to an ExpandableListView, drawing
 * each group as a themed header card with an expand arrow and each slot as a card row.
 * getChildView picks one of two row layouts. A reservation row shows area, first player, player
 * count and a resources marker for reservations that should be displayed. A plain row takes its
 * text from areaOrTrainerNames for unreserved slots. Every built row then goes through handleSlot,
 * which dims and disables slots whose start time has passed or whose availability is block. One
 * click listener is shared by the child rows, and their text views carry an int array of group and
 * child position so the listener can find the slot.
 */
package com.normevo.ccreakta.fragments.activities.activitiesdecoupled;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.activities.ActivityArea;
import com.normevo.ccreakta.dao.activities.ActivityProperties;
import com.normevo.ccreakta.dao.activities.ActivitySheetView;
import com.normevo.ccreakta.dao.activities.ActivitySlot;
import com.normevo.ccreakta.dao.activities.Player;
import com.normevo.ccreakta.dao.activities.PlayerActivity;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.Utilities;

import java.util.HashMap;
import java.util.List;

public class ExpandableListViewAdapter extends BaseExpandableListAdapter {
    private static final int CHILD_TYPE_SIMPLE_SLOT = 0;
    private static final int CHILD_TYPE_DETAILED_SLOT = 1;
    /**
     * Copied from BaseApplication's static themeManager at construction; the row-building code
     * below reads BaseApplication.themeManager directly.
     */
    public ThemeManager themeManager;
    /**
     * Single click handler set on child text views and child cards; tagged text views let it tell
     * slots apart by their {groupPosition, childPosition} array.
     */
    private final View.OnClickListener listener;
    private Context context;
    /**
     * Group titles in display order; each title is also the key into childActivitySlots, so every
     * title must have an entry there or getChild and getChildrenCount hit a null list.
     */
    private List<String> listDataGroup;
    /**
     * Names for unreserved rows, keyed by slot start time; inside one key the list is indexed by
     * child position, not by slot.
     */
    private HashMap<String, List<String>> areaOrTrainerNames;
    /**
     * Slot lists per group title; the position of a slot in its list is the child position used
     * everywhere else in the adapter.
     */
    private HashMap<String, List<ActivitySlot>> childActivitySlots;
    /**
     * Supplies the sheet date used to decide whether a slot has passed, and the activity whose
     * areas and trainers set the player limit.
     */
    private final ActivitySheetView activitySheetView;
    /**
     * May be null; showNameOnSlot then answers false for reservations that are not editable.
     */
    private final ActivityProperties activityProperties;

    /**
     * Keeps the given lists and maps by reference and reads them on every adapter call rather than
     * copying them.
     */
    public ExpandableListViewAdapter(Context context, View.OnClickListener listener, List<String> listDataGroup,
                                     ActivitySheetView activitySheetView, ActivityProperties activityProperties, HashMap<String, List<ActivitySlot>> childTileView,
                                     HashMap<String, List<String>> areaOrTrainerNames) {
        this.context = context;
        this.listDataGroup = listDataGroup;
        this.listener = listener;
        themeManager = BaseApplication.themeManager;
        this.activityProperties = activityProperties;
        this.activitySheetView = activitySheetView;
        this.childActivitySlots = childTileView;
        this.areaOrTrainerNames = areaOrTrainerNames;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Looks up the group's title, then that title's slot list; an out-of-range child position
        // throws from List.get.
        return childActivitySlots.get(listDataGroup.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the positions themselves, so they are unique only within one group and change
        // when slots shift; hasStableIds reports false to match.
        return childPosition;
    }

    /**
     * Applies time and availability state to a row that is already built: passed slots get the
     * TIME_PASSED text, then the card is dimmed and the row disabled, or both are restored. Any
     * exception is caught and logged, leaving the row with whatever was applied before the failing
     * call; a null availability, for example, stops right after the first styling block.
     */
    private void handleSlot(ActivitySlot activitySlot, View convertView) {
        try {
            activitySlot.getSlotType();
            // Compares the slot's start time with the sheet date; the same test is repeated in the
            // availability block below, whose styling replaces what this branch sets, so here it
            // matters mostly for the text.
            if (Utilities.isDateTimePassed(activitySlot.getStartTime(), activitySheetView.getDate())) {
                AnyTextView anyTextView = (AnyTextView) convertView.findViewById(R.id.textViewSlot);
                AnyTextView anyTextViewTrainerArea = (AnyTextView) convertView.findViewById(R.id.textViewChild);
                // A reservation row is found through textViewSlot; when that view is absent, the
                // text goes to textViewChild, which the plain row uses.
                if (anyTextView != null)
                    anyTextView.setText(Constants.TIME_PASSED);
                else
                    anyTextViewTrainerArea.setText(Constants.TIME_PASSED);
                convertView.findViewById(R.id.cardView).setElevation(0);
                convertView.findViewById(R.id.cardView).setAlpha(0.5f);
                convertView.setEnabled(false);
            } else {
                // Explicit reset so a row that was dimmed for an earlier slot does not keep
                // elevation 0, half alpha or the disabled state.
                convertView.findViewById(R.id.cardView).setElevation(10);
                convertView.findViewById(R.id.cardView).setAlpha(1f);
                convertView.setEnabled(true);
            }

            // This block has the final say on card styling: block or passed dims and disables,
            // while dirty, reserved and free slots all end at elevation 10, full alpha and
            // enabled. equalsIgnoreCase also matches BLOCK or Block, and a null availability
            // throws into the catch below.
            if (activitySlot.getAvailability().equalsIgnoreCase("block") || Utilities.isDateTimePassed(activitySlot.getStartTime(), activitySheetView.getDate())) {
                convertView.findViewById(R.id.cardView).setElevation(0);
                convertView.findViewById(R.id.cardView).setAlpha(0.5f);
                convertView.setEnabled(false);
            } else if (activitySlot.getAvailability().equalsIgnoreCase("dirty")) {
                convertView.findViewById(R.id.cardView).setElevation(10);
                convertView.findViewById(R.id.cardView).setAlpha(1f);
                convertView.setEnabled(true);
            } else if (activitySlot.getReservationActivities() != null) {
                convertView.findViewById(R.id.cardView).setElevation(10);
                convertView.findViewById(R.id.cardView).setAlpha(1f);
                convertView.setEnabled(true);
            } else {
                convertView.findViewById(R.id.cardView).setElevation(10);
                convertView.findViewById(R.id.cardView).setAlpha(1f);
                convertView.setEnabled(true);
            }

            if (activitySlot.getReservationActivities() != null) {
                Player currentPlayer = new Player();
                if (activitySlot.getReservationActivities().getPlayers() != null) {
                    currentPlayer = activitySlot.getReservationActivities().getPlayers().get(0);
                }
                ActivityArea area = new ActivityArea();
                int playersAllowed = 0;
                if (activitySheetView.getActivity().getActivityAreas() != null) {
                    for (ActivityArea ara : activitySheetView.getActivity().getActivityAreas()) {
                        if (ara.getAreaId() == activitySlot.getReservationActivities().getAreaId()) {
                            area = ara;
                            playersAllowed = area.getDefaultNoOfPlayers();
                            break;
                        }
                    }
                }

                if (activitySheetView.getActivity().getTrainers() != null) {
                    playersAllowed = 4;
                }

                if (currentPlayer.itsMe()) {

                } else if (showNameOnSlot(activitySlot)) {

                } else if (activitySlot.getReservationActivities().isLookingForPartner()) {
                    if (activitySlot.getReservationActivities().getPlayers().size() < playersAllowed) {

                    }
                }
            }

        } catch (Exception e) {
            // Only the exception message is logged; getChildView still returns the row afterwards.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Decides whether a reservation that is not the current user's still shows names. Editable
     * reservations always do; otherwise the activity's show-other-members setting decides, and
     * with no properties the answer is false. Callers must pass only slots whose reservation is
     * non-null.
     */
    private boolean showNameOnSlot(ActivitySlot activitySlot) {
        boolean showNameOnSlot = false;
        if (activitySlot.getReservationActivities().isEditable()) {
            showNameOnSlot = true;
        } else if (activityProperties != null) {
            showNameOnSlot = activityProperties.isShowOtherMembersOnReservation();
        }
        return showNameOnSlot;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // getChild returns an element of childActivitySlots, which holds ActivitySlot lists, so
        // this cast matches.
        ActivitySlot activitySlot = (ActivitySlot) getChild(groupPosition, childPosition);
        // Tag set on the clickable text views so the listener can read back group and child; the
        // card gets the listener but no tag.
        int[] positions = new int[]{groupPosition, childPosition};

        if (activitySlot.getReservationActivities() != null) {
            // With no players, a new default Player is used for the itsMe check below instead of
            // null.
            Player currentPlayer = new Player();
            if (activitySlot.getReservationActivities().getPlayers() != null && !activitySlot.getReservationActivities().getPlayers().isEmpty()) {
                currentPlayer = activitySlot.getReservationActivities().getPlayers().get(0);
            }

            // Finds the area whose id matches the reservation's. With no match, area stays a new
            // ActivityArea and playersAllowed stays 0, so a partner-seeking reservation is not
            // shown unless trainers raise the limit below.
            ActivityArea area = new ActivityArea();
            int playersAllowed = 0;
            if (activitySheetView.getActivity().getActivityAreas() != null) {
                for (ActivityArea ara : activitySheetView.getActivity().getActivityAreas()) {
                    if (ara.getAreaId() == activitySlot.getReservationActivities().getAreaId()) {
                        area = ara;
                        playersAllowed = area.getDefaultNoOfPlayers();
                        break;
                    }
                }
            }

            // Any non-null trainer list replaces the area's limit with a fixed 4, even when an
            // area matched: an area default of 2 becomes 4.
            if (activitySheetView.getActivity().getTrainers() != null) {
                playersAllowed = 4;
            }

            // Three cases build the same reservation row: the first player is the current user,
            // names may be shown, or the reservation seeks a partner and still has room. A
            // reserved slot matching none of them keeps the convertView it was given.
            if (currentPlayer.itsMe()) {
                // Inflated fresh on each call instead of reusing convertView, so a recycled plain
                // row is not rebound as a reservation row; the null root means the view is not
                // attached to the parent here.
                convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.expand_list_child_row_with_reservattion, null);
                TextView anyTextView = (TextView) convertView.findViewById(R.id.textViewSlot);
                // Shows the matched area's name; with no match it is whatever a new ActivityArea
                // holds.
                anyTextView.setText(area.getAreaName());
                // Color.parseColor throws IllegalArgumentException for a code it cannot parse, so
                // theme color codes must be in a form it accepts, such as #RRGGBB.
                anyTextView.setTextColor(Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode()));
                anyTextView.setOnClickListener(listener);
                anyTextView.setTag(positions);

                TextView anyTextViewMemberName = (TextView) convertView.findViewById(R.id.textViewMemberName);
                if (activitySlot.getReservationActivities() != null) {
                    if (activitySlot.getReservationActivities().getPlayers() != null && !activitySlot.getReservationActivities().getPlayers().isEmpty()) {
                        // Only the first player's display name is shown, whatever the number of
                        // players.
                        PlayerActivity player1 = activitySlot.getReservationActivities().getPlayers().get(0);
                        anyTextViewMemberName.setText(player1.getDisplayName());
                    }
                }
                anyTextViewMemberName.setTextColor(Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode()));
                anyTextViewMemberName.setOnClickListener(listener);
                anyTextViewMemberName.setTag(positions);

                TextView playersAnyTextView = (TextView) convertView.findViewById(R.id.txtPlayerInfo);
                if (activitySlot.getReservationActivities() != null) {
                    if (activitySlot.getReservationActivities().getPlayers() != null) {

                        // Count text is the raw number of players, so three players show "3"; with
                        // a null player list the text stays as inflated.
                        playersAnyTextView.setText(Integer.toString(activitySlot.getReservationActivities().getPlayers().size()));
                    }
                }
                playersAnyTextView.setTextColor(Color.parseColor(BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode()));
                BaseApplication.themeManager.applyBoldStyle(playersAnyTextView);
                playersAnyTextView.setOnClickListener(listener);
                playersAnyTextView.setTag(positions);

                TextView resourcesAnyTextView = (TextView) convertView.findViewById(R.id.txtResources);
                if (activitySlot.getReservationActivities().getPlayers() != null) {
                    // The resources view becomes visible if any player has a resource and
                    // INVISIBLE otherwise, so it keeps its space in the row; with a null player
                    // list its visibility stays as inflated.
                    boolean resourcesAttached = false;
                    for (PlayerActivity playerActivity : activitySlot.getReservationActivities().getPlayers()) {
                        if (playerActivity.getResource() != null) {
                            resourcesAnyTextView.setVisibility(View.VISIBLE);
                            BaseApplication.themeManager.applyBoldStyle(resourcesAnyTextView);
                            resourcesAnyTextView.setTextColor(Color.parseColor(BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode()));
                            resourcesAttached = true;
                        }
                    }
                    if (!resourcesAttached) {
                        resourcesAnyTextView.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (showNameOnSlot(activitySlot)) {
                convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.expand_list_child_row_with_reservattion, null);
                TextView anyTextView = (TextView) convertView.findViewById(R.id.textViewSlot);
                anyTextView.setText(area.getAreaName());
                anyTextView.setTextColor(Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode()));
                anyTextView.setOnClickListener(listener);
                anyTextView.setTag(positions);

                TextView anyTextViewMemberName = (TextView) convertView.findViewById(R.id.textViewMemberName);
                if (activitySlot.getReservationActivities() != null) {
                    if (activitySlot.getReservationActivities().getPlayers() != null && !activitySlot.getReservationActivities().getPlayers().isEmpty()) {
                        PlayerActivity player1 = activitySlot.getReservationActivities().getPlayers().get(0);
                        anyTextViewMemberName.setText(player1.getDisplayName());
                    }
                }
                anyTextViewMemberName.setTextColor(Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode()));
                anyTextViewMemberName.setOnClickListener(listener);
                anyTextViewMemberName.setTag(positions);

                TextView playersAnyTextView = (TextView) convertView.findViewById(R.id.txtPlayerInfo);
                if (activitySlot.getReservationActivities() != null) {
                    if (activitySlot.getReservationActivities().getPlayers() != null) {

                        playersAnyTextView.setText(Integer.toString(activitySlot.getReservationActivities().getPlayers().size()));
                    }
                }
                playersAnyTextView.setTextColor(Color.parseColor(BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode()));
                BaseApplication.themeManager.applyBoldStyle(playersAnyTextView);
                playersAnyTextView.setOnClickListener(listener);
                playersAnyTextView.setTag(positions);

                TextView resourcesAnyTextView = (TextView) convertView.findViewById(R.id.txtResources);
                if (activitySlot.getReservationActivities().getPlayers() != null) {
                    boolean resourcesAttached = false;
                    for (PlayerActivity playerActivity : activitySlot.getReservationActivities().getPlayers()) {
                        if (playerActivity.getResource() != null) {
                            resourcesAnyTextView.setVisibility(View.VISIBLE);
                            BaseApplication.themeManager.applyBoldStyle(resourcesAnyTextView);
                            resourcesAnyTextView.setTextColor(Color.parseColor(BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode()));
                            resourcesAttached = true;
                        }
                    }
                    if (!resourcesAttached) {
                        resourcesAnyTextView.setVisibility(View.INVISIBLE);
                    }
                }

            } else if (activitySlot.getReservationActivities().isLookingForPartner()) {
                // Partner-seeking reservations show only while below the limit: with
                // playersAllowed 4, three players shows the row and four does not.
                if (activitySlot.getReservationActivities().getPlayers().size() < playersAllowed) {

                    convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.expand_list_child_row_with_reservattion, null);
                    TextView anyTextView = (TextView) convertView.findViewById(R.id.textViewSlot);
                    anyTextView.setText(area.getAreaName());
                    anyTextView.setTextColor(Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode()));
                    anyTextView.setOnClickListener(listener);
                    anyTextView.setTag(positions);

                    TextView anyTextViewMemberName = (TextView) convertView.findViewById(R.id.textViewMemberName);
                    if (activitySlot.getReservationActivities() != null) {
                        if (activitySlot.getReservationActivities().getPlayers() != null && !activitySlot.getReservationActivities().getPlayers().isEmpty()) {
                            PlayerActivity player1 = activitySlot.getReservationActivities().getPlayers().get(0);
                            anyTextViewMemberName.setText(player1.getDisplayName());
                        }
                    }
                    anyTextViewMemberName.setTextColor(Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode()));
                    anyTextViewMemberName.setOnClickListener(listener);
                    anyTextViewMemberName.setTag(positions);

                    TextView playersAnyTextView = (TextView) convertView.findViewById(R.id.txtPlayerInfo);
                    if (activitySlot.getReservationActivities() != null) {
                        if (activitySlot.getReservationActivities().getPlayers() != null) {

                            playersAnyTextView.setText(Integer.toString(activitySlot.getReservationActivities().getPlayers().size()));
                        }
                    }
                    playersAnyTextView.setTextColor(Color.parseColor(BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode()));
                    BaseApplication.themeManager.applyBoldStyle(playersAnyTextView);
                    playersAnyTextView.setOnClickListener(listener);
                    playersAnyTextView.setTag(positions);

                    TextView resourcesAnyTextView = (TextView) convertView.findViewById(R.id.txtResources);
                    if (activitySlot.getReservationActivities().getPlayers() != null) {
                        boolean resourcesAttached = false;
                        for (PlayerActivity playerActivity : activitySlot.getReservationActivities().getPlayers()) {
                            if (playerActivity.getResource() != null) {
                                resourcesAnyTextView.setVisibility(View.VISIBLE);
                                BaseApplication.themeManager.applyBoldStyle(resourcesAnyTextView);
                                resourcesAnyTextView.setTextColor(Color.parseColor(BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode()));
                                resourcesAttached = true;
                            }
                        }
                        if (!resourcesAttached) {
                            resourcesAnyTextView.setVisibility(View.INVISIBLE);
                        }
                    }

                }
            }

        } else {
            // Unreserved slots use the plain layout. Its text comes from areaOrTrainerNames for
            // the slot's start time, indexed by childPosition, and stays as inflated when the key
            // is missing or the list is too short: names [A, B] with child 2 set nothing.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_row_child, null);
            TextView txtListChild = (TextView) convertView.findViewById(R.id.textViewChild);
            if (areaOrTrainerNames.containsKey(activitySlot.getStartTime())) {
                if (childPosition < areaOrTrainerNames.get(activitySlot.getStartTime()).size())
                    txtListChild.setText(areaOrTrainerNames.get(activitySlot.getStartTime()).get(childPosition));
            }
            txtListChild.setTextColor(Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode()));
            txtListChild.setTag(positions);
            txtListChild.setOnClickListener(listener);
        }

        // Both child layouts must contain a MaterialCardView with id cardView; handleSlot looks it
        // up as well.
        MaterialCardView materialCardView = (MaterialCardView) convertView.findViewById(R.id.cardView);
        materialCardView.setStrokeColor(Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode()));
        materialCardView.setOnClickListener(listener);

        // Runs last so its time and availability styling replaces the defaults set while building
        // the row.
        handleSlot(activitySlot, convertView);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Same title lookup as getChild; a title with no entry in childActivitySlots throws
        // NullPointerException here.
        return this.childActivitySlots.get(this.listDataGroup.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataGroup.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataGroup.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, consistent with hasStableIds returning false.
        return groupPosition;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);

        // All group rows share one layout, so a recycled convertView is reused and only its
        // colors, arrow and text are set again.
        if (convertView == null) {

            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_row_group, null);

        }
        MaterialCardView materialCardView = (MaterialCardView) convertView.findViewById(R.id.cardView);
        materialCardView.setCardBackgroundColor(Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode()));
        materialCardView.setStrokeColor(Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode()));

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.textViewGroup);
        lblListHeader.setTextColor(Color.parseColor(BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        ImageView imgView = (ImageView) convertView.findViewById(R.id.imgDropDownArrow);
        // Arrow points down while the group is expanded and right while it is collapsed.
        if (isExpanded) {
            imgView.setImageResource(R.drawable.ic_expandable_down_arrow);
        } else {
            imgView.setImageResource(R.drawable.ic_expandable_right_arrow);
        }
        // A null typeface with BOLD gives the default typeface in bold, set again on each bind.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is reported selectable; passed or blocked rows are held back only through
        // setEnabled in handleSlot.
        return true;
    }

}
