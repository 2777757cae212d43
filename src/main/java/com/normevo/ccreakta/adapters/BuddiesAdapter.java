/*
 * Shows chat buddies as rows with a name, a picture, an online-status dot and a themed arrow, with
 * alternate rows striped grey and white. addAll and clear both change the adapter's list in place
 * and then notify RecyclerView. Each row's root carries its BuddyResponse as a tag and passes taps
 * and long presses to the listeners supplied by the caller, which read the tag to identify the
 * buddy. The last-message and time views exist in the row layout but are hidden on every bind.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.member.ChatConfigurations;
import com.normevo.ccreakta.utils.RoundedTransform;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class BuddiesAdapter extends RecyclerView.Adapter<BuddiesAdapter.BuddisChatHolder> {
    /**
     * Starts empty but is replaced by the constructor's list, so addAll and clear also change the
     * caller's list.
     */
    private List<BuddyResponse> buddiesList = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;

    private final ChatConfigurations chatConfigurations;
    private RoundedTransform roundedTransform;
    View.OnLongClickListener longClickListener;

    public BuddiesAdapter(Context mContext, List<BuddyResponse> buddiesList, View.OnClickListener listener, View.OnLongClickListener longClickListener, ChatConfigurations chatConfigurations) {
        this.buddiesList = buddiesList;
        this.mContext = mContext;
        this.listener = listener;
        this.longClickListener = longClickListener;
        this.chatConfigurations = chatConfigurations;
        // Built once per adapter using the theme's divider color.
        roundedTransform = new RoundedTransform(50, 3, BaseApplication.theme.getPalette().getDividerColor().getColorCode());
        Drawable drawable = Utilities.getDrawableForViews(mContext, R.drawable.ic_group_avatar);
        drawable = BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    public void addAll(ArrayList<BuddyResponse> buddiesList) {
        try {
            // A null or empty argument clears the list instead of being ignored, so passing
            // nothing empties the display. Notification happens in both cases.
            if (buddiesList != null && !buddiesList.isEmpty()) {
                this.buddiesList.clear();
                this.buddiesList.addAll(buddiesList);
            } else {
                this.buddiesList.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Checks for null before clearing but always notifies, so RecyclerView rereads the count;
     * getItemCount reports zero for a null list.
     */
    public void clear() {
        try {
            if (buddiesList != null) {
                this.buddiesList.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return buddiesList != null ? buddiesList.size() : 0;
    }

    @Override
    public void onBindViewHolder(BuddisChatHolder holder, int position) {
        final BuddyResponse buddy = buddiesList.get(position);
        if (buddy != null) {
            try {
                // Odd positions get light grey and even ones white, e.g. position 0 white, 1 grey,
                // 2 white. Both branches set a color, so a recycled row never keeps the wrong
                // stripe.
                if (position % 2 == 1) {
                    holder.linRoot.setBackgroundColor(Color.parseColor("#eeeeee"));
                } else {
                    holder.linRoot.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                // Reset to visible on each bind because the holder may be reused.
                holder.imgStatus.setVisibility(View.VISIBLE);
                holder.txtName.setText(buddy.getName());
                // If there is no picture, the placeholder is shown instead.
                if (buddy.getPicture() != null && buddy.getPicture().getImageInfo() != null) {
                    Utilities.displayImage(mContext, buddy.getPicture().getImageInfo(), holder.profilePicture, R.drawable.image_placeholder);
                } else {
                    holder.profilePicture.setImageResource(R.drawable.image_placeholder);
                }
                // Green only when the buddy is online and neither side has blocked the other. Any
                // block shows grey, even for an online buddy.
                if (buddy.isOnline() && !buddy.isYouBlockedBuddy() && !buddy.isBuddyBlockedYou()) {
                    holder.imgStatus.setImageResource(R.drawable.ic_circle_green);
                } else {
                    holder.imgStatus.setImageResource(R.drawable.ic_circle_grey);
                }
                BaseApplication.themeManager.applyIconsColorFilter(holder.imgArrowRight, BaseApplication.theme.getAccentColor());
                // Hidden on every bind, so these views never show in this list even though their
                // colors are still set below.
                holder.txtLastMessage.setVisibility(View.GONE);
                holder.txtTime.setVisibility(View.GONE);
                // The buddy goes on the root as a tag so both the click and long-click listeners
                // can find it.
                holder.linRoot.setTag(buddy);
                holder.linRoot.setOnClickListener(listener);
                holder.linRoot.setOnLongClickListener(longClickListener);
                BaseApplication.themeManager.applyCustomFontColor(holder.txtLastMessage, "#989898");
                BaseApplication.themeManager.applyH2TextStyle(holder.txtName);
                BaseApplication.themeManager.applyCustomFontColor(holder.txtName, "#323C47");
                BaseApplication.themeManager.applyCustomFontColor(holder.txtTime, "#989898");
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    @Override
    public BuddisChatHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so layout_ attributes on the row's root are not applied;
        // RecyclerView supplies default layout params instead.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_chat_members, null);
        return new BuddisChatHolder(v);
    }

    /**
     * Finds every view of a chat-member row once per holder so binding only sets content.
     */
    public class BuddisChatHolder extends RecyclerView.ViewHolder {
        RelativeLayout linRoot;
        ImageView profilePicture;
        ImageView imgStatus;
        ImageView imgArrowRight;
        TextView txtName;
        TextView txtTime;
        TextView txtLastMessage;

        public BuddisChatHolder(View itemView) {
            super(itemView);
            linRoot = itemView.findViewById(R.id.linRoot);
            profilePicture = itemView.findViewById(R.id.profilePicture);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            imgArrowRight = itemView.findViewById(R.id.imgArrowRight);
            txtName = itemView.findViewById(R.id.txtName);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtLastMessage = itemView.findViewById(R.id.txtLastMessage);
        }
    }
}
