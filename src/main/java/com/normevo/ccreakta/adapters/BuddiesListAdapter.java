/*
 * Lists the recipients of a chat group, each with a name, a circle-cropped picture loaded by
 * Picasso, and an admin button. The button's state depends on the recipient and the adapter's
 * admin flag. The creator's row always shows a disabled button. Other rows show an enabled
 * "Remove" button only while the flag is set, and hide it otherwise. addAdmin sets the flag and
 * refreshes every row. The row and the remove button both carry the GroupRecipient as tag and
 * share one click listener, which tells them apart by the view clicked.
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
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.chat.GroupRecipient;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

public class BuddiesListAdapter extends RecyclerView.Adapter<BuddiesListAdapter.BuddisChatHolder> {
    private List<GroupRecipient> buddiesList = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;
    /**
     * Compared with each recipient's id to find the creator's row.
     */
    private final int creatorId;

    public BuddiesListAdapter(Context mContext, List<GroupRecipient> buddiesList, View.OnClickListener listener, int creatorId) {
        this.buddiesList = buddiesList;
        this.mContext = mContext;
        this.listener = listener;
        this.creatorId = creatorId;
    }

    /**
     * A null or empty argument clears the list; notification follows in both cases.
     */
    public void addAll(ArrayList<GroupRecipient> buddiesList) {
        try {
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
     * Checks for null before clearing but always notifies so the displayed count is reread.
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
        final GroupRecipient recipient = buddiesList.get(position);
        if (recipient != null) {
            try {
                holder.txtName.setText(recipient.getRecipientName());
                // If a recipient has no picture, no URL is built and the placeholder is shown.
                String imageUrl = recipient.getRecipientPicture() != null
                        ? Utilities.getEncryptedImageUrl(recipient.getRecipientPicture().getImageInfo()) : null;
                // Each bind starts a new Picasso request into the same image view. Picasso cancels
                // any earlier request for that view, so a recycled row does not end up with the
                // previous recipient's picture.
                RequestCreator creator = Picasso.with(mContext).load(imageUrl);
                creator.placeholder(R.drawable.ic_chat_place_holder);
                creator.transform(new CropCircleTransformation());
                creator.into(holder.profilePicture);
                // The creator check comes first, so the creator's row shows a disabled button even
                // when the flag is set. That row never gets the Remove text, tag or listener from
                // the other branch.
                if (recipient.getRecipientId() == (creatorId)) {
                    holder.btnAdmin.setVisibility(View.VISIBLE);
                    holder.btnAdmin.setEnabled(false);
                } else {
                    // For example, with the flag set, recipient 7 in a group created by 3 gets an
                    // enabled Remove button tagged with that recipient; without the flag, the
                    // button is hidden.
                    if (isAdmin()) {
                        holder.btnAdmin.setVisibility(View.VISIBLE);
                        holder.btnAdmin.setEnabled(true);
                        holder.btnAdmin.setText("Remove");
                        holder.btnAdmin.setTag(recipient);
                        holder.btnAdmin.setOnClickListener(listener);
                    } else {
                        holder.btnAdmin.setVisibility(View.GONE);
                    }
                }
                // The row tag and listener point to the same recipient and listener as the Remove
                // button.
                holder.linParent.setTag(recipient);
                holder.linParent.setOnClickListener(listener);
                BaseApplication.themeManager.applyH2TextStyle(holder.txtName);
                BaseApplication.themeManager.applyCustomFontColor(holder.txtName, "#323C47");
                BaseApplication.themeManager.applyCustomFontColor(holder.btnAdmin, "#323C47");
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    @Override
    public BuddisChatHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so layout_ attributes on the row's root are not applied by
        // the inflater.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_groups_buddies, null);
        return new BuddisChatHolder(v);
    }


    /**
     * Defaults to false, so until setAdmin or addAdmin is called no row shows Remove.
     */
    private boolean isAdmin;

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * Does not refresh rows by itself; visible rows show the new state only after their next bind,
     * which addAdmin forces by notifying.
     */
    public void setAdmin(boolean admin) {
        this.isAdmin = admin;
    }

    public void addAdmin() {
        try {
            setAdmin(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Finds the row container, picture, name and admin button once per holder.
     */
    public class BuddisChatHolder extends RecyclerView.ViewHolder {
        LinearLayout linParent;
        ImageView profilePicture;
        TextView txtName;
        AnyButtonView btnAdmin;

        public BuddisChatHolder(View itemView) {
            super(itemView);
            linParent = itemView.findViewById(R.id.linParent);
            profilePicture = itemView.findViewById(R.id.profilePicture);
            txtName = itemView.findViewById(R.id.txtName);
            btnAdmin = itemView.findViewById(R.id.btnAdmin);
        }
    }
}
