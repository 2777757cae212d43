/*
 * Feeds a RecyclerView with member rows. Each row shows the member's display name and picture,
 * plus a tick that is visible only while the member is selected. Rows come from the my-guests
 * layout with the delete and extra-info parts hidden. Every row panel shares one click listener
 * and carries its Member in the tag.
 */
package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class ActivitiesDependantsBinder extends RecyclerView.Adapter<ActivitiesDependantsBinder.ReviewHolder> {
    /**
     * Holds the caller's list reference, so changes the caller makes to that list show up on the
     * next bind.
     */
    ArrayList<Member> members;
    private final View.OnClickListener onClickListener;
    private final Context context;

    public ActivitiesDependantsBinder(ArrayList<Member> nhCarsCollection, View.OnClickListener clickListener, Context context) {
        members = nhCarsCollection;
        this.onClickListener = clickListener;
        this.context = context;
    }

    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_guests, parent, false);
        return new ReviewHolder(view);
    }

    public class ReviewHolder extends RecyclerView.ViewHolder {
         TextView txtName, txtType, txtCharges;
         ImageView iconMemberPicture, imgDeleteGuest, imgTick;
         LinearLayout linParentDelete, linOtherInfo,linPanel;
        LinearLayout linImageView;

         public ReviewHolder(View v) {
            super(v);
            // If a view id is absent from the layout, findViewById gives null and the
            // setVisibility calls below throw. The exception is logged, and any field not yet
            // assigned stays null.
            try {
                txtName = v.findViewById(R.id.txtName);
                txtType = v.findViewById(R.id.txtType);
                txtCharges = v.findViewById(R.id.txtCharges);
                iconMemberPicture = v.findViewById(R.id.iconMemberPicture);
                iconMemberPicture = v.findViewById(R.id.iconMemberPicture);
                imgDeleteGuest = v.findViewById(R.id.imgDeleteGuest);
                imgTick = v.findViewById(R.id.imgMoveForward);
                linParentDelete = v.findViewById(R.id.linParentDeleteB);
                linOtherInfo = v.findViewById(R.id.linOtherInfo);
                linPanel=v.findViewById(R.id.linPanel);
                imgDeleteGuest.setVisibility(View.GONE);
                linOtherInfo.setVisibility(View.GONE);
                // The forward-arrow image is reused as the selection tick.
                imgTick.setImageResource(R.drawable.ic_white_tick);
            } catch (Exception ez) {
                Utilities.log(Constants.KEY_PACKAGE, ez.getMessage());
            }
        }
    }


    @Override
    public void onBindViewHolder(final ReviewHolder holder, final int position) {
        final Member nhCars = members.get( position );

        // A null entry binds nothing, so a reused row keeps whatever the last member put in it.
        if (nhCars != null) {
            holder.txtName.setText(nhCars.getDisplayName());

            holder.linPanel.setOnClickListener(onClickListener);
            // The shared listener reads this tag to tell which member's panel was clicked.
            holder.linPanel.setTag(nhCars);
            if(context!=null)
            Utilities.displayImage(context, nhCars.getPictureImage().getImageInfo(),  holder.iconMemberPicture,R.drawable.image_placeholder);

            boolean isSelected=nhCars.isSelected();
            // INVISIBLE rather than GONE keeps the tick's space, so rows line up whether or not
            // they are selected.
            int visibility=isSelected?View.VISIBLE:View.INVISIBLE;
            holder.imgTick.setVisibility(visibility);


        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (members != null? members.size() : 0);
    }


}
