/*
 * Binds each event schedule to a generic row with its date and a selection icon. The icon is
 * visible only when the schedule is selected and its chosen seating has not ended yet. The seating
 * is found by scanning the schedule's seatings, and the end check is left to
 * Utilities.isDateTimePassed with that seating's end time and the event date.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.model.event.Schedule;
import com.normevo.ccreakta.model.event.Seating;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class EventScheduleBinderExtended extends ViewBinder<Schedule> {

    private Context context;
    private View.OnClickListener listener;


    public EventScheduleBinderExtended(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void bindView(Schedule entity, int position, int viewType, View convertView, Activity activity) {
        ViewHolder v = (ViewHolder) convertView.getTag();
        // A null date leaves the text view as it was.
        if (entity.getEventDate() != null) {
            v.txtInfo.setText(entity.getEventDate());
        }
        Seating seat = null;
        // When several seatings are selected, the last one in the list wins.
        for (Seating seatingInfo : entity.getSeatings()) {
            if (seatingInfo.isSelected()) {
                seat = seatingInfo;
            }
        }
        // For example, a selected schedule whose last selected seating is not reported as passed
        // shows the icon. With no selected seating, a passed seating or an unselected schedule the
        // icon is INVISIBLE, which keeps its space in the row.
        if (seat == null) {
            v.imgSelection.setVisibility(View.INVISIBLE);
        } else if (seat != null && Utilities.isDateTimePassed(seat.getEndTime(), entity.getEventDate())) {
            v.imgSelection.setVisibility(View.INVISIBLE);
        } else if (seat == null || !entity.isSelected()) {
            v.imgSelection.setVisibility(View.INVISIBLE);
        } else {
            v.imgSelection.setVisibility(View.VISIBLE);
        }
        BaseApplication.themeManager.applyIconsColorFilter(v.imgSelection, BaseApplication.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        BaseApplication.themeManager.applySecondaryFontColor(v.txtInfo);
    }


    @Override
    public BaseViewHolder createViewHolder(View parentView) {
        return new ViewHolder(parentView);
    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        ImageView imgSelection;

        ViewHolder(View itemView) {
            txtInfo = itemView.findViewById(R.id.txtInfo);
            imgSelection = itemView.findViewById(R.id.imgSelection);
        }
    }

}
