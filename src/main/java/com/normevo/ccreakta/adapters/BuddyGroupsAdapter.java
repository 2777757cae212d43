/*
 * Shows a mixed list of BuddyGroup and MemberBuddy objects in a RecyclerView, one row per item
 * with an image, a name and a mic icon. Each item is turned into a BuddyGroupsInfo by its own
 * convertToDisplayable before binding. The row's linParent carries the raw item as its tag, so the
 * shared click listener can tell which entry was tapped. The constructor keeps the caller's list
 * itself, so addAll changes the same list the caller holds, and addAll's notifyDataSetChanged
 * redraws every row.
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
import com.normevo.ccreakta.dao.buddy.BuddyGroup;
import com.normevo.ccreakta.dao.buddy.BuddyGroupsInfo;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BuddyGroupsAdapter extends RecyclerView.Adapter<BuddyGroupsAdapter.BuddyHolder> {


    /**
     * Scratch fields overwritten on every bind; they hold only the last bound item, not per-row
     * state.
     */
    BuddyGroupsInfo buddyGroupsInfo;
    MemberBuddy memberBuddy;
    BuddyGroup buddyGroup;

    private List<Object> buddyGroups = new ArrayList<>();

    private Context mContext;

    View.OnClickListener listener;

    /**
     * The given list replaces the empty default list by reference, not as a copy; getItemCount
     * treats a null list as zero rows.
     */
    public BuddyGroupsAdapter(Context mContext,List<Object> buddyList,View.OnClickListener listener) {
        buddyGroups = buddyList;
        this.mContext = mContext;
        this.listener = listener;
    }


    /**
     * Appends the given items, or clears the list when none are given.
     *
     * @param buddyList The items to append; null or empty clears the list.
     */
    public void addAll(ArrayList<Object> buddyList) {

        // An empty batch resets the display instead of being ignored: after 5 items, addAll with
        // an empty list leaves 0 rows.
        if (buddyList == null || buddyList.isEmpty()) {
            buddyGroups.clear();
        }else{
            buddyGroups.addAll(buddyList);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return buddyGroups != null ? buddyGroups.size() : 0;
    }

    @Override
    public void onBindViewHolder(BuddyHolder viewHolder, int position) {


        // Any item that is not a BuddyGroup is cast to MemberBuddy, so the list must hold only
        // these two types or the cast throws ClassCastException.
        Object object = buddyGroups.get(position);

        if(object instanceof BuddyGroup){

            viewHolder.imgMic.setVisibility(View.VISIBLE);
            buddyGroup = (BuddyGroup) object;
            buddyGroupsInfo = buddyGroup.convertToDisplayable();

            // Only a mute status of exactly 1 shows the muted icon; every other value, such as 0
            // or 2, shows the volume-up icon.
            if(buddyGroup.getMuteStatus()==1){
                viewHolder.imgMic.setImageResource(R.drawable.ic_volume_mute_white_24dp);
            }else{
                viewHolder.imgMic.setImageResource(R.drawable.ic_volume_up_white_24dp);
            }

            BaseApplication.themeManager.applyIconsColorFilter(viewHolder.imgMic, BaseApplication.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        }else {
            memberBuddy = (MemberBuddy) object;
            buddyGroupsInfo = memberBuddy.convertToDisplayable();
            viewHolder.imgMic.setVisibility(View.VISIBLE);

            if(memberBuddy.getParticipantMuteStatus()==1){
                viewHolder.imgMic.setImageResource(R.drawable.ic_volume_mute_white_24dp);
            }else{
                viewHolder.imgMic.setImageResource(R.drawable.ic_volume_up_white_24dp);
            }
        }

        // With no image, imgLabel is cleared so the recycled view does not keep the previous
        // image.
        if(buddyGroupsInfo.getImage()!=null){
            Utilities.displayImage(mContext, buddyGroupsInfo.getImage().getImageInfo(), viewHolder.imgLabel);
        }else{
            viewHolder.imgLabel.setImageDrawable(null);
        }

        viewHolder.txtValue.setText(buddyGroupsInfo.getName());

        // The tag is the original BuddyGroup or MemberBuddy, not the BuddyGroupsInfo, so the
        // listener gets it back from the clicked view with getTag.
        viewHolder.linParent.setTag(object);
        viewHolder.linParent.setOnClickListener(listener);

        // After either branch, the mic icon is tinted with the theme's secondary font colour.
        BaseApplication.themeManager.applyIconsColorFilter(viewHolder.imgMic, BaseApplication.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
    }

    @Override
    public BuddyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent, the inflated root does not get layout parameters from the XML.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_groups_buddies, null);
        BuddyHolder viewHolder = new BuddyHolder(view);
        return viewHolder;
    }


    /**
     * Looks up the row's four views once, so binding does not repeat findViewById.
     */
    public class BuddyHolder extends RecyclerView.ViewHolder {
        ImageView imgLabel;
        ImageView imgMic;
        TextView txtValue;

        LinearLayout linParent;

        public BuddyHolder(View view) {
            super(view);

            imgLabel = (ImageView) view.findViewById(R.id.imgLabel);
            imgMic = (ImageView) view.findViewById(R.id.imgMic);
            txtValue = (TextView)view.findViewById(R.id.txtValue);
            linParent = (LinearLayout)view.findViewById(R.id.linParent);
        }
    }

}
