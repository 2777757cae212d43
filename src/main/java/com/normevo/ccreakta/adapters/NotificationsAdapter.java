/*
 * Shows a list of notification settings in which each entry is either a section heading (type 1)
 * or a labelled switch (type 2), both drawn from one row layout by hiding the part not in use.
 * Switch rows set the NotificationSettings item as the tag of both the row and the switch and send
 * taps to the single listener given to the constructor, so that listener reads the item from
 * whichever view was tapped. Exceptions while binding are caught and logged.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.notifications.NotificationSettings;
import com.normevo.ccreakta.utils.Utilities;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.SettingsHolder> {
    private List<NotificationSettings> settingsListItem;
    private Context mContext;
    View.OnClickListener listener;

    public NotificationsAdapter(Context mContext, List<NotificationSettings> settingsListItem, View.OnClickListener listener) {
        this.settingsListItem = settingsListItem;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (settingsListItem != null) {
            return settingsListItem.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(SettingsHolder holder, final int position) {
        // Set values to views
        try {
            final NotificationSettings listItem = settingsListItem.get(position);
            if (null != listItem) {
                // Rows are recycled, so each branch sets the visibility of both containers; an
                // entry of any other type keeps whatever the row showed last.
                if (listItem.getType() == 2) {
                    holder.linParentNotifications.setVisibility(View.GONE);
                    holder.linParentSwitches.setVisibility(View.VISIBLE);
                    // The label is padded with four leading spaces as part of the switch's own
                    // text.
                    holder.switchNotifications.setText("    " + listItem.getLabel());
                    holder.linParentSwitches.setTag(listItem);
                    holder.linParentSwitches.setOnClickListener(listener);
                    holder.switchNotifications.setTag(listItem);
                    holder.switchNotifications.setOnClickListener(listener);
                    // The checked state is set on every bind so a recycled switch never keeps the
                    // previous item's state.
                    if (listItem.isStatus()) {
                        holder.switchNotifications.setChecked(true);
                    } else {
                        holder.switchNotifications.setChecked(false);
                    }
                    BaseApplication.themeManager.applyBackgroundFontColor(holder.switchNotifications);
                    BaseApplication.themeManager.applyB1TextStyle(holder.switchNotifications);
                } else if (listItem.getType() == 1) {
                    holder.linParentSwitches.setVisibility(View.GONE);
                    holder.linParentNotifications.setVisibility(View.VISIBLE);
                    holder.txtSectionName.setVisibility(View.VISIBLE);
                    holder.txtSectionName.setText(listItem.getLabel());
                    BaseApplication.themeManager.applyH2TextStyle(holder.txtSectionName);
                    BaseApplication.themeManager.applyPrimaryFontColor(holder.txtSectionName);
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public SettingsHolder onCreateViewHolder(ViewGroup parent,
                                             final int viewType) {
        View SettingsView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_notification_settings, parent, false);
        SettingsHolder notificationButton = new SettingsHolder(SettingsView);
        return notificationButton;
    }

    public class SettingsHolder extends RecyclerView.ViewHolder {

        Switch switchNotifications;
        View viewDivider;
        LinearLayout linParentNotifications, linParentSwitches;
        AnyTextView txtSectionName;

        /**
         * Finds the row's views once; the heading and switch layouts both live in the one inflated
         * item, and binding picks which one is visible.
         */
        public SettingsHolder(View itemView) {
            super(itemView);
            switchNotifications = (Switch) itemView
                    .findViewById(R.id.switchNotifications);
            linParentNotifications = itemView
                    .findViewById(R.id.linParentNotifications);
            linParentSwitches = itemView
                    .findViewById(R.id.linParentSwitches);
            viewDivider = itemView.findViewById(R.id.viewDivider);
            txtSectionName = itemView.findViewById(R.id.txtSectionName);
        }
    }

}
