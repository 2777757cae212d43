/*
 * Lists ChatRingTone choices, one row each with the tone's name and a tick that shows whether it
 * is selected. Rows alternate between light grey and white by position, and the inner linParentB
 * carries the ChatRingTone as its tag for the shared click listener. addAll and clear change the
 * list passed to the constructor in place and then redraw all rows; with a null list, both return
 * without doing anything. Exceptions in these methods and in binding are caught and logged under
 * Constants.KEY_PACKAGE, so a failed bind leaves the row partly set instead of crashing.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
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
import com.normevo.ccreakta.dao.buddy.ChatRingTone;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class ChatToneSettingsAdapter extends RecyclerView.Adapter<ChatToneSettingsAdapter.SettingsHolder> {

    private List<ChatRingTone> settingsListItem;


    private Context mContext;
     View.OnClickListener listener;

    public ChatToneSettingsAdapter(Context mContext, List<ChatRingTone> settingsListItem,View.OnClickListener listener) {
        this.settingsListItem = settingsListItem;
        this.mContext = mContext;
        this.listener = listener;
    }



// Add a list of items
public void addAll(ArrayList<ChatRingTone> list) {
    // Appends to the constructor's list in place. If the list's addAll throws, for example because
    // the list is unmodifiable, the error is logged and the rows are not redrawn.
    try {

        if(settingsListItem==null){
            return;
        }

        settingsListItem.addAll(list);
        notifyDataSetChanged();
    } catch (Exception e) {
        Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
    }
}

    /**
     * Empties the constructor's list itself, so the caller's reference to that list is emptied
     * too.
     */
    public void clear() {
        try {

            if(settingsListItem==null){
                return;
            }

            settingsListItem.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }


    @Override
    public int getItemCount() {
        return settingsListItem != null ? settingsListItem.size() : 0;
    }

    @Override
    public void onBindViewHolder(SettingsHolder viewHolder, int position) {

        try {

            // Odd positions get #eeeeee and even positions white, so rows 0, 1 and 2 are white,
            // grey and white. Both branches set a colour, so a recycled row never keeps its old
            // background.
            if(position % 2 == 1){
                viewHolder.linParentA.setBackgroundColor(Color.parseColor("#eeeeee"));
            }else{
                viewHolder.linParentA.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            ChatRingTone companySettings = settingsListItem.get(position);

            viewHolder.txtSettingsName.setText(companySettings.getName());
            // The tag holds the ChatRingTone, so the listener reads it from the clicked
            // linParentB.
            viewHolder.linParentB.setTag(companySettings);
            viewHolder.linParentB.setOnClickListener(listener);

            BaseApplication.themeManager.applyDividerColor(viewHolder.viewBackground);
            BaseApplication.themeManager.applyB1TextStyle(viewHolder.txtSettingsName);

            // Both branches set the tick image, so a recycled row never shows a stale tick.
            if(companySettings.isSelected()){
                viewHolder.imgClick.setImageResource(R.drawable.ic_tick_checked);
            }else {
                viewHolder.imgClick.setImageResource(R.drawable.ic_tick_un_checked);
            }

            // A fixed colour code, not a theme value, is applied to the name after the B1 text
            // style.
            BaseApplication.themeManager.applyCustomFontColor(viewHolder.txtSettingsName, "#323C47");
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    @Override
    public SettingsHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_settings, viewGroup, false);
        SettingsHolder viewHolder = new SettingsHolder(view);
        return viewHolder;
    }


    /**
     * Holds the row's views: linParentA takes the striped background and linParentB is the
     * clickable area.
     */
    public class SettingsHolder extends RecyclerView.ViewHolder {

        TextView txtSettingsName;
        LinearLayout linParentA;
        LinearLayout linParentB;
        View viewBackground;
        ImageView imgClick;

        public SettingsHolder(View view) {
            super(view);

            txtSettingsName = (TextView) view.findViewById(R.id.txtSettingsName);
            linParentB = (LinearLayout)view.findViewById(R.id.linParentB);
            linParentA = (LinearLayout)view.findViewById(R.id.linParentA);
            viewBackground = view.findViewById(R.id.viewBackground);
            imgClick = (ImageView)view.findViewById(R.id.imgClick);

        }
    }
}
