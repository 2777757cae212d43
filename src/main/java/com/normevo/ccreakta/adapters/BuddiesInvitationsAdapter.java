/*
 * Lists pending invitations, each with the sender's name, picture and a description, plus accept
 * and reject buttons. A group id above zero marks a group invitation, whose description adds the
 * group name after a fixed prefix; any other id gets the friend-invitation text. Both buttons
 * share one click listener and carry the InvitationResponse as their tag. The listener therefore
 * tells them apart by the clicked view and finds the invitation through the tag. addAll and clear
 * work on the list given to the constructor.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.chat.InvitationResponse;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class BuddiesInvitationsAdapter extends RecyclerView.Adapter<BuddiesInvitationsAdapter.BuddyHolder> {
    private List<InvitationResponse> invitationList = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;
    /**
     * The group label ends with a space because the group name is appended straight after it, e.g.
     * a group named Golf gives "Wants you to join Golf".
     */
    final String LABEL_INVITATION = "Wants to be your friend";
    final String LABEL_INVITATION_GROUP = "Wants you to join ";

    public BuddiesInvitationsAdapter(Context mContext, List<InvitationResponse> invitationList, View.OnClickListener listener) {
        this.invitationList = invitationList;
        this.mContext = mContext;
        this.listener = listener;
    }

    /**
     * Null or empty input empties the list, and notification follows either way. There is no
     * exception handling here, so a failure reaches the caller.
     */
    public void addAll(ArrayList<InvitationResponse> invitationList) {
        if (invitationList != null && !invitationList.isEmpty()) {
            this.invitationList.clear();
            this.invitationList.addAll(invitationList);
        } else {
            this.invitationList.clear();
        }
        notifyDataSetChanged();
    }

    public void clear() {
        try {
            if (invitationList != null) {
                this.invitationList.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return invitationList != null ? invitationList.size() : 0;
    }

    @Override
    public void onBindViewHolder(BuddyHolder holder, int position) {
        final InvitationResponse invitationResponse = invitationList.get(position);
        if (invitationResponse != null) {
            // A group id above zero selects the group branch; zero or negative selects the friend
            // branch. For example, id 12 shows the group label with the name, and id 0 shows the
            // friend label.
            if (invitationResponse.getGroupId() > 0) {
                holder.txtName.setText(invitationResponse.getSenderName());
                // A missing sender picture clears the image instead of loading one.
                if (invitationResponse.getSenderPicture() != null) {
                    Utilities.displayImage(mContext, invitationResponse.getSenderPicture().getImageInfo(), holder.imgViewBuddies);
                } else {
                    holder.imgViewBuddies.setImageDrawable(null);
                }
                holder.txtDescription.setText(LABEL_INVITATION_GROUP + invitationResponse.getGroupName());
            } else {
                holder.txtName.setText(invitationResponse.getSenderName());
                if (invitationResponse.getSenderPicture() != null) {
                    Utilities.displayImage(mContext, invitationResponse.getSenderPicture().getImageInfo(), holder.imgViewBuddies);
                } else {
                    holder.imgViewBuddies.setImageDrawable(null);
                }
                holder.txtDescription.setText(LABEL_INVITATION);
            }
            // Hidden on every bind, so no invitation row shows a time.
            holder.txtTime.setVisibility(View.GONE);
            holder.btnAccept.setOnClickListener(listener);
            holder.btnReject.setOnClickListener(listener);
            // Both buttons get the same invitation as their tag, which is reset on every bind
            // because holders are reused.
            holder.btnAccept.setTag(invitationResponse);
            holder.btnReject.setTag(invitationResponse);
        }
        // Styles the accept button with the palette's accent, primary and divider colors. This
        // runs for every position, including one whose invitation is null.
        BaseApplication.themeManager.setButtonBackground(holder.btnAccept, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
    }

    @Override
    public BuddyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so layout_ attributes on the row's root are not applied by
        // the inflater.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_invitations, null);
        return new BuddyHolder(v);
    }

    /**
     * Finds the picture, texts and both buttons once per holder.
     */
    public class BuddyHolder extends RecyclerView.ViewHolder {
        ImageView imgViewBuddies;
        TextView txtName;
        TextView txtTime;
        TextView txtDescription;
        AnyButtonView btnAccept;
        AnyButtonView btnReject;

        public BuddyHolder(View itemView) {
            super(itemView);
            imgViewBuddies = itemView.findViewById(R.id.imgViewBuddies);
            txtName = itemView.findViewById(R.id.txtName);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            btnAccept = itemView.findViewById(R.id.btnAccept);
            btnReject = itemView.findViewById(R.id.btnReject);
        }
    }
}
