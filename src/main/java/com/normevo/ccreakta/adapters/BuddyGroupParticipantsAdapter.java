/*
 * Lists a group's participants in a RecyclerView, one row per MemberBuddy with full name, picture
 * and an admin label. The shared click listener gets the tapped MemberBuddy through the row's tag.
 * The constructor keeps the given list reference, and addAll either appends to it or clears it
 * before a full refresh.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class BuddyGroupParticipantsAdapter extends RecyclerView.Adapter<BuddyGroupParticipantsAdapter.BuddyHolder> {
    private List<MemberBuddy> participants = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;
    public BuddyGroupParticipantsAdapter(Context context, List<MemberBuddy> data, View.OnClickListener listener) {
        this.participants = data;
        this.mContext = context;
        this.listener=listener;
    }


    /**
     * A non-empty batch is appended, while null or an empty batch clears every row; for example,
     * addAll with an empty list after 5 participants leaves 0 rows.
     */
    public void addAll(ArrayList<MemberBuddy> data) {
        if (data != null && !data.isEmpty()) {
            this.participants.addAll(data);
        }else{
            this.participants.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public BuddyHolder onCreateViewHolder(ViewGroup parent,
                                          int viewType) {
        // Inflated without a parent view, so no parent layout parameters are applied to the row.
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_groups_participants, null);
        return new BuddyHolder(row);
    }

    @Override
    public void onBindViewHolder(BuddyHolder holder, int
            position) {
        MemberBuddy model = participants.get(position);
        // A null entry binds nothing, so its row keeps whatever a recycled view last showed.
        if (model != null) {
            holder.txtValue.setText(model.getFullName());

            // When there is no picture the image is cleared, so a recycled row does not keep the
            // previous participant's image.
            if (model.getPictureImage() != null) {
                Utilities.displayImage(mContext, model.getPictureImage().getImageInfo(), holder.imgLabel);
            } else {
                holder.imgLabel.setImageDrawable(null);
            }
            holder.linParent.setOnClickListener(this.listener);
            // The row is tagged with the participant so the listener knows which member was
            // tapped.
            holder.linParent.setTag(model);
            // participant status 1 marks a group admin
            if(model.getParticipantStatus()==1){
                holder.txtAdmin.setVisibility(View.VISIBLE);
                // The admin label takes the theme palette's accent colour each time it is shown.
                BaseApplication.themeManager.applyCustomFontColor(holder.txtAdmin,BaseApplication.theme.getPalette().getAccentColor().getColorCode());
            }else {
                holder.txtAdmin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return participants != null ? participants.size() : 0;
    }

    public class BuddyHolder extends RecyclerView.ViewHolder {
        ImageView imgLabel;
        TextView txtValue;
        TextView txtAdmin;
        LinearLayout linParent;
        public BuddyHolder(View itemView) {
            super(itemView);
            imgLabel = (ImageView) itemView.findViewById(R.id.imgLabel);
            txtValue = (TextView) itemView.findViewById(R.id.txtValue);
            txtAdmin = (TextView) itemView.findViewById(R.id.txtAdmin);
            linParent = (LinearLayout) itemView.findViewById(R.id.linParent);
        }
    }
}
