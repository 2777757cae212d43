/*
 * Turns a list of StatementTransaction rows into a scrolling statement screen for a RecyclerView.
 * Each row's getRowDisplayType picks both the layout inflated in onCreateViewHolder and the branch
 * in onBindViewHolder that fills it, so a row must keep the same type between the two calls unless
 * the adapter is notified of the change. Types 1 to 7, and any unknown type, share one
 * multi-section layout in which each bind shows one section and hides the rest; the heading,
 * balance and summary types have their own layouts. Binding styles views through
 * BaseApplication.themeManager, formats money with getAmount, and sets the row entity as a view
 * tag before passing clicks to the caller's listener. The adapter also remembers which message row
 * received the header and whether messages were added.
 */
package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.UIHelper;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.MonthlyStatementBinder;

import java.util.ArrayList;

/**
 * RecyclerView adapter whose view types are the row display types below. Clickable views carry
 * their StatementTransaction as a tag, so the shared listener can tell which row was tapped.
 */
public class StatementsRecyclerBinder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are what StatementTransaction.getRowDisplayType returns and what
     * getItemViewType passes on as the view type. Types 1 to 7 have no case in onCreateViewHolder,
     * so they all use the default list_item_monthly_statements layout.
     */
    public static final int ROW_DISPLAY_TYPE_BALANCE_FORWARDED = 1;
    public static final int ROW_DISPLAY_TYPE_MAIN_HEADING = 2;
    public static final int ROW_DISPLAY_TYPE_SUB_HEADING = 3;
    public static final int ROW_DISPLAY_TYPE_TRANSACTION = 4;
    public static final int ROW_DISPLAY_TYPE_TOTAL = 5;
    public static final int ROW_DISPLAY_TYPE_MESSAGE = 6;
    public static final int ROW_DISPLAY_TYPE_MESSAGE_TOTAL = 7;
    public static final int ROW_DISPLAY_TYPE_THREE_HEADINGS = 8;
    public static final int ROW_DISPLAY_TYPE_ONE_HEADINGS = 9;
    public static final int ROW_DISPLAY_TYPE_RECENT_VALUE = 10;
    public static final int ROW_DISPLAY_TYPE_BALANCE_DUE = 11;
    public static final int ROW_DISPLAY_TYPE_MINIMUM= 12;
    public static final int ROW_DISPLAY_TYPE_TWO_SECTIONS_HEADING = 13;
    public static final int ROW_DISPLAY_TYPE_DUE_STATEMENT = 14;

    /**
     * Holds the row currently being bound. Every onBindViewHolder call overwrites it, so it has
     * meaning only during a bind.
     */
    StatementTransaction entity;

    private Context context;
    private View.OnClickListener listener;
    /**
     * Set by the caller. For message rows it decides whether the message header stays visible and
     * whether messagesAdded is set.
     */
    private boolean isRecentStatement = false;
    /**
     * Becomes true the first time a message row is bound while isRecentStatement is false. Nothing
     * in this class sets it back to false, and callers read it through isMessagesAdded.
     */
    private boolean messagesAdded = false;
    /**
     * The first message row bound by this adapter. It is compared by reference, so an equal but
     * separate object counts as a different row.
     */
    private StatementTransaction importantMessageEntity;


    DockActivity mainActivity;

    Drawable icon;

    private BasePreferenceHelper prefHelper;
    private View v;

    /**
     * Rows in display order. The caller's list is stored by reference, so the caller must follow
     * any change to it with a notify call.
     */
    private ArrayList<StatementTransaction> transactions;

    /**
     * The context is cast to DockActivity, so it must be one or the constructor throws
     * ClassCastException. Transactions must be non-null, because getItemCount reads its size
     * directly.
     */
    public StatementsRecyclerBinder(Context context, View.OnClickListener listener, boolean recentStatement, BasePreferenceHelper prefHelper, ArrayList<StatementTransaction> transactions) {
        this.context = context;
        this.listener = listener;
        this.mainActivity = (DockActivity) context;
        isRecentStatement = recentStatement;
        this.prefHelper = prefHelper;
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list returns -1. Otherwise the row's own display type becomes the view
        // type that onCreateViewHolder switches on.
        if (transactions != null && transactions.size() > 0)
            return transactions.get(position).getRowDisplayType();
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        // Types 8 to 14 get their own layouts. Every other value, including 1 to 7 and -1, falls
        // through to the default StatementsHolder layout, which is why onBindViewHolder casts
        // those types to StatementsHolder.
        switch (viewType) {
            case ROW_DISPLAY_TYPE_THREE_HEADINGS:
                v = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x3, parent, false);
                viewHolder = new HeadingHolder(v);
                break;
            case ROW_DISPLAY_TYPE_ONE_HEADINGS:
                v = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x1, parent, false);
                viewHolder = new SingleHeadingHolder(v);
                break;

            case ROW_DISPLAY_TYPE_RECENT_VALUE:
                v = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x_statement, parent, false);
                viewHolder = new RecentHeadingHolder(v);
                break;

            case ROW_DISPLAY_TYPE_BALANCE_DUE:
                v = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x_due_balance, parent, false);
                viewHolder = new BalanceDueHolder(v);
                break;
            case ROW_DISPLAY_TYPE_MINIMUM:
                v = LayoutInflater.from(context).inflate(R.layout.layout_section_two_columns, parent, false);
                viewHolder = new MinimumHolder(v);
                break;

            // Reuses the balance-due layout and BalanceDueHolder, so both types bind through the
            // same holder fields.
            case ROW_DISPLAY_TYPE_TWO_SECTIONS_HEADING:
                v = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x_due_balance, parent, false);
                viewHolder = new BalanceDueHolder(v);
                break;

            // Due statement rows use the layout with three equal columns and a holder that has
            // only three labels and no container.
            case ROW_DISPLAY_TYPE_DUE_STATEMENT:
                v = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x3_equal, parent, false);
                viewHolder = new ThreeEqualHolder(v);
                break;
            default:
                v = LayoutInflater.from(context).inflate(R.layout.list_item_monthly_statements, parent, false);
                viewHolder = new StatementsHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof StatementsHolder) {

        } else if (holder instanceof HeadingHolder) {

        } else if (holder instanceof MinimumHolder) {

        }
        else if (holder instanceof BalanceDueHolder) {

        }
        else if (holder instanceof RecentHeadingHolder) {

        }

        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stores the row in the shared field so the switch below and addGrandTotalType work on the
        // same object.
        entity = transactions.get(position);
        // A message row that is not the remembered one hides linRoot. Because holders are
        // recycled, the root is made visible again at the start of every bind; without this, a
        // reused holder would stay hidden under an ordinary row.
        if (holder instanceof StatementsHolder)
            ((StatementsHolder) holder).linRoot.setVisibility(View.VISIBLE);
        // Each case casts the holder to the class created for the same type in onCreateViewHolder.
        // If the two switches disagree, the cast throws ClassCastException here.
        switch (entity.getRowDisplayType()) {
            case ROW_DISPLAY_TYPE_DUE_STATEMENT:
                ThreeEqualHolder deequalHolder = ((ThreeEqualHolder) holder);
                // The three descriptive fields fill the three equal columns in order.
                deequalHolder.lblDate.setText(entity.getTransDesc1());
                deequalHolder.lblDescription.setText(entity.getTransDesc2());
                deequalHolder.lblTotalCharges.setText(entity.getTransDesc3());
                break;

            case ROW_DISPLAY_TYPE_BALANCE_DUE:
                BaseApplication.themeManager.applyH2ViewStyle(((BalanceDueHolder) holder).linTopThreeH1);
                BaseApplication.themeManager.applyH2TextStyle(((BalanceDueHolder) holder).lblBalanceDue1);
                // Unlike the other money rows, this one formats the total with
                // Utilities.getCurrencyWithAmount on its string form instead of getAmount, and
                // hides the arrow.
                BaseApplication.themeManager.applyH2TextStyle(((BalanceDueHolder) holder).txtDueBalance);
                ((BalanceDueHolder) holder).txtDueBalance.setText(Utilities.getCurrencyWithAmount(Double.toString(entity.getTotalAmount())));
                ((BalanceDueHolder) holder).imgArrow.setVisibility(View.GONE);
                break;

            // A forwarded balance reuses the three-column transaction section with an empty date,
            // the first description and the plain amount rather than the total. No arrow is shown
            // and no tag or listener is set.
            case ROW_DISPLAY_TYPE_BALANCE_FORWARDED:
                ((StatementsHolder) holder).linThreeSections.setVisibility(View.VISIBLE);
                ((StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
                ((StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
                ((StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                ((StatementsHolder) holder).txtStatementDate.setText("");
                ((StatementsHolder) holder).txtDescription.setText(entity.getTransDesc1());
                ((StatementsHolder) holder).txtAmount.setText(getAmount(entity.getAmount()));
                ((StatementsHolder) holder).imgArrow.setVisibility(View.GONE);
                // Body text style and background for this row come from the theme after the
                // content is set.
                BaseApplication.themeManager.applyB1TextStyle(((StatementsHolder) holder).txtAmount);
                BaseApplication.themeManager.applyB1TextStyle(((StatementsHolder) holder).txtDescription);
                BaseApplication.themeManager.applyB1TextStyle(((StatementsHolder) holder).txtStatementDate);
                BaseApplication.themeManager.applyBackgroundColor(((StatementsHolder) holder).linThreeSections);
                break;
            // Two-column row with a subtitle from the first description and text from the second,
            // plus a themed divider and background.
            case ROW_DISPLAY_TYPE_MINIMUM:
                BaseApplication.themeManager.applyB1TextStyle(((MinimumHolder) holder).txtSubTitle);
                BaseApplication.themeManager.applyB1TextStyle(((MinimumHolder) holder).txtDescription);
                BaseApplication.themeManager.applyDividerColor(((MinimumHolder) holder).viewBackground);
                BaseApplication.themeManager.applyBackgroundColor(((MinimumHolder) holder).linRoot);
                ((MinimumHolder) holder).txtSubTitle.setText(entity.getTransDesc1());
                ((MinimumHolder) holder).txtDescription.setText(entity.getTransDesc2());
                break;

            case ROW_DISPLAY_TYPE_TWO_SECTIONS_HEADING:
                BaseApplication.themeManager.applyH2ViewStyle(((BalanceDueHolder) holder).linTopThreeH1);
                BaseApplication.themeManager.applyH2TextStyle(((BalanceDueHolder) holder).lblBalanceDue1);
                BaseApplication.themeManager.applyH2TextStyle(((BalanceDueHolder) holder).txtDueBalance);
                ((BalanceDueHolder) holder).lblBalanceDue1.setText(entity.getTransDesc1());
                // The heading is clickable only when its first description contains Credit Book
                // Details, with exact case. In that case the arrow is shown and the entity is set
                // as the tag for the listener. The else branch clears the tag and listener because
                // holders are recycled; otherwise a holder that last showed the clickable heading
                // would keep sending its old entity. The first description must be non-null here.
                if (entity.getTransDesc1().contains("Credit Book Details")) {
                    ((BalanceDueHolder) holder).imgArrow.setVisibility(View.VISIBLE);
                    ((BalanceDueHolder) holder).linTopThreeH1.setTag(entity);
                    ((BalanceDueHolder) holder).linTopThreeH1.setOnClickListener(listener);
                } else {
                    ((BalanceDueHolder) holder).imgArrow.setVisibility(View.GONE);
                    ((BalanceDueHolder) holder).linTopThreeH1.setTag(null);
                    ((BalanceDueHolder) holder).linTopThreeH1.setOnClickListener(null);
                }
                ((BalanceDueHolder) holder).txtDueBalance.setText(entity.getTransDesc2());
                break;
            // Main heading: only the grey section is shown, with the first description as its
            // title.
            case ROW_DISPLAY_TYPE_MAIN_HEADING:
                ((StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionGrey.setVisibility(View.VISIBLE);
                BaseApplication.themeManager.applyH2ViewStyle(((StatementsHolder) holder).linSectionGrey);
                ((StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                ((StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
                ((StatementsHolder) holder).txtMemberName.setText(entity.getTransDesc1());
                BaseApplication.themeManager.applyH2TextStyle(((StatementsHolder) holder).txtMemberName);
                break;

            // Sub heading uses the same grey section as the main heading but takes its title from
            // the second description.
            case ROW_DISPLAY_TYPE_SUB_HEADING:
                ((StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionGrey.setVisibility(View.VISIBLE);
                ((StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                ((StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
                ((StatementsHolder) holder).txtMemberName.setText(entity.getTransDesc2());
                BaseApplication.themeManager.applyH2TextStyle(((StatementsHolder) holder).txtMemberName);
                BaseApplication.themeManager.applyH2ViewStyle(((StatementsHolder) holder).linSectionGrey);
                break;

            //========================= Statement Content operations =============================//
            case ROW_DISPLAY_TYPE_TRANSACTION:
                ((StatementsHolder) holder).linThreeSections.setVisibility(View.VISIBLE);
                ((StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
                ((StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
                ((StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                ((StatementsHolder) holder).txtDescription.setText(entity.getTransDesc1());
                ((StatementsHolder) holder).txtStatementDate.setText(UIHelper.getFormattedDate(entity.getTransactionDate(), "MM/dd/yyyy", getDateFormat()));
                ((StatementsHolder) holder).txtAmount.setText(getAmount(entity.getTotalAmount()));

                // Transaction rows show the first description, the total amount and the date. The
                // date is passed to UIHelper.getFormattedDate with the pattern MM/dd/yyyy and the
                // display pattern from getDateFormat, which is MM/dd unless settings supply
                // another.
                BaseApplication.themeManager.applyB1TextStyle(((StatementsHolder) holder).txtStatementDate);
                BaseApplication.themeManager.applyB1TextStyle(((StatementsHolder) holder).txtAmount);
                BaseApplication.themeManager.applyB1TextStyle(((StatementsHolder) holder).txtDescription);
                BaseApplication.themeManager.applyBackgroundColor(((StatementsHolder) holder).linThreeSections);

                ((StatementsHolder) holder).imgArrow.setVisibility(View.VISIBLE);
                // The arrow is tinted with the theme's font background color. The entity set as
                // the tag on linThreeSections below is what the shared listener receives when the
                // row is tapped.
                BaseApplication.themeManager.applyIconsColorFilter(((StatementsHolder) holder).imgArrow, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                ((StatementsHolder) holder).linThreeSections.setTag(entity);
                ((StatementsHolder) holder).linThreeSections.setOnClickListener(listener);
                break;

            case ROW_DISPLAY_TYPE_TOTAL:
                // The label decides the layout: Grand Total, in any case such as GRAND TOTAL, goes
                // to the heading-style section in addGrandTotalType. Any other total uses the
                // two-column section. The first description must be non-null.
                if (entity.getTransDesc1().equalsIgnoreCase("Grand Total")) {
                    addGrandTotalType(holder, entity);
                } else {
                    ((StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
                    ((StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
                    ((StatementsHolder) holder).linTwoSections.setVisibility(View.VISIBLE);
                    ((StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                    ((StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
                    ((StatementsHolder) holder).imgArrow.setVisibility(View.INVISIBLE);
                    ((StatementsHolder) holder).imgArrowTemp.setVisibility(View.GONE);
                    ((StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                    ((StatementsHolder) holder).lblBalanceDue1.setText(entity.getTransDesc1());
                    ((StatementsHolder) holder).txtDueBalance.setText(getAmount(entity.getTotalAmount()));
                    // Non-grand totals use body text and the palette background color, so they
                    // look lighter than the grand total's primary-colored bar.
                    BaseApplication.themeManager.applyB1TextStyle(((StatementsHolder) holder).lblBalanceDue1);
                    BaseApplication.themeManager.applyB1TextStyle(((StatementsHolder) holder).txtDueBalance);
                    BaseApplication.themeManager.applyBackgroundCustomColor(((StatementsHolder) holder).linTwoSections, BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
                }
                break;
            // Message total uses the heading section like the grand total, but shows the plain
            // amount rather than the total and takes the H2 view style instead of a custom
            // background.
            case ROW_DISPLAY_TYPE_MESSAGE_TOTAL:
                ((StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
                ((StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                ((StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
                ((StatementsHolder) holder).imgArrow.setVisibility(View.INVISIBLE);
                ((StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.VISIBLE);
                ((StatementsHolder) holder).lblBalanceDueTwo.setText(entity.getTransDesc1());
                ((StatementsHolder) holder).txtDueBalanceTotal.setText(getAmount(entity.getAmount()));
                BaseApplication.themeManager.applyH2TextStyle(((StatementsHolder) holder).lblBalanceDueTwo);
                BaseApplication.themeManager.applyH2TextStyle(((StatementsHolder) holder).txtDueBalanceTotal);
                BaseApplication.themeManager.applyH2ViewStyle(((StatementsHolder) holder).linHeadingThreeH1);
                break;

            // importantMessageEntity is adapter state, not row state, so only the first message row
            // bound in this adapter's lifetime gets the header, also when it is bound again. Any
            // other message row hides its whole root.
            case ROW_DISPLAY_TYPE_MESSAGE:
                if (importantMessageEntity == null || entity == importantMessageEntity) {
                    importantMessageEntity = entity;
                    // Outside a recent statement, the first message row becomes a tappable
                    // Important messages header. Both the text and its section carry the entity
                    // and the listener, and messagesAdded records that the header exists.
                    if (!isRecentStatement) {
                        // Set before the views are changed, so isMessagesAdded reports true once
                        // this row has been bound.
                        setMessagesAdded(true);
                        Drawable rightArrowIcon = Utilities.getDrawableForViews(context, R.drawable.ic_chevron_right_white_24dp);
                        BaseApplication.themeManager.getColoredDrawable(rightArrowIcon, BaseApplication.theme.getPrimaryColor());
                        ((StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
                        ((StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
                        ((StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                        ((StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                        ((StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                        ((StatementsHolder) holder).linSectionMessage.setVisibility(View.VISIBLE);
                        BaseApplication.themeManager.applyH2ViewStyle(((StatementsHolder) holder).linSectionMessage);
                        ((StatementsHolder) holder).txtSectionMessage.setTag(entity);
                        ((StatementsHolder) holder).txtSectionMessage.setOnClickListener(listener);
                        ((StatementsHolder) holder).txtSectionMessage.setText("Important messages");
                        ((StatementsHolder) holder).linSectionMessage.setOnClickListener(listener);
                        ((StatementsHolder) holder).linSectionMessage.setTag(entity);
                    } else {
                        ((StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
                        ((StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
                        ((StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                        ((StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                        ((StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                        ((StatementsHolder) holder).linSectionMessage.setVisibility(View.VISIBLE);
                        // In a recent statement, the section is styled and the text gets a tag and
                        // listener, but the section is hidden again just below, so no message
                        // header is shown.
                        BaseApplication.themeManager.applyH2ViewStyle(((StatementsHolder) holder).linSectionMessage);
                        ((StatementsHolder) holder).txtSectionMessage.setTag(entity);
                        ((StatementsHolder) holder).txtSectionMessage.setOnClickListener(listener);
                        ((StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
                    }
                    // Both branches end with the same body text style and background on the
                    // message section.
                    BaseApplication.themeManager.applyB1TextStyle(((StatementsHolder) holder).txtSectionMessage);
                    BaseApplication.themeManager.applyBackgroundColor(((StatementsHolder) holder).linSectionMessage);
                } else {
                    ((StatementsHolder) holder).linRoot.setVisibility(View.GONE);
                }
                break;

            // Three-column heading row whose labels come from the three descriptive fields in
            // order.
            case ROW_DISPLAY_TYPE_THREE_HEADINGS:
                BaseApplication.themeManager.applyH2ViewStyle(((HeadingHolder) holder).linTopTwoH1);
                BaseApplication.themeManager.applyH2TextStyle(((HeadingHolder) holder).lblDate);
                BaseApplication.themeManager.applyH2TextStyle(((HeadingHolder) holder).lblDescription);
                BaseApplication.themeManager.applyH2TextStyle(((HeadingHolder) holder).lblTotalCharges);
                ((HeadingHolder) holder).lblDate.setText(entity.getTransDesc1());
                ((HeadingHolder) holder).lblDescription.setText(entity.getTransDesc2());
                ((HeadingHolder) holder).lblTotalCharges.setText(entity.getTransDesc3());
                break;

            case ROW_DISPLAY_TYPE_ONE_HEADINGS:
                BaseApplication.themeManager.applyH2ViewStyle(((SingleHeadingHolder) holder).linTopOneH1);
                BaseApplication.themeManager.applyH2TextStyle(((SingleHeadingHolder) holder).lblRecent);
                // The label changes only for a non-empty first description. Otherwise it keeps the
                // text it already has, whether from the layout or from an earlier bind of this
                // holder.
                if (entity.getTransDesc1() != null && !entity.getTransDesc1().isEmpty()) {
                    ((SingleHeadingHolder) holder).lblRecent.setText(entity.getTransDesc1());
                }
                break;

            case ROW_DISPLAY_TYPE_RECENT_VALUE:
                // The balance and decimals use H1 style and the unit uses the primary font color,
                // so the recent balance stands out from the H2 label above it.
                BaseApplication.themeManager.applyH1TextStyle(((RecentHeadingHolder) holder).txtBalance);
                BaseApplication.themeManager.applyH2TextStyle(((RecentHeadingHolder) holder).lblTop);
                BaseApplication.themeManager.applyH1TextStyle(((RecentHeadingHolder) holder).txtDecimals);
                BaseApplication.themeManager.applyPrimaryFontColor(((RecentHeadingHolder) holder).txtBalance);
                BaseApplication.themeManager.applyPrimaryFontColor(((RecentHeadingHolder) holder).txtAmount);
                BaseApplication.themeManager.applyPrimaryFontColor(((RecentHeadingHolder) holder).txtDecimals);
                BaseApplication.themeManager.applyH2ViewStyle(((RecentHeadingHolder) holder).linTopH1);
                try {
                    // Dollar and yen signs are removed from the formatted total because the unit
                    // is shown on its own in txtAmount. A formatted value such as $1,234.56
                    // becomes 1,234.56, which the split below turns into 1,234 and .56.
                    String balance = Utilities.getCurrencyWithAmount(Double.toString(entity.getTotalAmount())).replaceAll("[$\u00a5]", "");
                    ((RecentHeadingHolder) holder).txtAmount.setText(Configuration.getInstance().getClient().getUnit());
                    // A value with no dot, such as 1,234, splits into a single element, so
                    // parts[1] throws. The catch then shows the whole string and hides the
                    // decimals view.
                    try {
                        // Whole part and decimals are shown in separate views
                        String[] parts = balance.split("\\.");
                        ((RecentHeadingHolder) holder).txtBalance.setText(parts[0]);
                        ((RecentHeadingHolder) holder).txtDecimals.setText("." + parts[1]);
                    } catch (Exception ex) {
                        ((RecentHeadingHolder) holder).txtBalance.setText(balance);
                        ((RecentHeadingHolder) holder).txtDecimals.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    // Failures in formatting or in reading the client unit are only logged, and
                    // the views keep whatever text they already had.
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
                break;

            default:
                // Unknown types are logged under MonthlyStatementBinder's simple name, and the
                // holder is left as the default layout created it.
                Utilities.log(MonthlyStatementBinder.class.getSimpleName(), "" + entity.getRowDisplayType());
                break;
        }
    }


    /**
     * Shows the grand total as a heading bar that holds the label and the formatted total, with
     * every other section hidden. Any exception, such as a holder that is not a StatementsHolder,
     * is logged and leaves the row partly set.
     */
    private void addGrandTotalType(RecyclerView.ViewHolder holder, StatementTransaction entity) {
        try {
            ((StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
            ((StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
            ((StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
            ((StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
            ((StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
            ((StatementsHolder) holder).imgArrow.setVisibility(View.INVISIBLE);
            ((StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.VISIBLE);
            ((StatementsHolder) holder).lblBalanceDueTwo.setText(entity.getTransDesc1());
            ((StatementsHolder) holder).txtDueBalanceTotal.setText(getAmount(entity.getTotalAmount()));
            BaseApplication.themeManager.applyH2TextStyle(((StatementsHolder) holder).lblBalanceDueTwo);
            BaseApplication.themeManager.applyH2TextStyle(((StatementsHolder) holder).txtDueBalanceTotal);
            // The primary palette color as background is what separates the grand total from
            // ordinary totals, which use the plain background color.
            BaseApplication.themeManager.applyBackgroundCustomColor(((StatementsHolder) holder).linHeadingThreeH1, BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Returns the display pattern for transaction dates. It falls back to MM/dd when there is no
     * helper, no settings, no date format or an empty trimmed date.
     */
    private String getDateFormat() {
        try {
            // Any exception in these checks, including one from a null trimmed date, is caught
            // below and also gives MM/dd.
            if (prefHelper == null || prefHelper.getSettingsConfiguration() == null || prefHelper.getSettingsConfiguration().getBackOfficeDateFormat() == null || prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate().isEmpty())
                return "MM/dd";
            return prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            return "MM/dd";
        }
    }

    /**
     * Formats an amount with the client's unit in front, showing negatives in parentheses without
     * a minus sign. For example, -1234.5 gives the unit followed by (1,234.50), and 1234.5 gives
     * the unit followed by 1,234.50.
     */
    private String getAmount(double amount) {
        try {
            // Math.signum returns -1 only for negative values. Zero and negative zero give 0 or
            // -0.0, so they take the positive branch and print as 0.00.
            if (Math.signum(amount) == -1) {
                double val = amount * -1;
                // The pattern %,.2f rounds to two decimals and groups thousands using the default
                // locale's separators.
                return Configuration.getInstance().getClient().getUnit() + "(" + String.format("%,.2f", val) + ")";
            } else {
                return Configuration.getInstance().getClient().getUnit() + String.format("%,.2f", amount);
            }
        } catch (Exception ex) {
            // If formatting fails, the amount is written with Java's plain double form, such as
            // 1234.5 without grouping or fixed decimals. The client unit is looked up again here.
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            if (Math.signum(amount) == -1) {
                double val = amount * -1;
                return Configuration.getInstance().getClient().getUnit() + "(" + val + ")";
            } else {
                return Configuration.getInstance().getClient().getUnit() + amount;
            }
        }
    }


    /**
     * Reports whether a non-recent message header has been bound since this adapter was created.
     */
    public boolean isMessagesAdded() {
        return messagesAdded;
    }

    public void setMessagesAdded(boolean messagesAdded) {
        this.messagesAdded = messagesAdded;
    }

    /**
     * Holder for the shared multi-section layout. Each bind makes the sections it needs visible
     * and hides the others, because a recycled holder keeps the visibility left by its last row.
     */
    public class StatementsHolder extends RecyclerView.ViewHolder {
        ImageView imgArrow;
        ImageView imgArrowTemp;
        AnyTextView txtMemberName;
        AnyTextView txtStatementDate;
        AnyTextView txtDescription;
        AnyTextView txtAmount;
        AnyTextView lblBalanceDue1;
        AnyTextView lblDescriptionDummy;
        AnyTextView txtDueBalance;
        AnyTextView txtMessage;
        AnyTextView txtSectionMessage;
        AnyTextView txtDueBalanceTotal;
        AnyTextView lblBalanceDueTwo;
        LinearLayout linTwoSections;
        LinearLayout linThreeSections;
        LinearLayout linSectionWhite;
        LinearLayout linSectionGrey;
        LinearLayout linSectionMessage;
        RelativeLayout linRoot;
        LinearLayout linHeadingThreeH1;

        public StatementsHolder(View view) {
            super(view);
            imgArrow = (ImageView) view.findViewById(R.id.imgArrow);
            imgArrowTemp = (ImageView) view.findViewById(R.id.imgArrowTemp);
            txtMemberName = (AnyTextView) view.findViewById(R.id.txtMemberName);
            txtStatementDate = (AnyTextView) view.findViewById(R.id.txtStatementDate);
            txtDescription = (AnyTextView) view.findViewById(R.id.txtDescription);
            txtAmount = (AnyTextView) view.findViewById(R.id.txtWelcomeNote);
            lblBalanceDue1 = (AnyTextView) view.findViewById(R.id.lblBalanceDue1);
            lblDescriptionDummy = (AnyTextView) view.findViewById(R.id.lblDescriptionDummy);
            txtDueBalance = (AnyTextView) view.findViewById(R.id.txtDueBalance);
            txtMessage = (AnyTextView) view.findViewById(R.id.txtMessage);
            txtSectionMessage = (AnyTextView) view.findViewById(R.id.txtSectionMessage);
            txtDueBalanceTotal = (AnyTextView) view.findViewById(R.id.txtDueBalanceTotal);
            lblBalanceDueTwo = (AnyTextView) view.findViewById(R.id.lblBalanceDueTwo);
            linTwoSections = (LinearLayout) view.findViewById(R.id.linTwoSections);
            linThreeSections = (LinearLayout) view.findViewById(R.id.linThreeSections);
            linSectionWhite = (LinearLayout) view.findViewById(R.id.linSectionWhite);
            linSectionGrey = (LinearLayout) view.findViewById(R.id.linSectionGrey);
            linSectionMessage = (LinearLayout) view.findViewById(R.id.linSectionMessage);
            linRoot = (RelativeLayout) view.findViewById(R.id.linRoot);
            linHeadingThreeH1 = (LinearLayout) view.findViewById(R.id.linHeadingThreeH1);
        }
    }

    /**
     * Holder for the two-column section layout used by minimum rows, including the divider view
     * that gets the theme's divider color.
     */
    public class MinimumHolder extends RecyclerView.ViewHolder {
        TextView txtSubTitle;
        LinearLayout linRoot;
        TextView txtDescription;
        View viewBackground;

        public MinimumHolder(View view) {
            super(view);
            txtSubTitle = (TextView) view.findViewById(R.id.txtSubTitle);
            linRoot = (LinearLayout) view.findViewById(R.id.linRoot);
            txtDescription = (TextView) view.findViewById(R.id.txtDescription);
            viewBackground = view.findViewById(R.id.viewBackground);
        }
    }

    /**
     * Holder for three-column heading rows, whose container receives the H2 view style.
     */
    public class HeadingHolder extends RecyclerView.ViewHolder {
        TextView lblDate;
        TextView lblDescription;
        TextView lblTotalCharges;

        LinearLayout linTopTwoH1;

        public HeadingHolder(View view) {
            super(view);
            linTopTwoH1 = (LinearLayout) view.findViewById(R.id.linTopTwoH1);
            lblDate = (TextView) view.findViewById(R.id.lblDate);
            lblDescription = (TextView) view.findViewById(R.id.lblDescription);
            lblTotalCharges = (TextView) view.findViewById(R.id.lblTotalCharges);
        }
    }

    /**
     * Holder for single-label heading rows. The label keeps its old text when a row has no first
     * description.
     */
    public class SingleHeadingHolder extends RecyclerView.ViewHolder {
        LinearLayout linTopOneH1;
        TextView lblRecent;


        public SingleHeadingHolder(View view) {
            super(view);
            linTopOneH1 = (LinearLayout) view.findViewById(R.id.linTopOneH1);
            lblRecent = (TextView) view.findViewById(R.id.lblRecent);
        }
    }

    /**
     * Holder for the recent balance row. The unit, whole part and decimals are separate views so
     * they can be styled and hidden independently.
     */
    public class RecentHeadingHolder extends RecyclerView.ViewHolder {
        LinearLayout linTopH1;
        TextView lblTop;
        TextView txtAmount;
        TextView txtBalance;
        TextView txtDecimals;


        public RecentHeadingHolder(View view) {
            super(view);
            linTopH1 = (LinearLayout) view.findViewById(R.id.linTopH1);
            lblTop = (TextView) view.findViewById(R.id.lblTop);
            txtAmount = (TextView) view.findViewById(R.id.txtAmount);
            txtBalance = (TextView) view.findViewById(R.id.txtBalance);
            txtDecimals = (TextView) view.findViewById(R.id.txtDecimals);
        }
    }


    /**
     * Holder shared by balance-due and two-section heading rows. Only the two-section heading ever
     * makes the arrow visible or sets a click listener on the container.
     */
    public class BalanceDueHolder extends RecyclerView.ViewHolder {
        ImageView imgArrow;
        LinearLayout linTopThreeH1;
        TextView lblBalanceDue1;
        TextView lblDescriptionDummy;
        TextView txtDueBalance;


        public BalanceDueHolder(View view) {
            super(view);
            imgArrow = (ImageView) view.findViewById(R.id.imgArrow);
            linTopThreeH1 = (LinearLayout) view.findViewById(R.id.linTopThreeH1);
            lblBalanceDue1 = (TextView) view.findViewById(R.id.lblBalanceDue1);
            lblDescriptionDummy = (TextView) view.findViewById(R.id.lblDescriptionDummy);
            txtDueBalance = (TextView) view.findViewById(R.id.txtDueBalance);
        }
    }


    /**
     * Holder for due statement rows. It exposes only the three column labels, so binding sets text
     * and applies no theme styles.
     */
    public class ThreeEqualHolder extends RecyclerView.ViewHolder {
        TextView lblDate;
        TextView lblDescription;
        TextView lblTotalCharges;


        public ThreeEqualHolder(View view) {
            super(view);
            lblDate = (TextView) view.findViewById(R.id.lblDate);
            lblDescription = (TextView) view.findViewById(R.id.lblDescription);
            lblTotalCharges = (TextView) view.findViewById(R.id.lblTotalCharges);
        }
    }
}
