/*
 * Shows chat groups as rows with a picture, a name and a trailing arrow, in alternating grey and
 * white shading. Rows with a group picture load it through a shared utility that is given this
 * adapter as its OnReceivedCallBack together with the row position. When that callback reaches
 * onReceived, only that row is refreshed. addAll and clear replace or empty the list in place and
 * refresh every row. Each row carries its GroupResponse as the tag and forwards taps and long
 * presses to listeners supplied by the caller. Errors while binding or refreshing are logged
 * rather than thrown, so a failing row does not stop the list.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.Gson;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.utils.RoundedTransform;
import com.normevo.ccreakta.utils.Utilities;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class GroupsChatAdapter extends RecyclerView.Adapter<GroupsChatAdapter.RecentChatHolder> implements OnReceivedCallBack {

    private final TransferUtility transferUtility;
    private List<GroupResponse> groups = new ArrayList<>();
    private Context mContext;
    private final String nskey;
    private final String bucketName;
    private RoundedTransform roundedTransform;
    private String LABEL_YOU = "You:";
    Gson gson = new Gson();
    View.OnClickListener listener;
    View.OnLongClickListener longClickListener;

    /**
     * Keeps the caller's list rather than a copy, so addAll and clear below change that same list.
     */
    public GroupsChatAdapter(Context context, List<GroupResponse> list, View.OnClickListener onClickListener, View.OnLongClickListener longClickListener, String nskey, TransferUtility transferUtility, String bucketName) {
        this.groups = list;
        this.mContext = context;
        listener = onClickListener;
        this.nskey = nskey;
        this.longClickListener = longClickListener;
        this.transferUtility = transferUtility;
        // Rounded transform drawn with the theme's divider color, built once per adapter.
        roundedTransform = new RoundedTransform(50, 3, BaseApplication.theme.getPalette().getDividerColor().getColorCode());
        BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(context, R.drawable.ic_group_avatar), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        this.bucketName = bucketName;
    }

    /**
     * Replaces the contents in place: null or empty results just empty the list, otherwise the old
     * rows are dropped before the new ones are appended, and either way every row is redrawn.
     */
    public void addAll(ArrayList<GroupResponse> results) {
        try {
            if (results == null || results.isEmpty()) {
                groups.clear();
            } else {
                groups.clear();
                groups.addAll(results);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Empties the list if there is one, then redraws; any exception is logged instead of
     * propagating.
     */
    public void clear() {
        try {
            if (groups != null) {
                groups.clear();
            }
            notifyDataSetChanged();

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecentChatHolder holder, int position) {
        GroupResponse response = groups.get(position);

        if (response != null) {
            try {
                // Odd positions get grey and even positions white, e.g. position 3 gives 3 % 2 = 1
                // and is grey, position 4 is white.
                if (position % 2 == 1) {
                    holder.linRoot.setBackgroundColor(Color.parseColor("#eeeeee"));
                } else {
                    holder.linRoot.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                // A non-empty picture name is prefixed with the chat group file root and loaded
                // with rounded corners, falling back to the ic_group drawable; the adapter and
                // position are passed so a later onReceived call refreshes this row.
                if (response.getGroupPicture() != null && !response.getGroupPicture().isEmpty()) {
                    Utilities.displayImageChatGroup(mContext, com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_GROUP + response.getGroupPicture(), holder.profilePicture, transferUtility, this, position, R.drawable.ic_group, new RoundedCornersTransformation(20,2),bucketName);
                } else {
                    // With no picture, the default group icon is loaded directly so a recycled
                    // holder does not keep another group's image.
                    Utilities.picasso(mContext).load(R.drawable.ic_group).into(holder.profilePicture);
                }

                holder.txtName.setText(response.getGroupName());
                // Status icon, last message and time are hidden on every bind, so these rows show
                // only picture, name and arrow.
                holder.imgStatus.setVisibility(View.INVISIBLE);
                holder.txtLastMessage.setVisibility(View.GONE);
                holder.txtTime.setVisibility(View.GONE);
                BaseApplication.themeManager.applyIconsColorFilter(holder.imgArrowRight, BaseApplication.theme.getFontBackgroundColor());
                BaseApplication.themeManager.applyFontDisbledColor(holder.txtLastMessage);
                // The tag lets the shared click and long-click listeners find the GroupResponse
                // for the row that was touched.
                holder.linRoot.setTag(response);
                holder.linRoot.setOnClickListener(listener);
                holder.linRoot.setOnLongClickListener(longClickListener);

                // Fixed colors are applied after the theme calls, so they set the final text
                // colors here.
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
    public RecentChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row gets default layout parameters rather than the
        // RecyclerView's.
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_members, null);
        return new RecentChatHolder(v1);
    }

    /**
     * Called back with a row position after its image work; only that row is rebound, and a
     * failure is logged.
     */
    @Override
    public void onReceived(Object object, int position) {
        try {
            notifyItemChanged(position);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public class RecentChatHolder extends RecyclerView.ViewHolder {
        RelativeLayout linRoot;
        ImageView profilePicture;
        ImageView imgStatus;
        ImageView imgArrowRight;
        TextView txtName;
        TextView txtTime;
        TextView txtLastMessage;
        TextView txtCount;


        public RecentChatHolder(View v1) {
            super(v1);
            linRoot = (RelativeLayout) v1.findViewById(R.id.linRoot);
            profilePicture = (ImageView) v1.findViewById(R.id.profilePicture);
            imgStatus = (ImageView) v1.findViewById(R.id.imgStatus);
            imgArrowRight = (ImageView) v1.findViewById(R.id.imgArrowRight);
            txtName = (TextView) v1.findViewById(R.id.txtName);
            txtTime = (TextView) v1.findViewById(R.id.txtTime);
            txtLastMessage = (TextView) v1.findViewById(R.id.txtLastMessage);
            txtCount = (TextView) v1.findViewById(R.id.txtCount);

        }
    }

}
