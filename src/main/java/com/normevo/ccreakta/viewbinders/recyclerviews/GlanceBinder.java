/*
 * Lists a member's at-a-glance entries in a RecyclerView, one layout per row, with icons to add,
 * remove and drag entries. Each row's imgAdd icon and its linParentB area share the one click
 * listener passed in and carry the MemberGlance as their view tag, so the listener finds which
 * entry was tapped through getTag. Each entry's AppGlanceType type decides the look: 1 shows the
 * drag handle with a remove icon, and 2 hides the handle and shows an add icon.
 */
package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.normevo.ccreakta.model.newdesign.home.AppGlanceType;
import com.normevo.ccreakta.model.newdesign.home.MemberGlance;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class GlanceBinder extends RecyclerView.Adapter<GlanceBinder.GlanceHolder> {

    ArrayList<MemberGlance> glanceResponses;
    private final View.OnClickListener onClickListener;
    private int type;

    /**
     * Values compared with AppGlanceType.getType() while binding.
     */
    public static final int TYPE_TOP = 1;
    public static final int TYPE_BOTTOM = 2;


    public GlanceBinder(Context context, ArrayList<MemberGlance> glanceResponses, View.OnClickListener onClickListener, int type) {
        this.glanceResponses = glanceResponses;
        this.onClickListener = onClickListener;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return (glanceResponses != null) ? glanceResponses.size() : 0;
    }

    public ArrayList<MemberGlance> getList(){
        return glanceResponses;
    }

    @Override
    public void onBindViewHolder( GlanceHolder holder, final int position) {
        MemberGlance memberGlance = glanceResponses.get(position);
        // Null entries are skipped, leaving the recycled row as it was.
        if (memberGlance != null) {
            holder.bind(memberGlance);
        }
    }

    @Override
    public GlanceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the parent's context with attachToRoot false.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_at_a_glance, parent, false);
        return new GlanceHolder(view);
    }

    public class GlanceHolder extends RecyclerView.ViewHolder {
        TextView txtGlanceName;
        ImageView imgAdd, imgDragDrop;
        LinearLayout linParentA, linParentB;

        View viewDivider;

        public GlanceHolder(View itemView) {
            super(itemView);
            txtGlanceName = itemView.findViewById(R.id.txtGlanceName);
            imgAdd = itemView.findViewById(R.id.imgAdd);
            imgDragDrop = itemView.findViewById(R.id.imgDragDrop);
            linParentA = itemView.findViewById(R.id.linParentA);
            linParentB = itemView.findViewById(R.id.linParentB);
            viewDivider=itemView.findViewById(R.id.viewDivider);

            // Styling that does not depend on the entry is done once per holder.
            BaseApplication.themeManager.applyDividerColor(viewDivider);
            BaseApplication.themeManager.applyH2TextStyle(txtGlanceName);
            BaseApplication.themeManager.applyBackgroundFontColor(txtGlanceName);
        }

        public void bind(MemberGlance memberGlance) {
            try {
                AppGlanceType appGlanceType = memberGlance.getAppGlanceType();
                txtGlanceName.setText(appGlanceType.getName());
                // Listeners and tags are set on every bind because a recycled holder may have
                // shown another entry.
                imgAdd.setOnClickListener(onClickListener);
                linParentB.setOnClickListener(onClickListener);
                linParentB.setTag(memberGlance);
                imgAdd.setTag(memberGlance);
                // The remove icon is set first as the default; only type 2 swaps in the add icon.
                Drawable removeIcon=Utilities.getDrawableForViews(imgAdd.getContext(), R.drawable.ic_glance_remove);
                imgAdd.setImageDrawable(removeIcon);


                // A type other than 1 or 2 keeps the remove icon and leaves the drag handle's
                // visibility as the recycled view had it.
                if (appGlanceType.getType() == TYPE_TOP) {
                    imgDragDrop.setVisibility(View.VISIBLE);
                }
                else if (appGlanceType.getType() == TYPE_BOTTOM){
                    imgDragDrop.setVisibility(View.GONE);
                    Drawable addIcon=Utilities.getDrawableForViews(imgAdd.getContext(), R.drawable.ic_glance_add);
                    imgAdd.setImageDrawable(addIcon);
                }

                // Applied on each bind, after the constructor's styling, using the
                // TEE_SHEET_TOP_BAR_COLOR constant.
                BaseApplication.themeManager.applyCustomFontColor(txtGlanceName, Constants.TEE_SHEET_TOP_BAR_COLOR);

            } catch (Exception ex) {
                // Any failure, such as a null glance type, is logged, and the row stays only
                // partly bound.
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }
}
