/*
 * Lists group-search results in a RecyclerView, where each entry is either a section header or a
 * member row with a name, an avatar and a tick box. For clickable members, the tick box and the
 * row body both carry the member object as their tag and share the one click listener passed in.
 * The caller can then flip the checked state and redraw through addAll or clear. Each bind shows
 * one of the two sub-layouts and hides the other, so a recycled view shows only the part that fits
 * its entry.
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
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.chat.GroupSearching;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class AddGroupsAdapter extends RecyclerView.Adapter<AddGroupsAdapter.BuddisChatHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so both share the same
     * contents. If null is passed, getItemCount returns 0 and addAll only logs the resulting
     * NullPointerException.
     */
    private List<GroupSearching> groupSearchings = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;


    public AddGroupsAdapter(final Context context, List<GroupSearching> groupSearchings, View.OnClickListener listener) {
        this.groupSearchings = groupSearchings;
        this.mContext = context;
        this.listener = listener;
        BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(context, R.drawable.ic_group_avatar), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }


    /**
     * A null or empty response empties the list, and any other response replaces its contents. In
     * every case the whole list is redrawn.
     */
    public void addAll(ArrayList<GroupSearching> response) {
        try {
            if (response != null && !response.isEmpty()) {
                groupSearchings.clear();
                groupSearchings.addAll(response);

            } else {
                groupSearchings.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }


    /**
     * Works even when the list is null, and still notifies so the view empties.
     */
    public void clear() {
        try {
            if (groupSearchings != null) {
                groupSearchings.clear();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public BuddisChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_searching, parent, false);
        return new BuddisChatHolder(rootView);
    }

    @Override
    public void onBindViewHolder(BuddisChatHolder holder, int position) {
        GroupSearching buddyData = groupSearchings.get(position);
        // A null entry still counts in getItemCount but binds nothing, so its recycled view keeps
        // whatever it last showed.
        if (buddyData != null) {
            try {
                if (buddyData.isSection()) {
                    holder.linContent.setVisibility(View.GONE);
                    holder.linHeader.setVisibility(View.VISIBLE);
                    holder.txtSectionName.setText(buddyData.getSectionName() != null ? buddyData.getSectionName() : "");
                    BaseApplication.themeManager.applySecondaryColor(holder.linHeader);
                    BaseApplication.themeManager.applySecondaryFontColor(holder.txtSectionName);
                } else {
                    holder.linContent.setVisibility(View.VISIBLE);
                    holder.linHeader.setVisibility(View.GONE);
                    holder.txtName.setText(buddyData.getMemberBuddy().getName());
                    if (buddyData.getMemberBuddy().isChecked()) {
                        holder.imgCheckBox.setImageResource(R.drawable.ic_tick_checked);
                    } else {
                        holder.imgCheckBox.setImageResource(R.drawable.ic_tick_un_checked);
                    }
                    holder.imgCheckBox.setTag(buddyData.getMemberBuddy());
                    holder.linContent.setTag(buddyData.getMemberBuddy());
                    // Non-clickable members get their listeners cleared on purpose, because a
                    // recycled view may still hold the listener from a clickable row.
                    if (buddyData.getMemberBuddy().isClickable()) {
                        holder.imgCheckBox.setOnClickListener(listener);
                        holder.linContent.setOnClickListener(listener);
                    } else {
                        holder.imgCheckBox.setOnClickListener(null);
                        holder.linContent.setOnClickListener(null);
                    }
                    // With no picture, Picasso loads the placeholder into the view, so a recycled
                    // row does not keep the previous member's avatar.
                    if (buddyData.getMemberBuddy().getPicture() != null && buddyData.getMemberBuddy().getPicture().getImageInfo() != null) {
                        Utilities.displayImage(mContext, buddyData.getMemberBuddy().getPicture().getImageInfo(), holder.imgViewBuddies, R.drawable.ic_chat_place_holder);
                    } else {
                        RequestCreator creator = Utilities.picasso(mContext).load(R.drawable.ic_chat_place_holder);
                        creator.placeholder(R.drawable.ic_chat_place_holder);
                        creator.into(holder.imgViewBuddies);
                    }
                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

            }


        }
    }


    @Override
    public int getItemCount() {
        if (groupSearchings != null) {
            return groupSearchings.size();
        } else {
            return 0;
        }
    }

    /**
     * Caches the views of list_item_group_searching. Every id must exist there, or a bind throws
     * and is logged.
     */
    public class BuddisChatHolder extends RecyclerView.ViewHolder {
        LinearLayout linContent, linHeader;
        ImageView imgViewBuddies, imgCheckBox;
        TextView txtName, txtSectionName;

        public BuddisChatHolder(View view) {
            super(view);
            linContent = view.findViewById(R.id.linContent);
            linHeader = view.findViewById(R.id.linHeader);
            imgViewBuddies = view.findViewById(R.id.imgViewBuddies);
            imgCheckBox = view.findViewById(R.id.imgCheckBox);
            txtName = view.findViewById(R.id.txtName);
            txtSectionName = view.findViewById(R.id.txtSectionName);
        }


    }


}
