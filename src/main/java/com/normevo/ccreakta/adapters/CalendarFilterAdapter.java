/*
 * Shows each PublishableType as a checkbox row, labelled with its type name, for filtering
 * calendar types. Binding writes the row's position back into the item and tags the checkbox with
 * it, so the shared click listener can read the type, and its index, from the clicked view. The
 * checked state is read from the item's isSelected on every bind, so a tap must update that flag
 * for the choice to survive scrolling and recycling.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.calendar.PublishableType;

import java.util.List;

public class CalendarFilterAdapter extends RecyclerView.Adapter<CalendarFilterAdapter.CalendarFilterHolder> {

    private List<PublishableType> filteredListItem;
    private Context mContext;
    PublishableType publishableType;
    View.OnClickListener listener;

    public CalendarFilterAdapter(Context mContext, List<PublishableType> filteredListItem,View.OnClickListener listener) {
        this.filteredListItem = filteredListItem;
        this.mContext = mContext;
        this.listener = listener;

    }


    @Override
    public int getItemCount() {
        return filteredListItem != null ? filteredListItem.size() : 0;
    }

    @Override
    public void onBindViewHolder(CalendarFilterHolder viewHolder, int position) {

        publishableType = filteredListItem.get(position);
        // The position is stored on the item itself, so it stays right only until the list is
        // reordered and the rows are bound again.
        publishableType.setPosition(position);

        viewHolder.checkBoxFilter.setText(publishableType.getTypeName());
        // Set on every bind so a recycled checkbox does not keep the checked state of the item it
        // showed before.
        viewHolder.checkBoxFilter.setChecked(publishableType.isSelected() ? true : false);

        // The listener receives the CheckBox itself, and its tag, set on the next line, holds the
        // PublishableType.
        viewHolder.checkBoxFilter.setOnClickListener(listener);
        viewHolder.checkBoxFilter.setTag(publishableType);

        BaseApplication.themeManager.applyDividerColor(viewHolder.viewBackground);
        BaseApplication.themeManager.applyCustomFontColor(viewHolder.checkBoxFilter, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    @Override
    public CalendarFilterHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_calendar_filter, viewGroup, false);
        CalendarFilterHolder viewHolder = new CalendarFilterHolder(view);
        return viewHolder;
    }


    public class CalendarFilterHolder extends RecyclerView.ViewHolder {


        CheckBox checkBoxFilter;
        View viewBackground;

        public CalendarFilterHolder(View view) {
            super(view);
            checkBoxFilter = (CheckBox) view.findViewById(R.id.checkBoxFilter);
            viewBackground = view.findViewById(R.id.viewBackground);
        }
    }

}
