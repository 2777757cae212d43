/*
 * Shows a list of app settings in a RecyclerView, where each row is either a section header or a
 * labelled on/off switch chosen by the item's setting type. Each row view holds both layouts, and
 * binding shows one and hides the other. Switch rows carry their Settings object as the view tag
 * and share one click listener supplied by the caller, so the caller decides what a tap changes.
 * Header and switch styling comes from the application-wide theme manager on every bind.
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
import com.normevo.ccreakta.dao.settings.Settings;

import java.util.List;

public class GeneralSettingsAdapter extends RecyclerView.Adapter<GeneralSettingsAdapter.SettingsHolder> {

    private List<Settings> settingsListItem;
    private Context mContext;
    View.OnClickListener listener;

    public GeneralSettingsAdapter(Context mContext, List<Settings> arrayList,
                                  View.OnClickListener listener) {

        // Keeps the caller's list itself rather than a copy, so the caller must notify the adapter
        // after changing it.
        this.settingsListItem = arrayList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return settingsListItem != null ? settingsListItem.size() : 0;
    }

    @Override
    public void onBindViewHolder(SettingsHolder holder, int position) {
        Settings settingsListItem = this.settingsListItem.get(position);
        // A null entry is skipped, so its row keeps whatever the recycled holder last showed.
        if (settingsListItem != null) {
            // Setting type 1 marks a section header; every other type value is drawn as a switch
            // row.
            if (settingsListItem.getSettingType() == 1) {
                // Both visibilities are set on every bind because holders are recycled, and a
                // holder last used for a switch row may now be showing a header.
                holder.linParentSwitches.setVisibility(View.GONE);
                holder.linParentSection.setVisibility(View.VISIBLE);

                holder.txtSectionName.setText(settingsListItem.getSettingName());
                BaseApplication.themeManager.applyPrimaryFontColor(holder.txtSectionName);
                BaseApplication.themeManager.applyPrimaryColor(holder.linParentSection);

            } else {
                holder.linParentSection.setVisibility(View.GONE);
                holder.linParentSwitches.setVisibility(View.VISIBLE);
                holder.switchGeneralSettings.setText(" " + settingsListItem.getSettingName());

                // The Settings item is put in the tag of both the row and the switch, so the
                // shared listener can recover which setting was tapped whichever view received the
                // click.
                holder.linParentSwitches.setTag(settingsListItem);
                holder.linParentSwitches.setOnClickListener(listener);
                holder.switchGeneralSettings.setTag(settingsListItem);
                holder.switchGeneralSettings.setOnClickListener(listener);

                // Only a value of exactly 1 checks the switch; 0, 2 or any other value unchecks
                // it, and the unchecked case is set explicitly so a recycled switch does not keep
                // its old state.
                if (settingsListItem.getSettingValue() == 1) {
                    holder.switchGeneralSettings.setChecked(true);
                } else {
                    holder.switchGeneralSettings.setChecked(false);
                }
                BaseApplication.themeManager.applyB1TextStyle(holder.switchGeneralSettings);
                BaseApplication.themeManager.applyBackgroundFontColor(holder.txtSectionName);
                BaseApplication.themeManager.applyDividerColor(holder.viewDivider);
            }
        }
    }

    @Override
    public SettingsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // while leaving RecyclerView to attach it.
        View v1 = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_general_settings, parent, false);

        SettingsHolder viewHolder = new SettingsHolder(v1);
        return viewHolder;
    }

    public class SettingsHolder extends RecyclerView.ViewHolder {

        Switch switchGeneralSettings;
        LinearLayout linParentSwitches;
        LinearLayout linParentSection;
        AnyTextView txtSectionName;
        View viewDivider;

        public SettingsHolder(View itemView) {
            super(itemView);
            switchGeneralSettings = (Switch) itemView.findViewById(R.id.switchGeneralSettings);

            linParentSwitches = (LinearLayout) itemView.findViewById(R.id.linParentSwitches);
            linParentSection = (LinearLayout) itemView.findViewById(R.id.linParentSection);
            txtSectionName = (AnyTextView) itemView.findViewById(R.id.txtSectionName);
            viewDivider = itemView.findViewById(R.id.viewDivider);
        }
    }
}
