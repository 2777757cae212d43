/*
 * Lists email campaign attachments as tappable text rows, one per AttachmentCampaign, each showing
 * its file name. Each bind gives the text view a cornered drawable and the theme's primary font
 * color. createWhiteBorderShape then recolors that same background, so the order
 * background-then-border matters. The attachment is set as the view's tag so the shared click
 * listener can find which file was tapped. addAll replaces the contents in place and refreshes the
 * list.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.email.AttachmentCampaign;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.TeeSheetLocationHolder> {
    ArrayList<AttachmentCampaign> mData;
    private final Context context;
    private final View.OnClickListener onClickListener;

    public AttachmentsAdapter(ArrayList<AttachmentCampaign> mData, Context paramContext, View.OnClickListener optionsListener) {
        this.context = paramContext;
        this.mData = mData;
        this.onClickListener = optionsListener;
    }

    /**
     * Works on whatever drawable is currently the view's background, so it must run after
     * setBackgroundDrawable. It makes the fill transparent, applies the theme's font background
     * color through the edit-text shape setter, then applies the background font color to the
     * text. Failures are logged and the row keeps its earlier styling.
     */
    private void createWhiteBorderShape(TextView tvReservationId) {
        try {
            BaseApplication.themeManager.setShapeBackgroundColor(tvReservationId.getBackground(), "#00000000");
            BaseApplication.themeManager.setShapeBackgroundColorEditText(tvReservationId.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            BaseApplication.themeManager.applyBackgroundFontColor(tvReservationId);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void addAll(ArrayList<AttachmentCampaign> list) {
        try {
            if (list != null) {
                // Clears and refills the same list object the constructor received, so the
                // caller's list changes too. A null argument leaves the data untouched and sends
                // no notification.
                mData.clear();
                mData.addAll(list);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public AttachmentCampaign getItem(int position) {
        // Returns null only for a null list; an out-of-range position still throws.
        return (mData == null) ? null : mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TeeSheetLocationHolder holder, int i) {
        try {
            final AttachmentCampaign attachmentCampaign = mData.get(i);
            // Sets the background and the primary font color first, then createWhiteBorderShape
            // recolors that same background.
            setBackgroundDrawable(holder.txtInfo, Utilities.getDrawableForViews(context, R.drawable.shape_cornered_white_transparent), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            createWhiteBorderShape(holder.txtInfo);
            holder.txtInfo.setText(attachmentCampaign.getFileName());
            holder.txtInfo.setTag(attachmentCampaign);
            holder.txtInfo.setOnClickListener(onClickListener);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public TeeSheetLocationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_text_view, parent, false);
        return new TeeSheetLocationHolder(itemView);
    }

    public void setBackgroundDrawable(TextView text, Drawable drawable, String colorCode) {
        if (text != null) {
            // setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) text.setBackgroundDrawable(drawable);
            else text.setBackground(drawable);
            // Color.parseColor throws on a code it cannot parse. When called from
            // onBindViewHolder, that exception is caught and logged, and the rest of the row stays
            // unbound.
            text.setTextColor(Color.parseColor(colorCode));
        }
    }

    /**
     * Holds the text view that shows the file name and carries the click tag.
     */
    public class TeeSheetLocationHolder extends RecyclerView.ViewHolder {
        TextView txtInfo;
        LinearLayout linParentContainer;

        public TeeSheetLocationHolder(@NonNull View itemView) {
            super(itemView);
            this.txtInfo = itemView.findViewById(R.id.txtInfo);
        }
    }
}
