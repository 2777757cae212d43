/*
 * Binds Seating items into list_item_generic_listener rows. The row text shows the seating's start
 * and end times, a check image appears only on the selected seating, and disabled seatings get the
 * disabled font colour.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.model.event.Seating;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class SeatingScheduleBinderExtended extends ViewBinder<Seating> {

    private Context context;
    private View.OnClickListener listener;

    public SeatingScheduleBinderExtended(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindView(Seating seating, int position, int id, View convertView, Activity activity) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Joins the two times with a hyphen, so a start of 10:00 and an end of 11:30 show as
        // "10:00-11:30".
        viewHolder.txtInfo.setText(seating.getStartTime() + "-" + seating.getEndTime());
        Utilities.applyMarquee(viewHolder.txtInfo);
        BaseApplication.themeManager.applyIconsColorFilter(viewHolder.imgSelection, BaseApplication.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        // The secondary colour is reapplied on every bind, so a recycled row that was disabled
        // does not keep the disabled colour. For disabled seatings, the disabled colour set below
        // then overrides it.
        BaseApplication.themeManager.applySecondaryFontColor(viewHolder.txtInfo);
        if (seating.isSelected()) {
            viewHolder.imgSelection.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgSelection.setVisibility(View.GONE);
        }
        if (seating.isSeatingDisabled()){
            // A clickable TextView consumes touch events, so taps on a disabled seating's text do
            // not reach the row's own click handling.
            viewHolder.txtInfo.setClickable(true);
            BaseApplication.themeManager.applyFontDisbledColor(viewHolder.txtInfo);
        } else {
            viewHolder.txtInfo.setClickable(false);
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View baseView) {
        return new ViewHolder(baseView);
    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        ImageView imgSelection;

        ViewHolder(View view) {
            txtInfo = (TextView) view.findViewById(R.id.txtInfo);
            imgSelection = (ImageView) view.findViewById(R.id.imgSelection);
        }
    }
}
