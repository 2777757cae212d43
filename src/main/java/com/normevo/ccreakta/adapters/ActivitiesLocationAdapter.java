/*
 * Shows a list of Activity records as tappable text chips in a RecyclerView and highlights the
 * ones marked selected. Each bound row stores its Activity as the TextView tag and attaches the
 * one click listener passed in. The caller reads that tag to learn which activity was tapped, and
 * can then refill the list through addAll. All colors come from the app-wide theme on
 * BaseApplication, so binding needs that theme to be loaded. An exception while binding or
 * refilling is logged and swallowed, which leaves the row as it was.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.activities.Activity;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class ActivitiesLocationAdapter extends RecyclerView.Adapter<ActivitiesLocationAdapter.TeeSheetLocationHolder> {

    /**
     * The caller's list is held by reference, so addAll clears and refills that same list and the
     * caller sees the change too.
     */
    ArrayList<Activity> mData;
    private final Context context;
    private final View.OnClickListener onClickListener;

    public ActivitiesLocationAdapter(ArrayList<Activity> mData, Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.mData = mData;
        this.onClickListener = onClickListener;
    }

    @Override
    public ActivitiesLocationAdapter.TeeSheetLocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_text_view_tranparent_background, parent, false);
        ActivitiesLocationAdapter.TeeSheetLocationHolder vh = new ActivitiesLocationAdapter.TeeSheetLocationHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ActivitiesLocationAdapter.TeeSheetLocationHolder holder, int position) {
        try {
            Activity data=mData.get(position);
            // Each branch sets the background, border and text color, so a recycled view never
            // keeps the other state's look. Selected rows get an accent fill, a border in the font
            // background color and primary text.
            if (data.isSelected()) {
                BaseApplication.themeManager.setShapeBackgroundColor(holder.txtInfo.getBackground(), BaseApplication.theme.getPalette().getAccentColor().getColorCode());
                BaseApplication.themeManager.setShapeBackgroundColorEditText(holder.txtInfo.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                BaseApplication.themeManager.applyPrimaryFontColor(holder.txtInfo);
            } else {
                // The rounded drawable has to be in place first, because createWhiteBorderShape
                // then recolors whatever background the view holds at that moment.
                setBackgroundDrawable(holder.txtInfo, Utilities.getDrawableForViews(context, R.drawable.shape_circled_cornered_white_very_small_transparent_radius), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                createWhiteBorderShape(holder.txtInfo);
            }
            holder.txtInfo.setText(data.getActivityName());
            // The Activity is kept as the tag so the shared listener can tell which row was
            // tapped.
            holder.txtInfo.setTag(data);
            holder.txtInfo.setOnClickListener(onClickListener);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class TeeSheetLocationHolder extends RecyclerView.ViewHolder {
        TextView txtInfo;
        LinearLayout linParentContainer;

        public TeeSheetLocationHolder(View itemView) {
            super(itemView);
            txtInfo = itemView.findViewById(R.id.txtInfo);
        }
    }

    /**
     * A null view is ignored. Below API 16 only the older setBackgroundDrawable exists. colorCode
     * must be a format Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException.
     */
    public void setBackgroundDrawable(TextView txtInfo, Drawable drawable, String colorCode) {
        if (txtInfo != null) {
            if (Build.VERSION.SDK_INT < 16) {
                txtInfo.setBackgroundDrawable(drawable);
            } else {
                txtInfo.setBackground(drawable);
            }
            txtInfo.setTextColor(Color.parseColor(colorCode));
        }
    }

    /**
     * Gives the current background a fully transparent fill with a border in the theme's font
     * background color, then sets the text color. Failures are logged and ignored.
     */
    private void createWhiteBorderShape(TextView txtInfo) {
        try {
            BaseApplication.themeManager.setShapeBackgroundColor(txtInfo.getBackground(), "#00000000");
            BaseApplication.themeManager.setShapeBackgroundColorEditText(txtInfo.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            BaseApplication.themeManager.applyBackgroundFontColor(txtInfo);

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Returns null only when the list itself is null. An out-of-range position still throws
     * IndexOutOfBoundsException.
     */
    public Activity getItem(int position) {
        if (mData == null)
            return null;
        return mData.get(position);
    }


    /**
     * A null response leaves the list untouched, and an empty one clears it. Because clear runs
     * before addAll, passing the adapter's own list as response empties it.
     */
    public void addAll(ArrayList<Activity> response) {
        try {
            if (response != null) {
                mData.clear();
                mData.addAll(response);
                notifyDataSetChanged();
            }


        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
