/*
 * Lists buddy groups by display name in a RecyclerView. Each row's container carries its
 * BuddyGroup as the view tag and uses the click listener passed in, so the caller reads the tag to
 * know which group was tapped.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.buddy.BuddyGroup;

import java.util.ArrayList;

public class GroupsBuddyAdapter extends RecyclerView.Adapter<GroupsBuddyAdapter.GroupsHolder> {

    ArrayList<BuddyGroup> mData;
    private final Context context;
    private final View.OnClickListener onClickListener;

    public GroupsBuddyAdapter(ArrayList<BuddyGroup> mData, Context context, View.OnClickListener onClickListener) {
        this.context = context;
        // The list reference is kept as given, so callers change rows by editing this list and
        // notifying the adapter.
        this.mData = mData;
        this.onClickListener = onClickListener;
    }

    @Override
    public GroupsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_groups_buddies, parent, false);

        GroupsHolder viewHolder = new GroupsHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GroupsHolder holder, int position) {


        BuddyGroup groupItem = mData.get(position);

        holder.txtLbl.setText(groupItem.getDisplayName());
        // Tagging the container with the group lets one shared listener serve every row.
        holder.linParentContainer.setTag(groupItem);
        holder.linParentContainer.setOnClickListener(onClickListener);

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public BuddyGroup getItem(int position) {
        // Returns null when the list itself is null; an out-of-range position still throws from
        // the list lookup.
        return mData == null ? null : mData.get(position);
    }

    public class GroupsHolder extends RecyclerView.ViewHolder {
        TextView txtLbl;
        LinearLayout linParentContainer;

        public GroupsHolder(View itemView) {
            super(itemView);
            txtLbl = (TextView) itemView.findViewById(R.id.txtLbl);
            linParentContainer = (LinearLayout) itemView.findViewById(R.id.linParentContainer);
        }
    }
}
