/*
 * Binds one concierge reservation to a detail row by writing its club activity text into the row's
 * single text view; bindView reads back, from the view's tag, the holder that createViewHolder
 * built.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class ClubActivityDetailBinder extends ViewBinder<ConciergeReservation> {

    private Context context;

    private View.OnClickListener listener;


    public ClubActivityDetailBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_club_activity_details);
        this.context=context;
        this.listener=listener;
    }

    @Override
    public void bindView(ConciergeReservation model, int position, int viewType, View convertView, Activity activity) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The text is replaced on every bind, so a reused row never keeps the previous
        // reservation's text.
        holder.txtReservationText.setText(model.getClubActivityText());

    }


    @Override
    public BaseViewHolder createViewHolder(View parentView) {
        return new ViewHolder(parentView);
    }

    protected static class ViewHolder extends BaseViewHolder {
        private final TextView txtReservationText;
        /**
         * The lookup runs once per row view, not on every bind.
         */
        ViewHolder(View itemView) {
            txtReservationText = itemView.findViewById(R.id.txtReservationText);
        }
    }
}
