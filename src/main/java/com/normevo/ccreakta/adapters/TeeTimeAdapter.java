/*
 * Renders a RecyclerView list that mixes reservation header rows with per-player rows, all read
 * from one caller-owned list of MultiReservationViewable items. getItemViewType sends items of
 * type 1 to a header row and every other type to a player row; onCreateViewHolder inflates the
 * matching layout and onBindViewHolder passes the item to that holder's bind. Both holders attach
 * one shared click listener and put the bound item in each clickable view's tag, so the caller
 * identifies taps by view and tag. The course given to setCourse is read by header rows whose time
 * reports 0 available holes and by player rows for vaccination status.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.SwitchPlus;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.LotteryRequestCourse;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTime;
import com.normevo.ccreakta.dao.teetime.MultiReservationViewable;
import com.normevo.ccreakta.dao.teetime.PlayerTeeTime;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.Utilities;

import java.util.LinkedHashMap;
import java.util.List;

public class TeeTimeAdapter extends RecyclerView.Adapter implements OnReceivedCallBack {

    private static final String TAG = "TeeTimeAdapter";

    private Context mContext;
    /**
     * Stored by reference, not copied. Count, view type and binding all read it directly, so a
     * caller that edits the list must then call one of the notify methods.
     */
    private List<MultiReservationViewable> multiReservations;
    /**
     * One listener serves every clickable view in both row kinds. The views carry the bound
     * MultiReservationViewable as their tag, except the header back button, whose tag is the
     * adapter position as an Integer.
     */
    private final View.OnClickListener listener;
    private final ThemeManager themeManager;
    /**
     * Attached to a player row's caddie switch only when the row shows the caddie section and the
     * player is editable.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private final int memberId;
    private final TeeTimeProperties teeTimeProperties;
    private final TeeSheetNewTheme teeSheetNewTheme;
    private final Drawable drawableDownArrow;
    private Drawable drawableUpArrow;
    /**
     * The prefixes STR_EARLIEST and STR_LATEST build the lottery label "Earliest: <start> and
     * Latest: <end>" when a request carries a single time window.
     */
    private final String STR_EARLIEST = "Earliest: ";
    private final String STR_LATEST = "Latest: ";
    /**
     * shapeWhiteUnFilled and shapeWhiteFilled are stored from the constructor arguments. The
     * drawables in the next two fields are built only by the longer constructor.
     */
    public Drawable shapeWhiteUnFilled;
    public Drawable shapeWhiteFilled;
    public Drawable drawableChecked;
    public Drawable drawableUnChecked;
    /**
     * Null until setCourse is called. Header bind dereferences it when a time reports 0 available
     * holes, and player bind skips the vaccination step entirely while it is null.
     */
    private Course course;


    /**
     * Shorter form: it does not take an up-arrow drawable and does not build the check-box
     * drawables. drawableUpArrow, drawableChecked and drawableUnChecked therefore stay null, and
     * those nulls are what bind passes wherever the fields are used.
     */
    public TeeTimeAdapter(Context mContext, List<MultiReservationViewable> multiReservations, View.OnClickListener listener, ThemeManager themeManager, CompoundButton.OnCheckedChangeListener onCheckedChangeListener, TextWatcher textWatcher, int memberId, TeeTimeProperties teeTimeProperties, Drawable shapeWhiteUnFilled, Drawable shapeWhiteFilled, TeeSheetNewTheme teeSheetNewTheme, Drawable drawableDownArrow) {
        this.mContext = mContext;
        this.multiReservations = multiReservations;
        this.listener = listener;
        this.themeManager = themeManager;
        this.onCheckedChangeListener = onCheckedChangeListener;
        this.memberId = memberId;
        this.teeTimeProperties = teeTimeProperties;
        this.shapeWhiteUnFilled = shapeWhiteUnFilled;
        this.shapeWhiteFilled = shapeWhiteFilled;
        this.teeSheetNewTheme = teeSheetNewTheme;
        this.drawableDownArrow = drawableDownArrow;
    }

    /**
     * Full form. Besides storing every argument, it loads the two check-box drawables that the
     * header's "try other course" toggle switches between.
     */
    public TeeTimeAdapter(Context mContext, List<MultiReservationViewable> multiReservations, View.OnClickListener listener, ThemeManager themeManager, CompoundButton.OnCheckedChangeListener onCheckedChangeListener, TextWatcher textWatcher, int memberId, TeeTimeProperties teeTimeProperties, Drawable shapeWhiteUnFilled, Drawable shapeWhiteFilled, TeeSheetNewTheme teeSheetNewTheme, Drawable drawableDownArrow, Drawable drawableUpArrow) {
        this.mContext = mContext;
        this.multiReservations = multiReservations;
        this.listener = listener;
        this.themeManager = themeManager;
        this.onCheckedChangeListener = onCheckedChangeListener;
        this.memberId = memberId;
        this.teeTimeProperties = teeTimeProperties;
        this.shapeWhiteUnFilled = shapeWhiteUnFilled;
        this.shapeWhiteFilled = shapeWhiteFilled;
        this.teeSheetNewTheme = teeSheetNewTheme;
        this.drawableDownArrow = drawableDownArrow;
        this.drawableUpArrow = drawableUpArrow;
        drawableChecked = Utilities.getDrawableForViews(mContext, R.drawable.ic_check_box_check);
        // The drawable is passed to themeManager.getColoredDrawable with black, and the method's
        // return value is discarded. The field keeps the drawable object that getDrawableForViews
        // returned.
        themeManager.getColoredDrawable(drawableChecked, "#000000");
        drawableUnChecked = Utilities.getDrawableForViews(mContext, R.drawable.ic_check_box_un_checked);
        themeManager.getColoredDrawable(drawableUnChecked, "#000000");
    }

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder and onBindViewHolder.
     * They are separate from the item type value 1 that selects a header.
     */
    private static final int VIEW_TYPE_INDIVIDUAL_HEADER = 1;
    private static final int VIEW_TYPE_PLAYERS = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type outside the two constants. getItemViewType produces only
        // those two values, so the adapter itself never reaches that case.
        RecyclerView.ViewHolder viewHolder = null;
        View viewItem;
        if (viewType == VIEW_TYPE_INDIVIDUAL_HEADER) { // Individual Header View
            viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tee_time_header, parent, false);
            viewHolder = new IndividualHeader(viewItem);
        } else if (viewType == VIEW_TYPE_PLAYERS) { // Players view
            viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_player_new, parent, false);
            viewHolder = new TeeTimePlayerHolder(viewItem);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        MultiReservationViewable multiReservationViewable = multiReservations.get(position);
        // Only an item type of exactly 1 gives a header row. Every other type value, including 0
        // or negative values, is shown as a player row.
        if (multiReservationViewable.getType() == 1) {
            return VIEW_TYPE_INDIVIDUAL_HEADER;
        }
        return VIEW_TYPE_PLAYERS;
    }

    @Override
    public int getItemCount() {
        return multiReservations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MultiReservationViewable multiReservationViewable = multiReservations.get(position);
        // Switches on the holder's own view type rather than on the item, so the cast below always
        // matches the holder that onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_INDIVIDUAL_HEADER:
                IndividualHeader individualHeader = (IndividualHeader) holder;
                individualHeader.bind(multiReservationViewable, position);
                break;
            case VIEW_TYPE_PLAYERS:
                TeeTimePlayerHolder teeTimePlayerHolder = (TeeTimePlayerHolder) holder;
                teeTimePlayerHolder.bind(multiReservationViewable, position);
                break;
        }
    }

    @Override
    public void onReceived(Object collection, int firstVisible) {
        try {
            notifyItemChanged(firstVisible);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Header row for one reservation time. It shows the time label, eight player-count choices,
     * hole selection, an optional lottery panel, and cross, back and last-play controls.
     */
    private class IndividualHeader extends RecyclerView.ViewHolder {
        LinearLayout relIndividualHeader;
        LinearLayout linGolfers;
        LinearLayout linH2SelectHoles;
        LinearLayout linLottery;
        TextView txtLabel;
        TextView lblRecent;
        ImageView imageTick;
        ImageView imgCross;
        ImageView imgAddGuests;
        TextView txtPlayer1;
        TextView txtPlayer2;
        TextView txtPlayer3;
        TextView txtPlayer4;
        TextView txtPlayer5;
        TextView txtPlayer6;
        TextView txtPlayer7;
        TextView txtPlayer8;
        TextView txtLottery;
        TextView txtCourses;
        TextView txtBack;
        TextView txtHole9;
        TextView txtHole18;
        TextView txtLableSelectHoles;
        TextView txtIndividualTime;
        Button btnIndividualLastPlay;
        ProgressBar progressReceiver;
        LinearLayout linCrossOverTime;
        TextView txtTimeOverCourse;
        TextView txtCourseOverTime;
        TextView txtTryOtherCourse;
        RelativeLayout relTryAnOther;

        /**
         * Maps choice index 0..7 to txtPlayer1..txtPlayer8. Bind loops over these indices to show,
         * hide and style the choices.
         */
        LinkedHashMap<Integer, TextView> players;

        IndividualHeader(View itemView) {
            super(itemView);
            // Any exception during lookup or theming is logged and construction continues. Fields
            // assigned after the failing step stay null, and the exception their use later raises
            // is caught by bind's own try.
            try {
                players = new LinkedHashMap<Integer, TextView>();
                Utilities.getDrawableForViews(itemView.getContext(), R.drawable.shape_cornered_tee_time_filled);
                relIndividualHeader = (LinearLayout) itemView.findViewById(R.id.relIndividualHeader);
                linGolfers = (LinearLayout) itemView.findViewById(R.id.linGolfers);
                linH2SelectHoles = (LinearLayout) itemView.findViewById(R.id.linH2SelectHoles);
                linLottery = (LinearLayout) itemView.findViewById(R.id.linLottery);
                txtLabel = (TextView) itemView.findViewById(R.id.txtLabel);
                lblRecent = (TextView) itemView.findViewById(R.id.lblRecent);
                imageTick = (ImageView) itemView.findViewById(R.id.imageTick);
                imgCross = (ImageView) itemView.findViewById(R.id.imgCross);
                imgAddGuests = (ImageView) itemView.findViewById(R.id.imgAddGuests);
                txtPlayer1 = (TextView) itemView.findViewById(R.id.txtPlayer1);
                txtPlayer2 = (TextView) itemView.findViewById(R.id.txtPlayer2);
                txtPlayer3 = (TextView) itemView.findViewById(R.id.txtPlayer3);
                txtPlayer4 = (TextView) itemView.findViewById(R.id.txtPlayer4);
                txtPlayer5 = (TextView) itemView.findViewById(R.id.txtPlayer5);
                txtPlayer6 = (TextView) itemView.findViewById(R.id.txtPlayer6);
                txtPlayer7 = (TextView) itemView.findViewById(R.id.txtPlayer7);
                txtPlayer8 = (TextView) itemView.findViewById(R.id.txtPlayer8);
                txtLottery = (TextView) itemView.findViewById(R.id.txtLottery);
                txtCourses = (TextView) itemView.findViewById(R.id.txtCourses);
                txtBack = (TextView) itemView.findViewById(R.id.txtBack);
                txtHole9 = (TextView) itemView.findViewById(R.id.txtHole9);
                txtHole18 = (TextView) itemView.findViewById(R.id.txtHole18);
                txtLableSelectHoles = (TextView) itemView.findViewById(R.id.txtLableSelectHoles);
                txtIndividualTime = (TextView) itemView.findViewById(R.id.txtIndividualTime);
                btnIndividualLastPlay = (Button) itemView.findViewById(R.id.btnIndividualLastPlay);
                progressReceiver = (ProgressBar) itemView.findViewById(R.id.progressReceiver);

                linCrossOverTime = itemView.findViewById(R.id.linCrossOverTime);
                txtTimeOverCourse = itemView.findViewById(R.id.txtTimeOverCourse);
                txtCourseOverTime = itemView.findViewById(R.id.txtCourseOverTime);
                txtTryOtherCourse = itemView.findViewById(R.id.txtTryOtherCourse);
                relTryAnOther = itemView.findViewById(R.id.relTryAnOther);


                players.put(0, txtPlayer1);
                players.put(1, txtPlayer2);
                players.put(2, txtPlayer3);
                players.put(3, txtPlayer4);
                players.put(4, txtPlayer5);
                players.put(5, txtPlayer6);
                players.put(6, txtPlayer7);
                players.put(7, txtPlayer8);

                // "#00000000" is fully transparent ARGB, so these two containers show whatever is
                // behind them.
                themeManager.applyBackgroundCustomColor(linH2SelectHoles, "#00000000");
                themeManager.applyBackgroundCustomColor(relIndividualHeader, "#00000000");
                themeManager.applyPrimaryFontColor(txtLabel);
                themeManager.applyIconsColorFilter(imgAddGuests, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());

                themeManager.applyPrimaryFontColor(txtHole9);
                themeManager.applyPrimaryFontColor(txtHole18);
                themeManager.applyPrimaryFontColor(txtLableSelectHoles);
                // The top-bar colour is passed twice, together with the app theme's disabled font
                // colour; the button text is then forced to white.
                themeManager.setButtonBackground(btnIndividualLastPlay, teeSheetNewTheme.getTeeSheetTopBarColor(), teeSheetNewTheme.getTeeSheetTopBarColor(), BaseApplication.theme.getFontDisabledColor());
                themeManager.applyCustomFontColor(btnIndividualLastPlay, "#ffffff");
                themeManager.applyCustomFontColor(txtCourseOverTime, "#ffffff");
                themeManager.applyCustomFontColor(txtTimeOverCourse, "#ffffff");
                themeManager.applyCustomFontColor(txtCourses, "#ffffff");
                themeManager.applyCustomFontColor(txtTryOtherCourse, "#000000");
                themeManager.applyIconsColorFilter(imgCross, teeSheetNewTheme.getDeleteColor());

            } catch (Exception ex) {
                Utilities.log(ex);
            }
        }


        /**
         * Does nothing for a null item. Every step sits in one try, so an exception logs and skips
         * all the steps after it; for example, a null reservation time stops the bind at the time
         * label.
         */
        void bind(MultiReservationViewable multiReservationViewable, int position) {
            if (multiReservationViewable != null) {
                try {
                    // Set on every bind, because a recycled holder keeps the earlier state.
                    if (!multiReservationViewable.isShowIndividualHeader()) {
                        linGolfers.setVisibility(View.GONE);
                    } else {
                        linGolfers.setVisibility(View.VISIBLE);
                    }

                    if (!multiReservationViewable.isShowLastReservations()) {
                        btnIndividualLastPlay.setVisibility(View.INVISIBLE);
                    } else {
                        btnIndividualLastPlay.setVisibility(View.VISIBLE);
                    }

                    // Date text comes from the first non-null of date and reservationDate,
                    // reformatted from "MM/dd/yyyy" to "EEE, MMM dd". When both are null, only the
                    // time and tee-off label are shown.
                    if (multiReservationViewable.getReservationTeeTime().getDate() != null) {
                        txtIndividualTime.setText(multiReservationViewable.getReservationTeeTime().getTime() + " Tee off " + multiReservationViewable.getReservationTeeTime().getTeeOffLabel()
                                + " " + Utilities.getFormattedDate(multiReservationViewable.getReservationTeeTime().getDate(), "MM/dd/yyyy", "EEE, MMM dd"));
                    } else if (multiReservationViewable.getReservationTeeTime().getReservationDate() != null) {
                        txtIndividualTime.setText(multiReservationViewable.getReservationTeeTime().getTime() + " Tee off " + multiReservationViewable.getReservationTeeTime().getTeeOffLabel()
                                + " " + Utilities.getFormattedDate(multiReservationViewable.getReservationTeeTime().getReservationDate(), "MM/dd/yyyy", "EEE, MMM dd"));
                    } else {
                        txtIndividualTime.setText(multiReservationViewable.getReservationTeeTime().getTime() + " Tee off " + multiReservationViewable.getReservationTeeTime().getTeeOffLabel());
                    }

                    // The item is stored in the tag even for non-editable rows. The back-button
                    // step at the end of bind can hide the cross again.
                    if (multiReservationViewable.isImgCross()) {
                        imgCross.setVisibility(View.VISIBLE);
                        imgCross.setTag(multiReservationViewable);
                        // Non-editable rows keep the tag but get no click listener. A listener
                        // left from an earlier bind of a recycled view is cleared.
                        if (multiReservationViewable.isEditable()) {
                            imgCross.setOnClickListener(listener);
                        } else {
                            imgCross.setOnClickListener(null);
                        }
                    } else {
                        imgCross.setVisibility(View.GONE);
                    }

                    // Shows choices below maxPlayer and hides those from maxPlayer up to the
                    // eighth. With maxPlayer 4, indices 4..7 (labels 5 to 8) are hidden. A
                    // maxPlayer of 8 or more hides none.
                    for (int i = 0; i < 8; i++) {
                        if (players.get(i) != null) {
                            players.get(i).setVisibility(i < multiReservationViewable.getMaxPlayer() ? View.VISIBLE : View.GONE);
                        }
                    }

                    if (multiReservationViewable.getMinPlayer() > 0) {
                        // Hides choices below minPlayer. With minPlayer 3, indices 0 and 1 (labels
                        // 1 and 2) are hidden and index 2 stays. The loop above first makes the
                        // choices below maxPlayer visible again.
                        for (int i = 0; i < multiReservationViewable.getMinPlayer() - 1; i++) {
                            if (players.get(i) != null) {
                                players.get(i).setVisibility(View.GONE);
                            }
                        }
                    }

                    // Styles only indices below maxPlayer. The choice at selectedIndex gets the
                    // filled blue shape with white text, and the others get the outlined shape in
                    // the top-bar colour. With selectedIndex 1, txtPlayer2 is filled. A
                    // selectedIndex outside 0..maxPlayer-1 leaves every shown choice outlined.
                    TextView txtPlayers;
                    for (int i = 0; i < multiReservationViewable.getMaxPlayer(); i++) {
                        if (players.get(i) != null) {
                            txtPlayers = players.get(i);
                            if (i == multiReservationViewable.getSelectedIndex()) {
                                themeManager.applyCustomFontColor(players.get(i), "#ffffff");
                                players.get(i).setBackgroundResource(R.drawable.shape_cornered_blue_filled);
                            } else {
                                themeManager.applyCustomFontColor(players.get(i), teeSheetNewTheme.getTeeSheetTopBarColor());
                                players.get(i).setBackgroundResource(R.drawable.shape_cornered_blue_cornered);
                            }
                            txtPlayers.setTag(multiReservationViewable);
                            if (multiReservationViewable.isEditable()) {
                                txtPlayers.setOnClickListener(listener);
                            } else {
                                txtPlayers.setOnClickListener(null);
                            }
                        }
                    }

                    // The tag is set only in the editable case. A non-editable row's button keeps
                    // its visibility but has no click listener.
                    if (multiReservationViewable.isEditable()) {
                        btnIndividualLastPlay.setTag(multiReservationViewable);
                        btnIndividualLastPlay.setOnClickListener(listener);
                    } else {
                        btnIndividualLastPlay.setOnClickListener(null);
                    }

                    // Unlike the other header controls, the add-guests icon gets the listener
                    // whether or not the item is editable.
                    imgAddGuests.setOnClickListener(listener);
                    imgAddGuests.setTag(multiReservationViewable);

                    // Collapses or restores the header by writing the height in its existing
                    // layout params, not by changing visibility.
                    if (multiReservationViewable.isHidden()) {
                        relIndividualHeader.getLayoutParams().height = 0;
                    } else {
                        relIndividualHeader.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }

                    // The lottery section needs both the extended reservation and its times list.
                    // If either is null, the whole panel is hidden and the steps below are
                    // skipped.
                    if (multiReservationViewable.getLotteryReservationTeeTimeExtended() == null || multiReservationViewable.getLotteryReservationTeeTimeExtended().getTimes() == null) {
                        linLottery.setVisibility(View.GONE);
                    } else {
                        themeManager.applyCustomFontColor(txtLottery, "#ffffff");
                        try {
                            // Multiple times allowed, or earliest/latest disabled: comma separated start times.
                            // Otherwise: "Earliest: <start> and Latest: <end>" of the first time.
                            if (teeTimeProperties.isAllowMultipleTimesInALotteryRequest() || !teeTimeProperties.isAllowEarliestAndLatestTimeInRequest()) {
                                try {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (LotteryReservationTime lotteryReservationTime : multiReservationViewable.getLotteryReservationTeeTimeExtended().getTimes()) {
                                        // Every start time is followed by ", ". trim then removes
                                        // only the final space, which leaves a trailing comma for
                                        // the substring below to drop. Times "8:00" and "8:30"
                                        // give "8:00, 8:30, ", then "8:00, 8:30,", and finally
                                        // "8:00, 8:30".
                                        stringBuilder.append(lotteryReservationTime.getRequestStartTime() + ", ");
                                    }

                                    String textDisplay = stringBuilder.toString().trim();

                                    // Text longer than 50 characters is cut to 50 and " ...." is
                                    // appended. The following substring removes one dot, so the
                                    // label ends in " ...".
                                    if (textDisplay.length() > 50) {
                                        textDisplay = textDisplay.substring(0, 50) + " ....";
                                    }
                                    // With an empty times list the text is "", and substring(0,
                                    // -1) throws. The inner catch logs it and txtLottery keeps its
                                    // previous text, while the course steps below still run.
                                    txtLottery.setText(textDisplay.substring(0, textDisplay.length() - 1));
                                } catch (Exception ex) {
                                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                                }

                            } else {
                                // Only the first time's window is shown. An empty list makes
                                // get(0) throw, which the catch below logs, skipping the rest of
                                // the lottery section. If either end is null, the label keeps
                                // whatever text it had.
                                String strStartTime = multiReservationViewable.getLotteryReservationTeeTimeExtended().getTimes().get(0).getRequestStartTime();
                                String strEndTime = multiReservationViewable.getLotteryReservationTeeTimeExtended().getTimes().get(0).getRequestEndTime();
                                if (strStartTime != null && strEndTime != null) {
                                    txtLottery.setText(STR_EARLIEST + strStartTime + " and " + STR_LATEST + strEndTime);
                                }
                            }

                            // Course names are joined with the same trailing ", " handling and
                            // 50-character cut as the times. Here an empty result is checked
                            // first, so the substring cannot go negative.
                            StringBuilder stringBuilder = new StringBuilder();
                            for (LotteryRequestCourse lotteryRequestCourse : multiReservationViewable.getLotteryReservationTeeTimeExtended().getLotteryCourses()) {
                                stringBuilder.append(lotteryRequestCourse.getCourseName() + ", ");
                            }

                            String textDisplay = stringBuilder.toString().trim();

                            if (textDisplay.length() > 50) {
                                textDisplay = textDisplay.substring(0, 50) + " ....";
                            }
                            if (!textDisplay.isEmpty()) {
                                txtCourses.setText(textDisplay.substring(0, textDisplay.length() - 1));
                            }
                            // The tag is always set, but the listener is attached only for
                            // editable items.
                            txtLottery.setTag(multiReservationViewable);
                            if (multiReservationViewable.isEditable()) {
                                txtLottery.setOnClickListener(listener);
                            }
                            // The panel itself needs isShowLotteryPanel. Inside it, the cross-over
                            // row needs isShowCrossOverTime, and its two options are always
                            // clickable, whatever the item's editable flag.
                            if (multiReservationViewable.isShowLotteryPanel()) {
                                linLottery.setVisibility(View.VISIBLE);
                                if (multiReservationViewable.isShowCrossOverTime()) {
                                    linCrossOverTime.setVisibility(View.VISIBLE);
                                    txtTimeOverCourse.setTag(multiReservationViewable);
                                    txtTimeOverCourse.setOnClickListener(listener);
                                    txtCourseOverTime.setTag(multiReservationViewable);
                                    txtCourseOverTime.setOnClickListener(listener);
                                    ReservationTeeTimeExtended reservationTeeTimeExtended = multiReservationViewable.getLotteryReservationTeeTimeExtended();
                                    // Preference 1 shows only txtTimeOverCourse, preference 2
                                    // shows the course list, its "try other" toggle and
                                    // txtCourseOverTime, and any other value only hides the course
                                    // list. INVISIBLE keeps each option's space, so the remaining
                                    // one does not shift.
                                    if (reservationTeeTimeExtended.getExecutionPreference() == 1) {
                                        txtCourses.setVisibility(View.GONE);
                                        txtTryOtherCourse.setVisibility(View.GONE);
                                        txtTimeOverCourse.setVisibility(View.VISIBLE);
                                        txtCourseOverTime.setVisibility(View.INVISIBLE);
                                    } else if (reservationTeeTimeExtended.getExecutionPreference() == 2) {
                                        txtCourses.setVisibility(View.VISIBLE);
                                        txtCourses.setTag(multiReservationViewable);
                                        txtCourses.setOnClickListener(listener);
                                        txtTryOtherCourse.setVisibility(View.VISIBLE);
                                        txtTimeOverCourse.setVisibility(View.INVISIBLE);
                                        txtCourseOverTime.setVisibility(View.VISIBLE);

                                        txtTryOtherCourse.setTag(multiReservationViewable);
                                        txtTryOtherCourse.setOnClickListener(listener);
                                        if (reservationTeeTimeExtended.isTryOtherCourses()) {
                                            // The left drawable reflects isTryOtherCourses. With
                                            // the shorter constructor both check drawables are
                                            // null, so null is passed here.
                                            Utilities.setViewDrawablesLTRB(mContext, txtTryOtherCourse, drawableChecked, null, null, null);
                                        } else {
                                            Utilities.setViewDrawablesLTRB(mContext, txtTryOtherCourse, drawableUnChecked, null, null, null);
                                        }

                                    } else {
                                        txtCourses.setVisibility(View.GONE);
                                    }
                                } else {
                                    linCrossOverTime.setVisibility(View.GONE);
                                }
                            } else {
                                linLottery.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                        }
                    }

                    // A holes value of exactly 9 selects the 9-hole option, and any other value
                    // selects 18. The available-hole checks below can override this choice.
                    if (multiReservationViewable.getReservationTeeTime().getHoles() == 9) {
                        //mark 9 holes selected
                        mark9Holes(IndividualHeader.this);

                    } else {
                        // this time shows 18 holes:
                        mark18Holes(IndividualHeader.this);
                    }

                    // A value of 9, 18, or 0 with a 9-hole course fixes the selection and hides
                    // the other option without touching its listeners. Any other value leaves both
                    // options showing and, for editable items, makes both clickable. The 0 case
                    // calls getCourse(), so a missing course throws here and the back-button step
                    // is skipped.
                    if (multiReservationViewable.getReservationTeeTime().getAvailableHole() == 9) {
                        // this time has 9 holes facility available
                        mark9Holes(IndividualHeader.this);
                        txtHole18.setVisibility(View.GONE);

                    } else if (multiReservationViewable.getReservationTeeTime().getAvailableHole() == 18) {
                        // mark 18 holes available
                        txtHole9.setVisibility(View.GONE);
                        mark18Holes(IndividualHeader.this);
                    } else if (multiReservationViewable.getReservationTeeTime().getAvailableHole() == 0 && getCourse().getHoles() == 9) {
                        mark9Holes(IndividualHeader.this);
                        txtHole18.setVisibility(View.GONE);
                    } else {
                        if (multiReservationViewable.isEditable()) {
                            txtHole9.setTag(multiReservationViewable);
                            txtHole9.setOnClickListener(listener);
                            txtHole18.setTag(multiReservationViewable);
                            txtHole18.setOnClickListener(listener);
                        } else {
                            txtHole9.setOnClickListener(null);
                            txtHole18.setOnClickListener(null);
                        }
                    }
                    // The back button takes the cross's place. Its tag is the adapter position
                    // rather than the item, so the shared listener must read it as an Integer.
                    if (multiReservationViewable.isShowBackButton()) {
                        imgCross.setVisibility(View.GONE);
                        txtBack.setVisibility(View.VISIBLE);
                        txtBack.setTag(position);
                        txtBack.setOnClickListener(listener);
                    } else {
                        txtBack.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }

            }
        }
    }

    /**
     * The selected option is drawn above its sibling, with white text on a top-bar-coloured
     * background, and the other option is reversed. The colours are written into each view's
     * current background drawable. This overload serves the player row's hole views.
     */
    private void mark18Holes(TextView txtHole9, TextView txtHole18) {
        try {
            txtHole18.bringToFront();
            themeManager.applyCustomFontColor(txtHole18, "#ffffff");
            themeManager.applyCustomFontColor(txtHole9, teeSheetNewTheme.getTeeSheetTopBarColor());
            themeManager.setShapeBackgroundColor(txtHole9.getBackground(), "#ffffff");
            themeManager.setShapeBackgroundColor(txtHole18.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Same styling as the TextView overload, applied to the header's txtHole9 and txtHole18.
     */
    private void mark18Holes(IndividualHeader individualHeader) {
        try {
            individualHeader.txtHole18.bringToFront();
            themeManager.setShapeBackgroundColor(individualHeader.txtHole9.getBackground(), "#ffffff");
            themeManager.setShapeBackgroundColor(individualHeader.txtHole18.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
            themeManager.applyCustomFontColor(individualHeader.txtHole18, "#ffffff");
            themeManager.applyCustomFontColor(individualHeader.txtHole9, teeSheetNewTheme.getTeeSheetTopBarColor());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Mirror of mark18Holes: 9 holes is filled and brought to the front, and 18 holes is white
     * with top-bar-coloured text.
     */
    private void mark9Holes(TextView txtHole9, TextView txtHole18) {
        try {
            txtHole9.bringToFront();
            themeManager.applyCustomFontColor(txtHole18, teeSheetNewTheme.getTeeSheetTopBarColor());
            themeManager.applyCustomFontColor(txtHole9, "#ffffff");
            themeManager.setShapeBackgroundColor(txtHole18.getBackground(), "#ffffff");
            themeManager.setShapeBackgroundColor(txtHole9.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Header version of mark9Holes, the counterpart of the mark18Holes(IndividualHeader) overload.
     */
    private void mark9Holes(IndividualHeader individualHeader) {
        try {
            individualHeader.txtHole9.bringToFront();
            themeManager.applyCustomFontColor(individualHeader.txtHole9, "#ffffff");
            themeManager.applyCustomFontColor(individualHeader.txtHole18, teeSheetNewTheme.getTeeSheetTopBarColor());
            themeManager.setShapeBackgroundColor(individualHeader.txtHole9.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
            themeManager.setShapeBackgroundColor(individualHeader.txtHole18.getBackground(), "#ffffff");
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Row for one player in a reservation. It covers the name, TBD toggle, delete controls,
     * resources, caddie switch and comment, per-player holes, and vaccination status.
     */
    private class TeeTimePlayerHolder extends RecyclerView.ViewHolder {
        RelativeLayout linAddPlayer;
        ImageView imgPermanentDelete;
        LinearLayout linDeleteView;
        AnyTextView btnTbd;
        LinearLayout linSecondRow;
        LinearLayout linResourcesParent;
        LinearLayout linSelectHoles;
        LinearLayout linLblHoles;
        LinearLayout linCaddie;
        LinearLayout linLblCaddie;
        LinearLayout relUnderLine;
        View viewholes;
        TextView txtPlayerName;
        TextView txtLblAddResources;
        TextView txtLblCaddieRequired;
        TextView txtLableSelectHoles;
        ImageView imgDeletePlayer;
        EditText txtCaddyComments;
        SwitchPlus switchHoles;
        SwitchPlus switchGeneralSettings;
        View viewDivider;
        LinearLayout linH2SelectHoles;
        TextView txtHole9;
        TextView txtHole18;
        View viewPlayerBlock;
        ImageView imgVaccinationStatus;
        TextView txtVaccinationStatus;


        /**
         * Unlike the header constructor, this has no try, so a failed cast or a theming error
         * propagates out of onCreateViewHolder.
         */
        TeeTimePlayerHolder(View itemView) {
            super(itemView);
            linAddPlayer = (RelativeLayout) itemView.findViewById(R.id.linAddPlayer);
            imgPermanentDelete = (ImageView) itemView.findViewById(R.id.imgPermanentDelete);
            linDeleteView = (LinearLayout) itemView.findViewById(R.id.linDeleteView);
            btnTbd = (AnyTextView) itemView.findViewById(R.id.btnTbd);
            linSecondRow = (LinearLayout) itemView.findViewById(R.id.linSecondRow);
            linResourcesParent = (LinearLayout) itemView.findViewById(R.id.linResourcesParent);
            linSelectHoles = (LinearLayout) itemView.findViewById(R.id.linSelectHoles);
            linLblHoles = (LinearLayout) itemView.findViewById(R.id.linLblHoles);
            linCaddie = (LinearLayout) itemView.findViewById(R.id.linCaddie);
            linLblCaddie = (LinearLayout) itemView.findViewById(R.id.linLblCaddie);
            relUnderLine = (LinearLayout) itemView.findViewById(R.id.relUnderLine);
            viewholes = itemView.findViewById(R.id.viewholes);
            txtPlayerName = (TextView) itemView.findViewById(R.id.txtSelectPlayers);
            txtLblAddResources = (TextView) itemView.findViewById(R.id.txtLblAddResources);
            txtLblCaddieRequired = (TextView) itemView.findViewById(R.id.txtLblCaddieRequired);
            txtLableSelectHoles = (TextView) itemView.findViewById(R.id.txtLableSelectHoles);
            imgDeletePlayer = (ImageView) itemView.findViewById(R.id.imgDeletePlayer);
            txtCaddyComments = (EditText) itemView.findViewById(R.id.txtCaddyComments);
            switchHoles = (SwitchPlus) itemView.findViewById(R.id.switchHoles);
            switchGeneralSettings = (SwitchPlus) itemView.findViewById(R.id.switchGeneralSettings);
            viewDivider = itemView.findViewById(R.id.viewDivider);
            linH2SelectHoles = (LinearLayout) itemView.findViewById(R.id.linH2SelectHoles);
            txtHole9 = (TextView) itemView.findViewById(R.id.txtHole9Individual);
            txtHole18 = (TextView) itemView.findViewById(R.id.txtHole18Individual);
            viewPlayerBlock = itemView.findViewById(R.id.viewPlayerBlock);
            imgVaccinationStatus = itemView.findViewById(R.id.imgVaccinationStatus);
            txtVaccinationStatus = itemView.findViewById(R.id.txtVaccinationStatus);

            Utilities.getDrawableForViews(mContext, R.drawable.ic_under_line_field);

            themeManager.applyIconsColorFilter(imgDeletePlayer, "#000000");
            themeManager.applyPrimaryFontColor(txtHole9);
            themeManager.applyPrimaryFontColor(txtHole18);
        }

        /**
         * All steps share one try, and an exception logs and skips the rest. An item without
         * player data returns before any view is touched, so the row keeps what an earlier bind
         * left.
         */
        void bind(MultiReservationViewable multiReservationViewable, int positionSelected) {
            try {
                if (multiReservationViewable != null) {
                    if (multiReservationViewable.getPlayerTeeTime() == null) {
                        return;
                    }

                    PlayerTeeTime playerTeeTime = multiReservationViewable.getPlayerTeeTime();

                    // Non-editable players show viewPlayerBlock, which reports clicks through the
                    // shared listener. Its tag is not set here.
                    if (!playerTeeTime.isEditable()) {
                        viewPlayerBlock.setOnClickListener(listener);
                        viewPlayerBlock.setVisibility(View.VISIBLE);
                    } else {
                        viewPlayerBlock.setOnClickListener(null);
                        viewPlayerBlock.setVisibility(View.GONE);
                    }

                    // A whole-row delete needs deletable, editable and allowWholeDeletePlayer
                    // together. Otherwise the row and icon become invisible, but the next step can
                    // still show the icon, so the two steps must stay in this order.
                    if (playerTeeTime.isDeletable() && playerTeeTime.isEditable() && playerTeeTime.isAllowWholeDeletePlayer()) {
                        linDeleteView.setVisibility(View.VISIBLE);
                        linDeleteView.setOnClickListener(listener);
                        linDeleteView.setTag(multiReservationViewable);
                    } else {
                        imgDeletePlayer.setVisibility(View.INVISIBLE);
                        linDeleteView.setVisibility(View.INVISIBLE);
                    }

                    // The icon deletes only for a deletable, editable player with a non-empty
                    // name. isShowPlayerCross shows it without a listener, and otherwise it is
                    // GONE.
                    if (playerTeeTime.isDeletable() && playerTeeTime.isEditable() && playerTeeTime.getDisplayName() != null && !playerTeeTime.getDisplayName().isEmpty()) {
                        imgDeletePlayer.setVisibility(View.VISIBLE);
                        imgDeletePlayer.setOnClickListener(listener);
                        imgDeletePlayer.setTag(multiReservationViewable);
                    } else if (playerTeeTime.isShowPlayerCross()) {
                        imgDeletePlayer.setVisibility(View.VISIBLE);
                        imgDeletePlayer.setOnClickListener(null);
                    } else {
                        imgDeletePlayer.setVisibility(View.GONE);
                    }

                    // Clearing the listener in the else branch keeps a recycled view from reacting
                    // with a previous item's tag.
                    if (playerTeeTime.isEditable() && playerTeeTime.isEnablePlayerClick()) {
                        txtPlayerName.setOnClickListener(listener);
                        txtPlayerName.setTag(multiReservationViewable);
                    } else {
                        txtPlayerName.setOnClickListener(null);
                    }

                    // setChecked on a CompoundButton fires its listener. Detaching first keeps the
                    // programmatic state below from reaching the caller, and the listener is
                    // attached again only in the caddie step for editable players.
                    switchGeneralSettings.setOnCheckedChangeListener(null);
                    if (playerTeeTime.isCommentEditable()) {
                        txtCaddyComments.setVisibility(View.VISIBLE);
                        // The tag is set before setText. Any watcher already on this EditText
                        // fires during setText and writes the text into the item now bound, not
                        // the previous one.
                        txtCaddyComments.setTag(multiReservationViewable);
                        String text = "";
                        if (playerTeeTime.getCaddieComment() != null) {
                            text = playerTeeTime.getCaddieComment();
                        }

                        txtCaddyComments.setText(text);
                        // The watcher reads the item from the tag when the text changes instead of
                        // capturing it. Edits therefore go to whichever item the view is bound to
                        // at that moment.
                        txtCaddyComments.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                try {
                                    MultiReservationViewable viewable = (MultiReservationViewable) txtCaddyComments.getTag();
                                    if (viewable.getPlayerTeeTime() != null) {
                                        viewable.getPlayerTeeTime().setCaddieComment(s.toString());
                                    }
                                } catch (Exception ex) {
                                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                                }

                            }
                        });

                        // The caddie switch reflects whether a comment box is shown. It is set
                        // while no listener is attached; the listener is attached below.
                        switchGeneralSettings.setChecked(true);
                        if (!playerTeeTime.isEditable()) {
                            txtCaddyComments.setEnabled(false);
                        } else {
                            txtCaddyComments.setEnabled(true);
                        }
                    } else {
                        txtCaddyComments.setVisibility(View.GONE);
                        // Without an editable comment, the box is hidden and the switch is
                        // unchecked while no listener is attached.
                        switchGeneralSettings.setChecked(false);
                    }

                    // TBD players show "TBD" with a filled button. Others get an outlined button
                    // and show getFieldName, but only when getDisplayName is non-empty; otherwise
                    // the name field is cleared.
                    if (playerTeeTime.isShowTbd()) {
                        if (playerTeeTime.isToBeDecided()) {
                            txtPlayerName.setText("TBD");
                            themeManager.setShapeBackgroundColor(btnTbd.getBackground(), teeSheetNewTheme.getTeeSheetTopBarColor());
                            themeManager.applyCustomFontColor(btnTbd, "#ffffff");
                        } else {
                            themeManager.setShapeBackgroundColor(btnTbd.getBackground(), "#ffffff");
                            themeManager.applyCustomFontColor(btnTbd, teeSheetNewTheme.getTeeSheetTopBarColor());

                            if (playerTeeTime.getDisplayName() != null && !playerTeeTime.getDisplayName().isEmpty()) {
                                txtPlayerName.setText(playerTeeTime.getFieldName());
                            } else {
                                txtPlayerName.setText("");
                            }
                        }
                        // Whether TBD is clickable comes from the item's isTbdClickable, not from
                        // the player's editable flag.
                        if (multiReservationViewable.isTbdClickable()) {
                            btnTbd.setTag(multiReservationViewable);
                            btnTbd.setOnClickListener(listener);
                        } else {
                            btnTbd.setOnClickListener(null);
                        }
                        btnTbd.setVisibility(View.VISIBLE);

                    } else {
                        btnTbd.setVisibility(View.GONE);

                        if (playerTeeTime.getDisplayName() != null && !playerTeeTime.getDisplayName().isEmpty()) {
                            txtPlayerName.setText(playerTeeTime.getFieldName());
                        } else {
                            txtPlayerName.setText("");
                        }

                    }


                    // Label order: the chosen resource's name, then "Select " plus the configured
                    // resource label, then "Select Player Resources" when no label is configured.
                    if (playerTeeTime.getResource() != null) {
                        txtLblAddResources.setText(playerTeeTime.getResource().getResourceName());
                    } else {
                        String strResourceLabel = teeTimeProperties.getResourceLabel();
                        if (strResourceLabel != null) {
                            strResourceLabel = "Select " + strResourceLabel;
                        } else {
                            strResourceLabel = "Select Player Resources";
                        }
                        txtLblAddResources.setText(strResourceLabel);
                    }

                    txtLblAddResources.setTag(multiReservationViewable);

                    if (playerTeeTime.isEditable() && playerTeeTime.isResourceEditable()) {
                        txtLblAddResources.setOnClickListener(listener);
                    } else {
                        txtLblAddResources.setOnClickListener(null);
                    }

                    // For a non-editable player the switch is disabled and stays without a
                    // listener, because the step above cleared it.
                    if (playerTeeTime.isShowCaddy()) {
                        linCaddie.setVisibility(View.VISIBLE);
                        linLblCaddie.setVisibility(View.VISIBLE);
                        if (playerTeeTime.isEditable()) {
                            switchGeneralSettings.setEnabled(true);
                            switchGeneralSettings.setOnCheckedChangeListener(onCheckedChangeListener);
                        } else {
                            switchGeneralSettings.setEnabled(false);
                        }
                        switchGeneralSettings.setTag(multiReservationViewable);


                    } else {
                        linLblCaddie.setVisibility(View.GONE);
                        linCaddie.setVisibility(View.GONE);
                    }

                    // Per-player hole buttons need both isShowIndividualHoles and isHolesEditable,
                    // and linSelectHoles is hidden in both branches. As in the header, a holes
                    // value of exactly 9 selects 9 and any other value selects 18.
                    if (playerTeeTime.isShowIndividualHoles() && playerTeeTime.isHolesEditable()) {
                        linSelectHoles.setVisibility(View.GONE);
                        linH2SelectHoles.setVisibility(View.VISIBLE);
                        if (playerTeeTime.isEditable()) {
                            txtHole9.setTag(multiReservationViewable);
                            txtHole9.setOnClickListener(listener);
                            txtHole18.setTag(multiReservationViewable);
                            txtHole18.setOnClickListener(listener);
                            txtHole9.setEnabled(true);
                            txtHole18.setEnabled(true);
                        } else {
                            txtHole9.setEnabled(false);
                            txtHole18.setEnabled(false);
                        }

                        if (multiReservationViewable.getPlayerTeeTime().getHoles() == 9) {
                            mark9Holes(txtHole9, txtHole18);
                        } else
                            mark18Holes(txtHole9, txtHole18);

                    } else {
                        linSelectHoles.setVisibility(View.GONE);
                        linH2SelectHoles.setVisibility(View.GONE);
                    }

                    // Runs after the delete, TBD and second-row steps, so a hidden player
                    // overrides their visibility. The else branch restores only the second row and
                    // the divider.
                    if (playerTeeTime.isHidden()) {
                        linDeleteView.setVisibility(View.GONE);
                        btnTbd.setVisibility(View.GONE);
                        linSecondRow.setVisibility(View.GONE);
                        viewDivider.setVisibility(View.GONE);
                    } else {
                        linSecondRow.setVisibility(View.VISIBLE);
                        viewDivider.setVisibility(View.VISIBLE);
                    }

                    if (playerTeeTime.isShowResource()) {
                        linResourcesParent.setVisibility(View.VISIBLE);
                    } else {
                        linResourcesParent.setVisibility(View.GONE);
                    }

                    // The pink outline marks a player that is both editable and selected. Every
                    // other player gets the plain cornered shape.
                    if (playerTeeTime.isEditable() && playerTeeTime.isSelected()) {
                        relUnderLine.setBackgroundResource(R.drawable.shape_cornered_pink_3);
                    } else {
                        relUnderLine.setBackgroundResource(R.drawable.shape_cornered_tee_time);
                    }

                    // With the shorter constructor drawableUpArrow is null, so an open row gets no
                    // right drawable.
                    if (playerTeeTime.isShowOpenArrow()) {
                        Utilities.setViewDrawablesLTRB(mContext, txtLblAddResources, null, null, drawableUpArrow, null);
                    } else {
                        Utilities.setViewDrawablesLTRB(mContext, txtLblAddResources, null, null, drawableDownArrow, null);
                    }

                    // With no course set, the vaccination views keep whatever a previous bind
                    // left. The icon needs vaccinationRequired == 1, a non-empty name, a
                    // non-lottery item and a non-TBD player.
                    if (course != null) {
                        if (course.getVaccinationRequired() == 1 && Utilities.notNullOrEmpty(playerTeeTime.getDisplayName())
                                && !multiReservationViewable.isLotteryReservation() && !multiReservationViewable.getPlayerTeeTime().isToBeDecided()) {
                            imgVaccinationStatus.setVisibility(View.VISIBLE);
                            txtVaccinationStatus.setVisibility(View.GONE);
                            // Values 1 to 3 each pick their own icon. Any other value shows
                            // ic_non_vaccinated and is the only case that also shows the text
                            // label.
                            switch (playerTeeTime.getVaccinationStatus()) {
                                case 1:
                                    imgVaccinationStatus.setImageResource(R.drawable.ic_pending);
                                    break;
                                case 2:
                                    imgVaccinationStatus.setImageResource(R.drawable.ic_vaccinated);
                                    break;
                                case 3:
                                    imgVaccinationStatus.setImageResource(R.drawable.ic_not_applicable);
                                    break;
                                default:
                                    imgVaccinationStatus.setImageResource(R.drawable.ic_non_vaccinated);
                                    txtVaccinationStatus.setVisibility(View.VISIBLE);
                            }
                        } else {
                            imgVaccinationStatus.setVisibility(View.GONE);
                            txtVaccinationStatus.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception ex) {
                Utilities.log(ex);
            }

        }
    }

    /**
     * Returns the course from setCourse, or null before any call. Header bind dereferences it
     * without a null check.
     */
    public Course getCourse() {
        return course;
    }

    /**
     * Stores the course without refreshing any row. Rows already bound change only when they are
     * rebound.
     */
    public void setCourse(Course course) {
        this.course = course;
    }
}
