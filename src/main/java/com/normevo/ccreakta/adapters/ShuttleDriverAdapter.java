/*
 * Lists shuttles for a driver, mixing section header entries with one switch row per shuttle. Each
 * entry's isSection flag picks which of the two blocks in the shared row layout is visible. A
 * switch is shown on unless the shuttle's status is "Available", and is greyed out when the
 * shuttle is not enabled. Both the row and the switch carry the shuttle as their tag and share the
 * caller's click listener, which is where state changes are handled.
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
import com.normevo.ccreakta.dao.shuttledriver.Shuttle;

import java.util.List;

public class ShuttleDriverAdapter extends RecyclerView.Adapter<ShuttleDriverAdapter.SettingsHolder> {
    private List<Shuttle> shuttles;
    private Context mContext;
    View.OnClickListener listener;
    /**
     * Overwritten on every bind, so it holds the last row bound, not the row clicked; listeners
     * should use the view tag instead.
     */
    Shuttle shuttle;

    /**
     * Status labels; binding compares the shuttle status only against SHUTTLE_AVAILABLE, ignoring
     * case.
     */
    public final static  String SHUTTLE_AVAILABLE="Available";
    public final static  String SHUTTLE_RESERVERD="Reserved";
    public final static  String SHUTTLE_ASSIGNED_TO_ME="Acquired";

    public ShuttleDriverAdapter(Context mContext, List<Shuttle> shuttles, View.OnClickListener listener) {
        this.shuttles = shuttles;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return shuttles != null ? shuttles.size() : 0;
    }

    public class SettingsHolder extends RecyclerView.ViewHolder {

        Switch switchGeneralSettings;
        AnyTextView txtSectionName;
        LinearLayout linParentSwitches, linParentSection;

        View viewDivider;

        public SettingsHolder(View view) {
            super(view);

            switchGeneralSettings = view.findViewById(R.id.switchGeneralSettings);
            linParentSwitches = view.findViewById(R.id.linParentSwitches);
            linParentSection = view.findViewById(R.id.linParentSection);
            txtSectionName = view.findViewById(R.id.txtSectionName);
            viewDivider = view.findViewById(R.id.viewDivider);
        }
    }

    @Override
    public void onBindViewHolder(final SettingsHolder heldier, int relativePosition) {
        // A null entry skips binding, so the recycled holder keeps its old content.
        shuttle = shuttles.get(relativePosition);
        if (shuttle != null) {
            if (shuttle.isSection()) {
                // Both blocks get an explicit visibility on every bind, since a recycled holder
                // may last have shown the other kind of row.
                heldier.linParentSwitches.setVisibility(View.GONE);
                heldier.linParentSection.setVisibility(View.VISIBLE);
                heldier.txtSectionName.setText(shuttle.getShuttleName());
                BaseApplication.themeManager.applyH2TextStyle(heldier.txtSectionName);
                BaseApplication.themeManager.applySecondaryFontColor(heldier.txtSectionName);
                BaseApplication.themeManager.applySecondaryColor(heldier.linParentSection);
            }else{
                heldier.linParentSection.setVisibility(View.GONE);
                heldier.linParentSwitches.setVisibility(View.VISIBLE);
                // The leading space gives the switch label a small gap after the toggle.
                heldier.switchGeneralSettings.setText(" "+shuttle.getShuttleName());

                heldier.linParentSwitches.setTag(shuttle);
                heldier.linParentSwitches.setOnClickListener(listener);
                // Tagging both the row and the switch means either tap gives the listener the same
                // shuttle.
                heldier.switchGeneralSettings.setTag(shuttle);
                heldier.switchGeneralSettings.setOnClickListener(listener);

                // Status must be non-null for non-section rows. For example, "available" gives an
                // unchecked switch, while "Reserved" or "Acquired" gives a checked one.
                if(shuttle.getStatus().equalsIgnoreCase(SHUTTLE_AVAILABLE)){
                    heldier.switchGeneralSettings.setChecked(false);
                }else {
                    heldier.switchGeneralSettings.setChecked(true);
                }
                // Disabled shuttles still show their state but cannot be toggled.
                if(shuttle.isEnabled()){
                    heldier.switchGeneralSettings.setEnabled(true);
                }else{
                    heldier.switchGeneralSettings.setEnabled(false);
                }

                BaseApplication.themeManager.applyB1TextStyle(heldier.switchGeneralSettings);
                BaseApplication.themeManager.applyBackgroundFontColor(heldier.txtSectionName);
            }
            // Applied to both row kinds, so every divider follows the theme.
            BaseApplication.themeManager.applyDividerColor(heldier.viewDivider);
        }
    }

    @Override
    public SettingsHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_general_settings, viewGroup, false);
        SettingsHolder holder = new SettingsHolder(view);
        return holder;
    }
}
