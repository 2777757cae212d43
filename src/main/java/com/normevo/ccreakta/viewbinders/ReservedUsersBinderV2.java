/*
 * Turns ConciergeReservation items into rows of the list_item_my_reservationsv2 layout. Each row
 * is either a section header or a reservation entry. createViewHolder caches a row's child views,
 * and bindView reads that holder from the row's tag and fills it with fixed colours: a
 * Constants.TEE_SHEET_TOP_BAR_COLOR header with white text, a red cancel icon and a black side
 * icon. The cancel icon is offered and wired to the shared listener only when the model allows
 * full or partial cancellation. loadSideImage has its own try block, so a failure there is logged
 * without stopping the rest of bindView.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReservedUsersBinderV2 extends ViewBinder<ConciergeReservation> {

    /**
     * Used only to resolve drawables through Utilities.getDrawableForViews.
     */
    private Context context;
    /**
     * Shared by every row; it is set on the cancel icon only for reservations that may be
     * cancelled.
     */
    private View.OnClickListener listener;
    private Date dateCurrent;
    private Date dateInReservation;
    /**
     * Pairs customFormat with Locale.ENGLISH, so the formatted text does not depend on the device
     * language.
     */
    SimpleDateFormat format;
    private String customFormat = "MM/dd/yyyy";

    public ReservedUsersBinderV2(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_my_reservationsv2);
        this.context = context;
        this.listener = listener;
        this.dateCurrent = new Date();
        this.format = new SimpleDateFormat(customFormat, Locale.ENGLISH);
        dateCurrent = new Date();
        // Formats now as month, day and year and passes that text to
        // Utilities.getFormattedDateInDate with the same pattern both ways, so the time of day is
        // not in the text the Date is rebuilt from.
        dateCurrent = Utilities.getFormattedDateInDate(format.format(dateCurrent), customFormat, customFormat);
    }

    @Override
    public void bindView(ConciergeReservation model, int position, int viewType, View convertView, Activity activity) {
        // Any exception during binding is caught and only its message is logged. The recycled row
        // keeps whatever state it had reached.
        try {
            // Assumes the tag is the ViewHolder from createViewHolder. Any other tag throws
            // ClassCastException, which the catch below logs.
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            // A header needs both the section flag and a non-empty name. A section model with a
            // null or empty name falls through and is drawn as a reservation entry.
            if (model.isSection() && model.getSectionName()!=null && !model.getSectionName().isEmpty()) {
                viewHolder.linSection.setVisibility(View.VISIBLE);
                viewHolder.linReservationInfo.setVisibility(View.GONE);
                viewHolder.txtEventName.setText(model.getSectionName());
                BaseApplication.themeManager.applyBackgroundCustomColor(viewHolder.linSection, Constants.TEE_SHEET_TOP_BAR_COLOR);
                BaseApplication.themeManager.applyH2TextStyle(viewHolder.txtEventName);
                BaseApplication.themeManager.applyCustomFontColor(viewHolder.txtEventName, "#ffffff");
                viewHolder.linStatusWaiting.setVisibility(View.GONE);
                // Headers hide the cancel icon and the status badge, since a recycled row may have
                // shown either for an earlier entry.
                viewHolder.imgCancelReservation.setVisibility(View.GONE);
            } else {
                // Both flags false means the reservation cannot be cancelled at all. Either flag
                // true shows the icon.
                if (!model.isAllowCancelReservation() && !model.isAllowPartialCancelReservation()) {
                    Drawable d = Utilities.getDrawableForViews(context, R.drawable.ic_delete_white_24dp);
                    viewHolder.imgCancelReservation.setImageDrawable(d);
                    BaseApplication.themeManager.applyIconsColorFilterCustomColor(viewHolder.imgCancelReservation, "#FF0000");
                    // GONE removes the icon from layout, and clearing the listener stops a
                    // recycled row from firing a cancel for its previous model.
                    viewHolder.imgCancelReservation.setVisibility(View.GONE);
                    viewHolder.imgCancelReservation.setOnClickListener(null);
                    viewHolder.divider2.setVisibility(View.GONE);
                } else {
                    viewHolder.divider2.setVisibility(View.VISIBLE);
                    Drawable d = Utilities.getDrawableForViews(context, R.drawable.ic_delete_white_24dp);
                    viewHolder.imgCancelReservation.setImageDrawable(d);
                    viewHolder.imgCancelReservation.setVisibility(View.VISIBLE);
                    // The shared listener reads the tapped reservation back from the icon's tag.
                    viewHolder.imgCancelReservation.setTag(model);
                    viewHolder.imgCancelReservation.setOnClickListener(listener);
                    BaseApplication.themeManager.applyIconsColorFilter(viewHolder.imgCancelReservation, "#FF0000");
                }

                viewHolder.linSection.setVisibility(View.GONE);
                viewHolder.linReservationInfo.setVisibility(View.VISIBLE);
                viewHolder.txtEventInfo.setText(model.getDisplayMessage());
                this.loadSideImage(model, viewHolder.imgActivityType);
                // The badge appears only for non-null, non-empty status text, and divider3 is made
                // visible with it.
                if (model.getStatusText() != null && !model.getStatusText().isEmpty()) {
                    viewHolder.linStatusWaiting.setVisibility(View.VISIBLE);
                    viewHolder.txtStatusText.setText(model.getStatusText());
                    viewHolder.divider3.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.linStatusWaiting.setVisibility(View.GONE);
                }
            }

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Maps the activity type to a side icon. Java requires distinct case labels, so the named
     * ConciergeReservation constants cannot equal the bare numbers. Unmatched types use the same
     * icon as ACTIVITY_TYPE_EVENT.
     */
    private void loadSideImage(ConciergeReservation model, ImageView activityType) {
        Drawable d = null;
        try {
            switch (model.getActivityType()) {
                case 3:
                    d = Utilities.getDrawableForViews(context, R.drawable.ic_menu_statements);
                    break;
                case ConciergeReservation.ACTIVITY_TYPE_TEE_TIME:
                    d = Utilities.getDrawableForViews(context, R.drawable.ic_menu_teetime);
                    break;
                case ConciergeReservation.ACTIVITY_TYPE_EVENT:
                    d = Utilities.getDrawableForViews(context, R.drawable.ic_menu_upcoming_events);
                    break;
                case ConciergeReservation.ACTIVITY_TYPE_SPA:
                    d = Utilities.getDrawableForViews(context, R.drawable.ic_menu_spa);
                    break;
                case 31:
                    d = Utilities.getDrawableForViews(context, R.drawable.ic_menu_reservations);
                    break;
                case ConciergeReservation.ACTIVITY_TYPE_DINING:
                    d = Utilities.getDrawableForViews(context, R.drawable.ic_menu_dining);
                    break;
                case 111:
                    d = Utilities.getDrawableForViews(context, R.drawable.ic_menu_member_roster);
                    break;
                case 112:
                    d = Utilities.getDrawableForViews(context, R.drawable.ic_menu_home);
                    break;
                case ConciergeReservation.ACTIVITY_TYPE_ACTIVITIES:
                    d = Utilities.getDrawableForViews(context, R.drawable.ic_menu_activities);
                    break;
                case 1:
                    d = Utilities.getDrawableForViews(context, R.drawable.image_placeholder);
                    break;
                case 2:
                    d = Utilities.getDrawableForViews(context, R.drawable.ic_menu_club_activities);
                    break;
                case 116:
                    d = Utilities.getDrawableForViews(context, R.drawable.ic_menu_report_problem);
                    break;
                default:
                    d = Utilities.getDrawableForViews(context, R.drawable.ic_menu_upcoming_events);
                    break;
            }
            // If the lookup returned null, the recycled view keeps its previous image instead of
            // being cleared.
            if (d != null)
                activityType.setImageDrawable(d);
            // The tint is applied whether or not a new drawable was set.
            BaseApplication.themeManager.applyIconsColorFilter(activityType, "#000000");
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }

    }

    /**
     * Runs once per inflated row, so view lookups are not repeated on each bind.
     */
    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ViewHolder(baseView);
    }

    /**
     * A missing id leaves its field null. The resulting NullPointerException in bindView is caught
     * and logged there.
     */
    protected static class ViewHolder extends BaseViewHolder {
        ImageView imgCancelReservation;
        TextView txtEventInfo;
        TextView txtEventName;
        TextView txtStatusText;
        ImageView imgActivityType;
        LinearLayout linSection;
        LinearLayout linReservationInfo;
        LinearLayout linStatusWaiting;
        View divider2;
        View divider3;

        ViewHolder(View view) {
            divider2 = view.findViewById(R.id.divider2);
            divider3 = view.findViewById(R.id.divider3);
            linSection = (LinearLayout) view.findViewById(R.id.linSection);
            linReservationInfo = (LinearLayout) view.findViewById(R.id.linReservationInfo);
            linStatusWaiting = (LinearLayout) view.findViewById(R.id.linStatusWaiting);
            imgCancelReservation = (ImageView) view.findViewById(R.id.imgCancelReservation);
            txtEventInfo = (TextView) view.findViewById(R.id.txtEventInfo);
            txtEventName = (TextView) view.findViewById(R.id.txtEventName);
            txtStatusText = (TextView) view.findViewById(R.id.txtStatusText);
            imgActivityType = (ImageView) view.findViewById(R.id.imgActivityType);
        }
    }

}
