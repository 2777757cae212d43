/*
 * Shows a list of AppSetting rows in a RecyclerView, all inflated from one layout and filled in by
 * onBindViewHolder. Every row stores its setting as the tag of linParentB and shares one click
 * listener from the caller, so the caller reads that tag to learn which row was tapped. Only the
 * app-info row can expand: its expanded flag decides whether the detail block linParentC shows and
 * which chevron is drawn. Every other row is reset to collapsed on each bind, because a recycled
 * holder keeps the visibility it had for the row it last showed.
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
import com.normevo.ccreakta.model.AppSetting;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsHolder> {
    /**
     * Held by reference as passed in; when the caller changes this list, it must also notify the
     * adapter.
     */
    private List<AppSetting> settingsListItem;
    private Context mContext;
    View.OnClickListener listener;

    public SettingsAdapter(Context mContext, List<AppSetting> settingsListItem, View.OnClickListener listener) {
        this.settingsListItem = settingsListItem;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return settingsListItem != null ? settingsListItem.size() : 0;
    }

    public class SettingsHolder extends RecyclerView.ViewHolder {
        TextView txtSettingsName;
        View viewBackground;
        LinearLayout linParentB,linParentC;
        ImageView imgClick;

        TextView txtAppTagName;
        TextView txtAppVersionName;
        TextView txtAppVersionCodeName;

        public SettingsHolder(View view) {
            super(view);
            txtSettingsName = view.findViewById(R.id.txtSettingsName);
            linParentB = view.findViewById(R.id.linParentB);
            linParentC = view.findViewById(R.id.linParentC);
            txtAppTagName = view.findViewById(R.id.txtAppTagName);
            txtAppVersionName = view.findViewById(R.id.txtAppVersionName);
            txtAppVersionCodeName = view.findViewById(R.id.txtAppVersionCodeName);
            viewBackground = view.findViewById(R.id.viewBackground);
            imgClick = view.findViewById(R.id.imgClick);
        }

        /**
         * Drives expand/collapse only from isExpanded; the three info lines are fixed text, not
         * values read from appSetting.
         */
        private void bind(AppSetting appSetting){
            if(appSetting.isExpanded()){
                linParentC.setVisibility(View.VISIBLE);
                imgClick.setImageResource(R.drawable.ic_chevron_bottom_white);
            }else{
                linParentC.setVisibility(View.GONE);
                imgClick.setImageResource(R.drawable.ic_chevron_right_white_24dp);
            }
            txtAppTagName.setText("ClubNow Tag :CLUBNOW-APPME6409-157-20220414");
            txtAppVersionName.setText("Version Name :1.0.33");
            txtAppVersionCodeName.setText("Version Code :34");

        }
    }

    @Override
    public void onBindViewHolder(final SettingsHolder heldier, int relativePosition) {
        // A null entry skips all binding, so the holder keeps whatever a recycled row last put in
        // it.
        final AppSetting setting = settingsListItem.get(relativePosition);
        if (setting != null) {
            heldier.txtSettingsName.setText(setting.getName());
            // The click listener gets the setting back from this tag, so it must be set before any
            // tap can happen.
            heldier.linParentB.setTag(setting);
            if(setting.getName()== Constants.SETTINGS_APP_INFO){
                heldier.bind(setting);
            }else{
                // Explicit reset for non-info rows; without it, a holder recycled from an expanded
                // info row would still show the details and the down chevron.
                heldier.imgClick.setImageResource(R.drawable.ic_chevron_right_white_24dp);
                heldier.linParentC.setVisibility(View.GONE);

            }
            heldier.linParentB.setOnClickListener(listener);
            // Theme colors and text styles are applied again on every bind, so recycled views
            // always follow the current theme.
            BaseApplication.themeManager.applyDividerColor(heldier.viewBackground);
            BaseApplication.themeManager.applyB1TextStyle(heldier.txtSettingsName);
            BaseApplication.themeManager.applyIconsColorFilter(heldier.imgClick,BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        }
    }

    @Override
    public SettingsHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_settings, viewGroup, false);
        SettingsHolder holder = new SettingsHolder(view);
        return holder;
    }
}
