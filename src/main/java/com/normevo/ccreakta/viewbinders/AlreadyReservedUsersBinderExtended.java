/*
 * Renders event reservations as a list in which a section item becomes a header strip showing a
 * count, date, name and status, and every other item becomes a detail line. A header that belongs
 * to the signed-in member gets the click listener and a " >" marker; any other header is made
 * unclickable. Dates go through UIHelper with a pattern from the back-office settings when one is
 * present, and "MM/dd" otherwise. An exception during binding is logged, and the row keeps
 * whatever had been set before the failure.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.model.event.EventReservationListUIExtended;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.UIHelper;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlreadyReservedUsersBinderExtended extends ViewBinder<EventReservationListUIExtended> {
    private Context context;
    private View.OnClickListener listener;
    private final BasePreferenceHelper prefHelper;
    private Date dateCurrent;
    private String customFormat = "MM/dd/yyyy";
    SimpleDateFormat format;
    private int difference;
    private Date dateInReservation;


    public AlreadyReservedUsersBinderExtended(Context context, View.OnClickListener listener, BasePreferenceHelper preferenceHelper) {
        super(R.layout.list_item_already_reserved);
        this.context = context;
        this.listener = listener;
        // The current date is formatted with the MM/dd/yyyy pattern and passed back through
        // Utilities.getFormattedDateInDate with that same pattern. The text it receives therefore
        // carries only month, day and year, with no time of day.
        dateCurrent = new Date();
        format = new SimpleDateFormat(customFormat, Locale.ENGLISH);
        dateCurrent = new Date();
        String timeString = format.format(dateCurrent);
        dateCurrent = Utilities.getFormattedDateInDate(timeString, customFormat, customFormat);
        this.prefHelper = preferenceHelper;
    }

    @Override
    public void bindView(EventReservationListUIExtended item, int pos, int viewType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();
        try {
            if (item.isSection()) {
                // The reservation is stored on the header so that the shared click listener can
                // tell which one was tapped.
                holder.linTop.setTag(item.getMemberEventReservation());
                holder.linTop.setVisibility(View.VISIBLE);
                holder.linBottom.setVisibility(View.GONE);
                holder.txtLblWelcome.setText(Integer.toString(item.getSectionCount()));
                holder.txtLblDate.setText(UIHelper.getFormattedDate(item.getDate(), "MM/dd", getDateFormat()));
                holder.txtLblname.setText(item.getName());
                holder.txtLblStatus.setText(item.getStatus());
                // Only the current member's own reservation is actionable. The member ID comes
                // from the Configuration singleton.
                if (item.getMemberId() == Configuration.getInstance().getMember().getMemberId()) {
                    holder.linTop.setOnClickListener(listener);
                    holder.txtLblStatus.setText(item.getStatus() + " >");
                } else {
                    // Both the listener and clickability are cleared because the row view may be
                    // reused from a header that was clickable.
                    holder.linTop.setOnClickListener(null);
                    holder.linTop.setClickable(false);
                }

            } else {
                // The three kinds of non-section row all hide the header and show the detail line.
                // They differ only in whether the date is filled in.
                if (item.isSubSectionRow()) {
                    holder.txtWelcome.setText("");
                    holder.linTop.setVisibility(View.GONE);
                    holder.linBottom.setVisibility(View.VISIBLE);
                    holder.txtDate.setText("");
                    holder.txtName.setText(item.getName());
                    holder.txtStatus.setText(item.getStatus());
                } else if (item.isSubSection()) {
                    holder.txtWelcome.setText("");
                    holder.linTop.setVisibility(View.GONE);
                    holder.linBottom.setVisibility(View.VISIBLE);
                    // Only the subsection entry at index zero shows the date; the following
                    // entries leave it blank, so the date appears once per subsection.
                    if (item.isSubSectionIndexZero()) {
                        holder.txtDate.setText(UIHelper.getFormattedDate(item.getDate(), "MM/dd", getDateFormat()));
                    } else {
                        holder.txtDate.setText("");
                    }
                    holder.txtName.setText(item.getName());
                    holder.txtStatus.setText(item.getStatus());
                }
                else{
                    holder.linTop.setVisibility(View.GONE);
                    holder.linBottom.setVisibility(View.VISIBLE);
                    holder.txtDate.setText("");
                    holder.txtWelcome.setText("");
                    holder.txtName.setText(item.getName());
                    holder.txtStatus.setText(item.getStatus());
                }
            }

            // Header styling runs for every row, including rows whose header is hidden, so a
            // reused view always carries the current theme colors.
            BaseApplication.themeManager.applyH2ViewStyle(holder.linTop);
            BaseApplication.themeManager.applyPrimaryFontColor(holder.txtLblWelcome);
            BaseApplication.themeManager.applyPrimaryFontColor(holder.txtLblDate);
            BaseApplication.themeManager.applyPrimaryFontColor(holder.txtLblname);
            BaseApplication.themeManager.applyPrimaryFontColor(holder.txtLblStatus);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Returns the trimmed back-office date pattern when the preference helper, its settings and
     * the back-office date format are all non-null and the trimmed pattern is not empty. Any other
     * case, including an exception, falls back to "MM/dd".
     */
    private String getDateFormat() {
        try {
            if (prefHelper != null && prefHelper.getSettingsConfiguration() != null && prefHelper.getSettingsConfiguration().getBackOfficeDateFormat() != null) {
                if (!prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate().isEmpty()) {
                    return prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate();
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
        return "MM/dd";
    }

    @Override
    public ViewBinder.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Holds both halves of list_item_already_reserved: the header layout (linTopH1) with its label
     * views, and the bottom detail layout with its text views.
     */
    protected static class ViewHolder extends BaseViewHolder {
        LinearLayout linTop, linBottom;
        TextView txtLblWelcome;
        TextView txtLblDate;
        TextView txtLblname;
        LinearLayout linReservationInfo;
        ImageView imgCancelReservation;
        TextView txtLblStatus;
        TextView txtWelcome, txtDate, txtName, txtStatus;

        ViewHolder(View v) {
            this.linTop = (LinearLayout) v.findViewById(R.id.linTopH1);
            this.linBottom = (LinearLayout) v.findViewById(R.id.linBottom);
            this.imgCancelReservation = (ImageView) v.findViewById(R.id.imgCancelReservation);
            this.txtLblWelcome = (TextView) v.findViewById(R.id.txtLblWelcome);
            this.txtLblDate = (TextView) v.findViewById(R.id.txtLblDate);
            this.txtLblname = (TextView) v.findViewById(R.id.txtLblname);
            this.txtLblStatus = (TextView) v.findViewById(R.id.txtLblStatus);
            this.txtWelcome = (TextView) v.findViewById(R.id.txtWelcome);
            this.txtDate = (TextView) v.findViewById(R.id.txtDate);
            this.txtName = (TextView) v.findViewById(R.id.txtName);
            this.txtStatus = (TextView) v.findViewById(R.id.txtStatus);
        }
    }
}
