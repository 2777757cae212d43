/*
 * Builds the share-to-chat picker list from a mixed list of groups, friends and section headers.
 * getItemViewType picks a holder type from each entry's runtime class, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder sends the entry to that holder's bind. Group and
 * friend rows put the entry on both the row and its tick icon and share one click listener, so the
 * caller toggles selection and rebinds to swap the checked/unchecked image. The adapter also
 * passes itself as the image-load callback for group pictures: onReceived then refreshes just that
 * row.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.HeadResponse;
import com.normevo.ccreakta.model.chat.SocketResponseObj;
import com.normevo.ccreakta.model.member.ChatConfigurations;
import com.normevo.ccreakta.utils.RoundedTransform;
import com.normevo.ccreakta.utils.Utilities;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import java.util.List;

public class ShareChatAdapter extends RecyclerView.Adapter implements OnReceivedCallBack {

    /**
     * View type ids; getItemViewType, onCreateViewHolder and onBindViewHolder must all agree on
     * these three values.
     */
    private static final int VIEW_TYPE_RESPONSE_FRIEND = 2;
    private static final int VIEW_TYPE_RESPONSE_GROUP = 1;
    private static final int VIEW_TYPE_HEADER=3;
    private Context mContext;
    View.OnLongClickListener longClickListener;
    private List<SocketResponseObj> friendsGroupsList;
    private final View.OnClickListener listener;
    private final RoundedTransform roundedTransform;
    private final TransferUtility transferUtility;
    /**
     * Supplies the storage bucket name that group picture loads need.
     */
    private final ChatConfigurations chatConfigurations;
    /**
     * Tick images for friend rows only; group rows use fixed tick resources instead.
     */
    private final Drawable drawableChecked;
    private final Drawable drawableUnChecked;

    public ShareChatAdapter(Context mContext, List<SocketResponseObj> friendsGroupsList, View.OnClickListener listener, ChatConfigurations chatConfigurations,
                            TransferUtility transferUtility, Drawable drawableChecked, Drawable drawableUnChecked) {
        this.mContext = mContext;
        this.friendsGroupsList = friendsGroupsList;
        this.listener = listener;
        this.transferUtility = transferUtility;
        this.chatConfigurations = chatConfigurations;
        // Corner radius 50 and border width 3, with the border in the theme divider color.
        roundedTransform = new RoundedTransform(50, 3, BaseApplication.theme.getPalette().getDividerColor().getColorCode());
        BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(mContext, R.drawable.ic_group_avatar), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        this.drawableChecked = drawableChecked;
        this.drawableUnChecked = drawableUnChecked;
    }

    @Override
    public int getItemCount() {
        // friendsGroupsList must be non-null; unlike the other adapters here, this count has no
        // null guard.
        return friendsGroupsList.size();
    }

    private class GroupHolder extends RecyclerView.ViewHolder {
        RelativeLayout linRoot;
        ImageView profilePicture;
        ImageView imgStatus, imgArrowRight;
        TextView txtName;
        TextView txtTime;
        TextView txtLastMessage;

        public GroupHolder(View view) {
            super(view);
            linRoot = view.findViewById(R.id.linRoot);
            profilePicture = view.findViewById(R.id.profilePicture);
            imgStatus = view.findViewById(R.id.imgStatus);
            imgArrowRight = view.findViewById(R.id.imgArrowRight);
            txtName = view.findViewById(R.id.txtName);
            txtTime = view.findViewById(R.id.txtTime);
            txtLastMessage = view.findViewById(R.id.txtLastMessage);
        }

        /**
         * position is the adapter position, so headers count toward the row striping below.
         */
        void bind(SocketResponseObj object, int position) {
            try {
                // A non-group entry throws ClassCastException here; it is caught below and logged,
                // leaving the row as it was.
                GroupResponse group = (GroupResponse) object;
                if (group != null) {

                    // Alternates row shading by position parity: position 3 gets the grey
                    // background, position 4 the white one.
                    if (position % 2 == 1) {
                        linRoot.setBackgroundColor(Color.parseColor("#eeeeee"));
                    } else {
                        linRoot.setBackgroundColor(Color.parseColor("#ffffff"));
                    }

                    imgStatus.setVisibility(View.VISIBLE);
                    txtName.setText(group.getGroupName());
                    // With no picture, the image view is reset to the group placeholder.
                    if (group.getGroupPicture() != null && !group.getGroupPicture().isEmpty()){
                        // Passes this adapter and the row position, so when the picture arrives,
                        // onReceived redraws only this row.
                        Utilities.displayImageChatGroup(mContext, group.getGroupPicture(), profilePicture, transferUtility, ShareChatAdapter.this, position, R.drawable.ic_group, new RoundedCornersTransformation(20, 2), chatConfigurations.getBucketName());
                    } else {
                        profilePicture.setImageResource(R.drawable.ic_group);
                    }

                    imgStatus.setVisibility(View.GONE);
                    txtLastMessage.setVisibility(View.GONE);
                    txtTime.setVisibility(View.GONE);
                    // The tag on both the row and the tick lets one listener recover the group,
                    // whichever of the two views is tapped.
                    linRoot.setTag(object);
                    imgArrowRight.setTag(object);
                    linRoot.setOnClickListener(listener);
                    imgArrowRight.setOnClickListener(listener);
                    // Set on every bind so a recycled holder never keeps the tick state of its
                    // previous group.
                    if(group.isSelected()){
                        imgArrowRight.setImageResource(R.drawable.ic_tick_checked);
                    }else{
                        imgArrowRight.setImageResource(R.drawable.ic_tick_un_checked);
                    }

                    BaseApplication.themeManager.applyCustomFontColor(txtLastMessage, "#989898");
                    BaseApplication.themeManager.applyH2TextStyle(txtName);
                    BaseApplication.themeManager.applyCustomFontColor(txtName, "#323C47");
                    BaseApplication.themeManager.applyCustomFontColor(txtTime, "#989898");
                }
            } catch (Exception ex) {
                // Any failure during binding is only logged, so a bad entry shows a partly bound
                // row instead of crashing the list.
                Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
            }
        }
    }

    private class ResponseHolder extends RecyclerView.ViewHolder {
        RelativeLayout linRoot;
        ImageView profilePicture;
        ImageView imgStatus, imgArrowRight;
        TextView txtName;
        TextView txtTime;
        TextView txtLastMessage;

        public ResponseHolder(View view) {
            super(view);
            linRoot = view.findViewById(R.id.linRoot);
            profilePicture = view.findViewById(R.id.profilePicture);
            imgStatus = view.findViewById(R.id.imgStatus);
            imgArrowRight = view.findViewById(R.id.imgArrowRight);
            txtName = view.findViewById(R.id.txtName);
            txtTime = view.findViewById(R.id.txtTime);
            txtLastMessage = view.findViewById(R.id.txtLastMessage);
        }

        /**
         * Unlike group rows, friend rows set no background color, so they have no striping.
         */
        void bind(SocketResponseObj object, int position) {
            try {
                BuddyResponse buddy = (BuddyResponse) object;
                if (buddy != null) {
                    imgStatus.setVisibility(View.GONE);
                    txtName.setText(buddy.getName());
                    // With no image info, the placeholder is shown.
                    if (buddy.getPicture() != null && buddy.getPicture().getImageInfo() != null)
                        Utilities.displayImage(mContext, buddy.getPicture().getImageInfo(), profilePicture, R.drawable.image_placeholder);
                    else
                        profilePicture.setImageResource(R.drawable.image_placeholder);
                    txtLastMessage.setVisibility(View.GONE);
                    txtTime.setVisibility(View.GONE);
                    linRoot.setTag(object);
                    imgArrowRight.setTag(object);
                    linRoot.setOnClickListener(listener);
                    imgArrowRight.setOnClickListener(listener);
                    // Uses the drawables passed to the constructor, so the caller controls the
                    // tick look for friends.
                    if(buddy.isSelected()){
                        imgArrowRight.setImageDrawable(drawableChecked);
                    }else{
                        imgArrowRight.setImageDrawable(drawableUnChecked);
                    }
                    BaseApplication.themeManager.applyCustomFontColor(txtLastMessage, "#989898");
                    BaseApplication.themeManager.applyH2TextStyle(txtName);
                    BaseApplication.themeManager.applyCustomFontColor(txtName, "#323C47");
                    BaseApplication.themeManager.applyCustomFontColor(txtTime, "#989898");
                }
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
            }
        }
    }

    private class HeaderHolder extends RecyclerView.ViewHolder{
        LinearLayout linTopOneH1;
        AnyTextView lblRecent;

        HeaderHolder(View view) {
            super(view);
            linTopOneH1 = view.findViewById(R.id.linTopOneH1);
            lblRecent = view.findViewById(R.id.lblRecent);
        }

        /**
         * Any entry that is neither a group nor a friend lands here and must be a HeadResponse;
         * otherwise the cast fails and the error is only logged.
         */
        void bind(SocketResponseObj object, int position) {
            try {
                HeadResponse head = (HeadResponse) object;
                if (head != null) {
                    lblRecent.setText(head.getName());
                    // Left-aligned and vertically centered, whatever gravity the layout sets.
                    lblRecent.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                    BaseApplication.themeManager.applyH2TextStyle(lblRecent);
                    BaseApplication.themeManager.applyBoldStyle(lblRecent);
                    BaseApplication.themeManager.applySecondaryFontColor(lblRecent);
                    BaseApplication.themeManager.applySecondaryColor(linTopOneH1);
                }
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Class checks run in order: group first, then friend, and everything else, including
        // null, is treated as a header.
        SocketResponseObj object = friendsGroupsList.get(position);
        if (object instanceof GroupResponse) {
            return ShareChatAdapter.VIEW_TYPE_RESPONSE_GROUP;
        } else if (object instanceof BuddyResponse) {
            return ShareChatAdapter.VIEW_TYPE_RESPONSE_FRIEND;
        }else{
            return ShareChatAdapter.VIEW_TYPE_HEADER;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SocketResponseObj object = friendsGroupsList.get(position);
        // Reads the type stored on the holder rather than recomputing it, so the cast always
        // matches the holder that onCreateViewHolder built.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case VIEW_TYPE_RESPONSE_GROUP:
                GroupHolder groupHolder = (GroupHolder) holder;
                groupHolder.bind(object, position);
                break;
            case VIEW_TYPE_RESPONSE_FRIEND:
                ResponseHolder responseHolder = (ResponseHolder) holder;
                responseHolder.bind(object, position);
                break;
            case VIEW_TYPE_HEADER:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.bind(object, position);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type outside the three ids, which getItemViewType never returns.
        RecyclerView.ViewHolder vh = null;
        if (viewType == ShareChatAdapter.VIEW_TYPE_RESPONSE_FRIEND) {
            // Friends and groups share the member row layout and differ only in their holder class
            // and bind logic.
            View messageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_members, parent, false);
            vh = new ResponseHolder(messageView);
        } else if (viewType == ShareChatAdapter.VIEW_TYPE_RESPONSE_GROUP) {
            View messageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_members, parent, false);
            vh = new GroupHolder(messageView);
        }else if (viewType == ShareChatAdapter.VIEW_TYPE_HEADER) {
            View messageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recent_heading_x1, parent, false);
            vh = new HeaderHolder(messageView);
        }
        return vh;
    }

    @Override
    public void onReceived(Object object, int position) {
        try {
            // A failure, such as a position that is no longer valid, is logged and not rethrown.
            notifyItemChanged(position);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

}
