/*
 * Turns ConciergeReservation items into rows of the list_item_my_reservations layout. Each row is
 * either a section header or a reservation entry. The constructor hands the layout id to
 * ViewBinder, and createViewHolder caches the child views of an inflated row in a ViewHolder.
 * bindView expects that holder in the row's tag and fills it. For an entry it toggles the cancel
 * icon and its listener from the model's cancel flags, picks a side icon through loadSideImage and
 * shows a status badge only when status text exists. All colours and text styles come from the
 * shared BaseApplication.themeManager and BaseApplication.theme.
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

public class ReservedUsersBinder extends ViewBinder<ConciergeReservation> {

    /**
     * Used only to resolve drawables through Utilities.getDrawableForViews.
     */
    private Context context;
    /**
     * Shared by every row and attached to the cancel icon of rows that allow cancellation; it
     * finds the tapped reservation through the icon's tag.
     */
    private View.OnClickListener listener;
    private Date dateCurrent;
    private Date dateInReservation;
    /**
     * Pairs customFormat with Locale.ENGLISH, so the formatted text does not depend on the device
     * language.
     */
    SimpleDateFormat format;
    /**
     * Used both to format the current date and to read it back, so the two steps stay in the same
     * pattern.
     */
    private String customFormat = "MM/dd/yyyy";

    public ReservedUsersBinder(Context context, View.OnClickListener listener) {
        // The layout id given to the base class is the row layout whose views the ViewHolder looks
        // up.
        super(R.layout.list_item_my_reservations);
        this.context = context;
        this.listener = listener;
        this.dateCurrent = new Date();
        this.format = new SimpleDateFormat(customFormat, Locale.ENGLISH);
        dateCurrent = new Date();
        // Formats now as month, day and year and passes that text to
        // Utilities.getFormattedDateInDate with the same pattern for input and output, so the time
        // of day is not in the text the Date is rebuilt from.
        dateCurrent = Utilities.getFormattedDateInDate(format.format(dateCurrent), customFormat, customFormat);
    }

    @Override
    public void bindView(ConciergeReservation model, int position, int viewType, View convertView, Activity activity) {
        // Any exception while binding is caught and only its message is logged. A failed bind
        // therefore leaves the recycled row showing whatever was set before the failure.
        try {
            // Assumes the tag holds the ViewHolder built by createViewHolder. Any other tag throws
            // ClassCastException, which the catch below logs.
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            // Header rows show only the section name. linStatusWaiting is hidden here because the
            // recycled row may have shown a status badge for an earlier entry.
            if (model.isSection()) {
                viewHolder.linSection.setVisibility(View.VISIBLE);
                viewHolder.linReservationInfo.setVisibility(View.GONE);
                viewHolder.txtEventName.setText(model.getSectionName());
                BaseApplication.themeManager.applyH2ViewStyle(viewHolder.linSection);
                BaseApplication.themeManager.applyH2TextStyle(viewHolder.txtEventName);
                viewHolder.linStatusWaiting.setVisibility(View.GONE);
            } else {
                // The cancel icon is offered when either full or partial cancellation is allowed,
                // and is removed only when both flags are false.
                if (!model.isAllowCancelReservation() && !model.isAllowPartialCancelReservation()) {
                    Drawable d = Utilities.getDrawableForViews(context, R.drawable.ic_delete_white_24dp);
                    viewHolder.imgCancelReservation.setImageDrawable(d);
                    BaseApplication.themeManager.applyIconsColorFilterCustomColor(viewHolder.imgCancelReservation, BaseApplication.theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
                    // INVISIBLE keeps the icon's space, so row contents stay aligned with
                    // cancellable rows. The listener is cleared so a recycled row cannot fire a
                    // cancel for the model it showed before.
                    viewHolder.imgCancelReservation.setVisibility(View.INVISIBLE);
                    viewHolder.imgCancelReservation.setOnClickListener(null);
                    viewHolder.divider2.setVisibility(View.GONE);
                } else {
                    viewHolder.divider2.setVisibility(View.VISIBLE);
                    Drawable d = Utilities.getDrawableForViews(context, R.drawable.ic_delete_white_24dp);
                    viewHolder.imgCancelReservation.setImageDrawable(d);
                    viewHolder.imgCancelReservation.setVisibility(View.VISIBLE);
                    // The model is stored on the icon so the shared listener can read the tapped
                    // reservation back with getTag().
                    viewHolder.imgCancelReservation.setTag(model);
                    viewHolder.imgCancelReservation.setOnClickListener(listener);
                    BaseApplication.themeManager.applyIconsColorFilter(viewHolder.imgCancelReservation, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                    BaseApplication.themeManager.applyDividerColor(viewHolder.divider2);
                }

                // divider3 is themed on every entry row, whichever cancel branch ran.
                BaseApplication.themeManager.applyDividerColor(viewHolder.divider3);

                viewHolder.linSection.setVisibility(View.GONE);
                viewHolder.linReservationInfo.setVisibility(View.VISIBLE);
                viewHolder.txtEventInfo.setText(model.getDisplayMessage());
                BaseApplication.themeManager.applyB1TextStyle(viewHolder.txtEventInfo);
                this.loadSideImage(model, viewHolder.imgActivityType);
                // The badge appears only for non-null, non-empty status text. An empty string
                // hides it just as null does.
                if (model.getStatusText() != null && !model.getStatusText().isEmpty()) {
                    viewHolder.linStatusWaiting.setVisibility(View.VISIBLE);
                    viewHolder.txtStatusText.setText(model.getStatusText());
                    // Recolours the text view's own background drawable, so the badge shape takes
                    // the theme colour.
                    BaseApplication.themeManager.setShapeBackgroundColor(viewHolder.txtStatusText.getBackground());
                    BaseApplication.themeManager.setCircledViewClickableBackground(viewHolder.txtStatusText);
                    BaseApplication.themeManager.applyPrimaryFontColor(viewHolder.txtStatusText);
                } else {
                    viewHolder.linStatusWaiting.setVisibility(View.GONE);
                }
            }

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Maps the model's activity type to a side icon and tints it with the theme's background font
     * colour. Java requires distinct case labels, so the named ConciergeReservation constants
     * cannot share a value with the bare numbers. Any unmatched type falls to default, which uses
     * the same icon as ACTIVITY_TYPE_EVENT.
     */
    private void loadSideImage(ConciergeReservation model, ImageView activityType) {
        Drawable d = null;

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
        activityType.setImageDrawable(d);
        BaseApplication.themeManager.applyIconsColorFilter(activityType,BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    /**
     * Runs for each inflated row, so the findViewById lookups happen once per row rather than on
     * every bind.
     */
    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ViewHolder(baseView);
    }

    /**
     * Fields are package-private so bindView reads them directly. A missing id leaves its field
     * null, and the NullPointerException this causes in bindView is caught and logged there.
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
