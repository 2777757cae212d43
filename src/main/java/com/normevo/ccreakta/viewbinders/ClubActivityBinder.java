/*
 * Fills a club activity list row for one member location: the member's picture, name, member type,
 * venue name, time spent at the venue, and up to two reservation lines. createViewHolder looks up
 * the row's views once, and bindView casts the view's tag back to that holder on each bind, so the
 * tag must hold this binder's ViewHolder. Each bind overwrites or resets every view it touches,
 * because the same row view is reused for other models.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.member.model.MemberLocation;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class ClubActivityBinder extends ViewBinder<MemberLocation> {

    private Context context;
    private View.OnClickListener listener;


    public ClubActivityBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_club_activity);
        this.context=context;
        this.listener=listener;
    }

    @Override
    public void bindView(MemberLocation model, int position, int viewType, View convertView, Activity activity) {
        // The cast fails with ClassCastException if the row's tag is not a
        // ClubActivityBinder.ViewHolder.
        ViewHolder holder = (ViewHolder) convertView.getTag();

        // The picture is only loaded when one exists; otherwise the placeholder is shown.
        if(model.getMember().getPictureImage()!=null) {
            Utilities.displayImage(context, model.getMember().getPictureImage().getImageInfo(), holder.profilePicture, R.drawable.image_placeholder);
        } else {
            holder.profilePicture.setImageResource(R.drawable.image_placeholder);
        }
        holder.txtMemberName.setText(model.getMember().getFullName());
        // An empty time reads as "now"; otherwise " ago" is appended, so "15 min" shows as "15 min
        // ago".
        String time = model.getTimeAtCurrentLocation().isEmpty() ? "now" : model.getTimeAtCurrentLocation() + " ago";
        holder.txtTime.setText(time);
        holder.txtMemberType.setText(model.getMember().getMemberTypeName());
        holder.txtMemberLocation.setText(model.getVenue().getName());
        // Reset to hidden first because a reused row may still show reservation lines from the
        // model it displayed before.
        holder.txtReservation1.setVisibility(View.GONE);
        holder.txtReservation2.setVisibility(View.GONE);
        // Only the first two reservations are shown, so with three the third is not displayed, and
        // a null or empty list leaves both lines hidden.
        if (model.getReservations() != null && model.getReservations().size()>0) {

            // Both lines are hidden above, so only this model's reservations are switched on here.
            holder.txtReservation1.setVisibility(View.VISIBLE);
            holder.txtReservation1.setText("- " + model.getReservations().get(0).getClubActivityText());

            if (model.getReservations().size()>1) {
                holder.txtReservation2.setVisibility(View.VISIBLE);
                holder.txtReservation2.setText("- " +  model.getReservations().get(1).getClubActivityText());
            }
        }

        // Theme text styles are reapplied on every bind rather than once when the holder is
        // created.
        BaseApplication.themeManager.applyBoldStyle(holder.txtMemberName);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtMemberName);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtTime);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtMemberLocation);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtTime);

    }


    @Override
    public BaseViewHolder createViewHolder(View parentView) {
        return new ViewHolder(parentView);
    }

    /**
     * Holds the row's views, found once per row view, so binding a reused row needs no
     * findViewById lookups.
     */
    protected static class ViewHolder extends BaseViewHolder {
        private final ImageView profilePicture;
        private final TextView txtMemberName;
        private final TextView txtTime;
        private final TextView txtMemberType;
        private final TextView txtMemberLocation;
        private final TextView txtReservation1;
        private final TextView txtReservation2;
        ViewHolder(View itemView) {
            profilePicture =  itemView.findViewById(R.id.profilePicture);
            txtMemberName =  itemView.findViewById(R.id.txtMemberName);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtMemberType =  itemView.findViewById(R.id.txtMemberType);
            txtMemberLocation =  itemView.findViewById(R.id.txtMemberLocation);
            txtReservation1 = itemView.findViewById(R.id.txtReservation1);
            txtReservation2 = itemView.findViewById(R.id.txtReservation2);
        }
    }
}
