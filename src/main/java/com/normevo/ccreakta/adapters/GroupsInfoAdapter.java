/*
 * Lists chat groups as a name next to a circular group image in a RecyclerView. Images are loaded
 * through a shared utility that receives this adapter as its OnReceivedCallBack along with the row
 * position, and onReceived then refreshes only that row. addAll and clear change the caller's list
 * in place and redraw all rows. The group name view carries its GroupResponse as the tag and sends
 * taps to the caller's listener. A helper applies a background drawable and text color to a
 * TextView, choosing the background call by platform version.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.utils.CircleTransform;
import com.normevo.ccreakta.utils.Utilities;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

public class GroupsInfoAdapter extends RecyclerView.Adapter<GroupsInfoAdapter.BuddisChatHolder> implements OnReceivedCallBack {


    private List<GroupResponse> groupsList = new ArrayList<>();
    private Context mContext;
    private final String nskey;
    private final String bucketName;
    private final TransferUtility transferUtility;
    View.OnClickListener listener;
    private final CircleTransform roundedTransform;

    public GroupsInfoAdapter(Context mContext, List<GroupResponse> longMessageList, View.OnClickListener listener, String nskey, TransferUtility transferUtility, String bucketName) {

        // Stores the caller's list itself, so addAll and clear modify that same list.
        this.groupsList = longMessageList;
        this.mContext = mContext;
        this.listener = listener;
        roundedTransform = new CircleTransform();
        this.nskey = nskey;
        this.transferUtility = transferUtility;
        this.bucketName = bucketName;
    }

    /**
     * Null or empty results leave the list empty; otherwise old entries are removed before the new
     * ones are appended, then every row is redrawn and any exception is logged.
     */
    public void addAll(ArrayList<GroupResponse> results) {
        try {
            if (results == null || results.isEmpty()) {
                groupsList.clear();
            } else {
                groupsList.clear();
                groupsList.addAll(results);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Empties the list when one exists and redraws, logging instead of throwing on failure.
     */
    public void clear() {
        try {
            if (groupsList != null) {
                groupsList.clear();
            }
            notifyDataSetChanged();

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return groupsList != null ? groupsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(BuddisChatHolder holder, int position) {
        GroupResponse groupInfo = groupsList.get(position);
        // A null entry is skipped and its recycled row is left as it was.
        if (groupInfo != null) {
            try {
                holder.txtInfo.setText(groupInfo.getGroupName());
                // Only the name view is clickable, tagged with its group so the shared listener
                // can tell rows apart.
                holder.txtInfo.setTag(groupInfo);
                holder.txtInfo.setOnClickListener(listener);
                // The picture value is passed unchanged and shown cropped to a circle, with
                // ic_group as the fallback; passing this adapter and the position lets onReceived
                // refresh this row later.
                Utilities.displayImageChatGroup(mContext, groupInfo.getGroupPicture(), holder.imgGroup, transferUtility, this, position, R.drawable.ic_group, new CropCircleTransformation(), bucketName);
                BaseApplication.themeManager.applyCustomFontColor(holder.txtInfo, "#323C47");
            } catch (Exception e) {
                try {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                }
            }
        }
    }

    @Override
    public BuddisChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row does not take the RecyclerView's layout
        // parameters.
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_text_view_with_image, null);
        return new BuddisChatHolder(v1);
    }

    /**
     * Image callback target: rebinds just the given position, logging any failure.
     */
    @Override
    public void onReceived(Object object, int position) {
        try {
            notifyItemChanged(position);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public class BuddisChatHolder extends RecyclerView.ViewHolder {
        TextView txtInfo;
        ImageView imgGroup;


        public BuddisChatHolder(View v1) {
            super(v1);
            txtInfo = (TextView) v1.findViewById(R.id.txtInfo);
            imgGroup = (ImageView) v1.findViewById(R.id.imgGroup);
        }
    }


    /**
     * Sets the drawable as the background and the parsed color as the text color; a null view
     * makes this a no-op, and a color string Color.parseColor cannot read throws
     * IllegalArgumentException.
     */
    public void setBackgroundDrawable(TextView textView, Drawable drawable, String colorCode) {
        if (textView != null) {
            // Below Jelly Bean only the older setBackgroundDrawable exists; from Jelly Bean on,
            // setBackground is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                textView.setBackgroundDrawable(drawable);
            } else {
                textView.setBackground(drawable);
            }
            textView.setTextColor(Color.parseColor(colorCode));
        }
    }
}
