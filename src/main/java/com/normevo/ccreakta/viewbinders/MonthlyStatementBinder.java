/*
 * Binds each row of a monthly statement list to one shared row layout that holds several
 * alternative sections: a three-column transaction line, a grey heading, a two-column subtotal, a
 * highlighted grand total, a message banner and a plain text line. bindView switches on the row's
 * display type, fills the matching section from the StatementTransaction and styles it through
 * BaseApplication's theme manager. Amounts are formatted by getAmount and transaction dates by
 * getDateFormat. Rows are recycled, so every handled type sets the visibility of all six section
 * layouts. The messagesAdded flag records that a message banner was bound for a non-recent
 * statement.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.MainActivity;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.statement.StatementTransaction;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.UIHelper;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class MonthlyStatementBinder extends ViewBinder<StatementTransaction> {

    /**
     * Row type codes compared against StatementTransaction.getRowDisplayType(); a value outside 1
     * to 8 is only logged, and the recycled row keeps whatever the previous binding showed.
     */
    public static final int ROW_DISPLAY_TYPE_BALANCE_FORWARDED = 1;
    public static final int ROW_DISPLAY_TYPE_MAIN_HEADING = 2;
    public static final int ROW_DISPLAY_TYPE_SUB_HEADING = 3;
    public static final int ROW_DISPLAY_TYPE_TRANSACTION = 4;
    public static final int ROW_DISPLAY_TYPE_TOTAL = 5;
    public static final int ROW_DISPLAY_TYPE_MESSAGE = 6;
    public static final int ROW_DISPLAY_TYPE_MESSAGE_TOTAL = 7;
    public static final int ROW_DISPLAY_TYPE_STATEMENT_DATE = 8;
    Drawable icon;
    MainActivity mainActivity;
    private Context context;
    private View.OnClickListener listener;
    /**
     * When true, message rows are still bound, but their banner ends up hidden and messagesAdded
     * is not set.
     */
    private boolean isRecentStatement = false;

    /**
     * This class only ever sets the flag to true, on the first non-recent message row bound, and
     * never clears it.
     */
    private boolean messagesAdded = false;
    private final BasePreferenceHelper prefHelper;

    /**
     * The context is cast to MainActivity without a check, so any other Context type throws
     * ClassCastException here.
     */
    public MonthlyStatementBinder(Context context, View.OnClickListener listener, boolean isRecentStatement, BasePreferenceHelper prefHelper) {
        super(R.layout.list_item_monthly_statements);
        this.context = context;
        this.listener = listener;
        mainActivity = ((MainActivity) context);
        this.isRecentStatement = isRecentStatement;
        this.prefHelper = prefHelper;
    }


    /**
     * Reads back the ViewHolder that createViewHolder built and that the view carries as its tag,
     * then shows exactly one section per row type.
     */
    @Override
    public void bindView(StatementTransaction data, int position, int orientation, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();
        switch (data.getRowDisplayType()) {
            case ROW_DISPLAY_TYPE_BALANCE_FORWARDED:
                holder.linThreeSections.setVisibility(View.VISIBLE);
                holder.linSectionGrey.setVisibility(View.GONE);
                holder.linTwoSections.setVisibility(View.GONE);
                holder.linSectionWhite.setVisibility(View.GONE);
                holder.linSectionMessage.setVisibility(View.GONE);
                holder.linHeadingThreeH1.setVisibility(View.GONE);
                // Balance-forwarded rows leave the date column blank, show getAmount rather than
                // getTotalAmount, and hide the arrow entirely (GONE).
                holder.txtStatementDate.setText("");
                holder.txtDescription.setText(data.getTransDesc1());
                holder.txtAmount.setText(getAmount(data.getAmount()));
                holder.imgArrow.setVisibility(View.GONE);
                BaseApplication.themeManager.applyB1TextStyle(holder.txtAmount);
                BaseApplication.themeManager.applyB1TextStyle(holder.txtDescription);
                BaseApplication.themeManager.applyB1TextStyle(holder.txtStatementDate);
                BaseApplication.themeManager.applyBackgroundColor(holder.linThreeSections);
                break;
            case ROW_DISPLAY_TYPE_TRANSACTION:

                holder.linThreeSections.setVisibility(View.VISIBLE);
                holder.linSectionGrey.setVisibility(View.GONE);
                holder.linTwoSections.setVisibility(View.GONE);
                holder.linSectionWhite.setVisibility(View.GONE);
                holder.linHeadingThreeH1.setVisibility(View.GONE);
                holder.linSectionMessage.setVisibility(View.GONE);
                holder.txtDescription.setText(data.getTransDesc1());
                // The transaction date is parsed with the pattern MM/dd/yyyy and re-rendered with
                // getDateFormat, which is MM/dd unless settings supply another pattern, so the
                // year is dropped by default.
                holder.txtStatementDate.setText(UIHelper.getFormattedDate(data.getTransactionDate(), "MM/dd/yyyy", getDateFormat()));
                holder.txtAmount.setText(getAmount(data.getTotalAmount()));

                BaseApplication.themeManager.applyB1TextStyle(holder.txtStatementDate);
                BaseApplication.themeManager.applyB1TextStyle(holder.txtAmount);
                BaseApplication.themeManager.applyB1TextStyle(holder.txtDescription);
                BaseApplication.themeManager.applyBackgroundColor(holder.linThreeSections);
                // Transaction type 14 keeps the arrow's space but makes it invisible; every other
                // type shows the arrow.
                if (data.getTransactionType() != 14) {
                    holder.imgArrow.setVisibility(View.VISIBLE);
                } else {
                    holder.imgArrow.setVisibility(View.INVISIBLE);
                }

                // The arrow is tinted with the theme's font background colour on every transaction
                // bind, so a recycled row picks up the current theme.
                BaseApplication.themeManager.applyIconsColorFilter(holder.imgArrow, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                break;
            case ROW_DISPLAY_TYPE_MAIN_HEADING:
                holder.linThreeSections.setVisibility(View.GONE);
                holder.linSectionGrey.setVisibility(View.VISIBLE);
                BaseApplication.themeManager.applyH2ViewStyle(holder.linSectionGrey);
                holder.linTwoSections.setVisibility(View.GONE);
                holder.linHeadingThreeH1.setVisibility(View.GONE);
                holder.linSectionWhite.setVisibility(View.GONE);
                holder.linSectionMessage.setVisibility(View.GONE);
                // Main headings take their text from the first description.
                holder.txtMemberName.setText(data.getTransDesc1());
                BaseApplication.themeManager.applyH2TextStyle(holder.txtMemberName);
                break;
            case ROW_DISPLAY_TYPE_SUB_HEADING:
                holder.linThreeSections.setVisibility(View.GONE);
                holder.linSectionGrey.setVisibility(View.VISIBLE);
                holder.linTwoSections.setVisibility(View.GONE);
                holder.linHeadingThreeH1.setVisibility(View.GONE);
                holder.linSectionWhite.setVisibility(View.GONE);
                holder.linSectionMessage.setVisibility(View.GONE);
                // Sub headings use the same grey section but take their text from the second
                // description.
                holder.txtMemberName.setText(data.getTransDesc2());
                BaseApplication.themeManager.applyH2TextStyle(holder.txtMemberName);
                BaseApplication.themeManager.applyH2ViewStyle(holder.linSectionGrey);
                break;
            case ROW_DISPLAY_TYPE_TOTAL:
                // A total whose first description equals "Grand Total", ignoring case, gets the
                // highlighted grand-total section. Other totals use the two-column section on the
                // palette background. A null first description throws here.
                if (data.getTransDesc1().equalsIgnoreCase("Grand Total")) {
                    addGrandTotalType(holder, data);
                } else {
                    holder.linThreeSections.setVisibility(View.GONE);
                    holder.linSectionGrey.setVisibility(View.GONE);
                    holder.linTwoSections.setVisibility(View.VISIBLE);
                    holder.linSectionWhite.setVisibility(View.GONE);
                    holder.linSectionMessage.setVisibility(View.GONE);
                    holder.imgArrow.setVisibility(View.INVISIBLE);
                    // imgArrowTemp is hidden only in this branch, and the other row types leave it
                    // untouched.
                    holder.imgArrowTemp.setVisibility(View.GONE);
                    holder.linHeadingThreeH1.setVisibility(View.GONE);
                    holder.lblBalanceDue1.setText(data.getTransDesc1());
                    holder.txtDueBalance.setText(getAmount(data.getTotalAmount()));
                    BaseApplication.themeManager.applyB1TextStyle(holder.lblBalanceDue1);
                    BaseApplication.themeManager.applyB1TextStyle(holder.txtDueBalance);
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linTwoSections, BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
                }
                break;
            // Message-total rows always use the grand-total section, whatever their description
            // says.
            case ROW_DISPLAY_TYPE_MESSAGE_TOTAL:
                addGrandTotalType(holder, data);
                break;
            case ROW_DISPLAY_TYPE_MESSAGE:
                // For older statements the banner is shown with the fixed title "Important
                // messages" in H2 style. The row's data is attached as the tag of the title view.
                if (!isRecentStatement) {
                    setMessagesAdded(true);
                    Drawable drawArrow = Utilities.getDrawableForViews(context, R.drawable.ic_chevron_right_white_24dp);
                    BaseApplication.themeManager.getColoredDrawable(drawArrow, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                    holder.linThreeSections.setVisibility(View.GONE);
                    holder.linSectionGrey.setVisibility(View.GONE);
                    holder.linTwoSections.setVisibility(View.GONE);
                    holder.linHeadingThreeH1.setVisibility(View.GONE);

                    holder.linSectionWhite.setVisibility(View.GONE);
                    holder.linSectionMessage.setVisibility(View.VISIBLE);
                    BaseApplication.themeManager.applyH2ViewStyle(holder.linSectionMessage);
                    holder.txtSectionMessage.setTag(data);
                    holder.txtSectionMessage.setText("Important messages");
                    BaseApplication.themeManager.applyH2TextStyle(holder.txtSectionMessage);
                } else {
                    // For the recent statement the section is styled and tagged like the other
                    // branch, but it finishes GONE, so the row takes no space and messagesAdded
                    // stays unchanged.
                    holder.linThreeSections.setVisibility(View.GONE);
                    holder.linSectionGrey.setVisibility(View.GONE);
                    holder.linTwoSections.setVisibility(View.GONE);
                    holder.linSectionWhite.setVisibility(View.GONE);
                    holder.linHeadingThreeH1.setVisibility(View.GONE);

                    holder.linSectionMessage.setVisibility(View.VISIBLE);
                    BaseApplication.themeManager.applyH2ViewStyle(holder.linSectionMessage);
                    holder.txtSectionMessage.setTag(data);
                    holder.linSectionMessage.setVisibility(View.GONE);
                }
                break;
            case ROW_DISPLAY_TYPE_STATEMENT_DATE:
                // Statement-date rows show the first description as body text in the white
                // section.
                holder.linThreeSections.setVisibility(View.GONE);
                holder.linSectionGrey.setVisibility(View.GONE);
                holder.linTwoSections.setVisibility(View.GONE);
                holder.linHeadingThreeH1.setVisibility(View.GONE);
                holder.linSectionMessage.setVisibility(View.GONE);
                holder.linSectionWhite.setVisibility(View.VISIBLE);
                holder.txtMessage.setText(data.getTransDesc1());
                BaseApplication.themeManager.applyB1TextStyle(holder.txtMessage);
                break;
            default:
                // Only the numeric row type is logged, and no section visibility is changed.
                Utilities.log(MonthlyStatementBinder.class.getSimpleName(), data.getRowDisplayType() + "");
                break;
        }
    }

    /**
     * Shows the grand-total section with H2 text on the palette's primary colour and hides the
     * arrow while keeping its space. An exception part-way through is logged and leaves the row
     * partly updated.
     */
    private void addGrandTotalType(ViewHolder holder, StatementTransaction data) {
        try {
            holder.linThreeSections.setVisibility(View.GONE);

            holder.linSectionGrey.setVisibility(View.GONE);
            holder.linTwoSections.setVisibility(View.GONE);
            holder.linSectionWhite.setVisibility(View.GONE);
            holder.linSectionMessage.setVisibility(View.GONE);
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.linHeadingThreeH1.setVisibility(View.VISIBLE);
            holder.lblBalanceDueTwo.setText(data.getTransDesc1());
            holder.txtDueBalanceTotal.setText(getAmount(data.getTotalAmount()));
            BaseApplication.themeManager.applyH2TextStyle(holder.lblBalanceDueTwo);
            BaseApplication.themeManager.applyH2TextStyle(holder.txtDueBalanceTotal);
            BaseApplication.themeManager.applyBackgroundCustomColor(holder.linHeadingThreeH1, BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    // Negative amounts are shown as their absolute value in parentheses.
    private String getAmount(double amount) {
        // Prefixes the client unit from Configuration and formats the value with thousands
        // grouping and two decimals. For example, -1234.5 becomes the unit plus "(1,234.50)", and
        // 1234.5 becomes the unit plus "1,234.50".
        try {
            // signum equals -1 only for strictly negative values, so 0, -0.0 and NaN take the
            // unparenthesised branch.
            if (Math.signum(amount) == -1) {
                amount = amount * -1;
                return Configuration.getInstance().getClient().getUnit() + "(" + String.format("%,.2f", amount) + ")";
            } else {
                return Configuration.getInstance().getClient().getUnit() + String.format("%,.2f", amount);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

        // Reached only when the formatted path threw. The raw double's toString is used instead,
        // giving for example the unit plus "(1234.5)". This repeats the Configuration lookup
        // outside any try, so a failure there propagates to bindView.
        if (Math.signum(amount) == -1) {
            amount = amount * -1;
            return Configuration.getInstance().getClient().getUnit() + "(" + amount + ")";
        } else {
            return Configuration.getInstance().getClient().getUnit() + amount;
        }
    }

    /**
     * Returns the back-office trimmed date pattern from the stored settings when it is present and
     * non-empty, and otherwise "MM/dd". An exception while reading the settings is logged and also
     * yields "MM/dd".
     */
    private String getDateFormat() {
        try {
            if (prefHelper != null && prefHelper.getSettingsConfiguration() != null && prefHelper.getSettingsConfiguration().getBackOfficeDateFormat() !=
                    null && !prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate().isEmpty()) {
                return prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return "MM/dd";
    }

    @Override
    public ViewBinder.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Lets the caller learn whether a message banner was bound for a non-recent statement.
     */
    public boolean isMessagesAdded() {
        return messagesAdded;
    }

    public void setMessagesAdded(boolean messagesAdded) {
        this.messagesAdded = messagesAdded;
    }

    /**
     * Holds every section layout and text view of list_item_monthly_statements, looked up once, so
     * binding avoids repeated findViewById calls.
     */
    protected static class ViewHolder extends ViewBinder.BaseViewHolder {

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
        ImageView imgArrow;
        ImageView imgArrowTemp;
        LinearLayout linTwoSections;
        LinearLayout linThreeSections;
        LinearLayout linSectionWhite;
        LinearLayout linSectionGrey;
        LinearLayout linSectionMessage;
        LinearLayout linHeadingThreeH1;

        ViewHolder(View view) {
            imgArrow = (ImageView) view.findViewById(R.id.imgArrow);
            imgArrowTemp = (ImageView) view.findViewById(R.id.imgArrowTemp);
            txtMemberName = (AnyTextView) view.findViewById(R.id.txtMemberName);
            txtStatementDate = (AnyTextView) view.findViewById(R.id.txtStatementDate);
            txtDescription = (AnyTextView) view.findViewById(R.id.txtDescription);
            // txtAmount is looked up under R.id.txtWelcomeNote, so transaction and balance amounts
            // are written into that view.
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
            linHeadingThreeH1 = (LinearLayout) view.findViewById(R.id.linHeadingThreeH1);
        }
    }
}
