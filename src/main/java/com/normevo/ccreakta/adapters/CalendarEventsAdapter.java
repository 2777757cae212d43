/*
 * Lists calendar Publishable items, where each row is either a section header or an event with a
 * start time, a title and an optional background picture. The row layout holds both forms, and
 * onBindViewHolder shows one and hides the other according to the item's isSection flag. Binding a
 * section row also hands a SectionCarrier with its position and title to the OnItemClickCallback,
 * so the caller learns where headers sit as they are bound. Event rows carry their Publishable as
 * a tag for the shared click listener. Pictures appear only when CalendarProperties enables
 * upcoming-event images.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.calendar.Publishable;
import com.normevo.ccreakta.dao.calendar.SectionCarrier;
import com.normevo.ccreakta.model.calendar.CalendarProperties;
import com.normevo.ccreakta.utils.Utilities;

import java.util.List;

public class CalendarEventsAdapter extends RecyclerView.Adapter<CalendarEventsAdapter.CalendarFilterHolder> {

    private List<Publishable> filteredListItem;
    private Context mContext;
    /**
     * Scratch field overwritten on each bind; it holds only the last bound item.
     */
    Publishable publishable;
    View.OnClickListener listener;
    /**
     * Passed as the last argument to Utilities.displayImage when an event picture is loaded.
     */
    final int MAX_SIZE = 600;
    OnItemClickCallback onItemClickCallback;
    CalendarProperties calendarProperties;
    /**
     * The list is kept by reference, not copied. The callback and calendarProperties may be null,
     * because the bind checks each before use.
     */
    public CalendarEventsAdapter(Context mContext, List<Publishable> filteredListItem,View.OnClickListener listener,OnItemClickCallback onItemClickCallback,CalendarProperties calendarProperties) {
        this.filteredListItem = filteredListItem;
        this.mContext = mContext;
        this.listener = listener;
        this.onItemClickCallback = onItemClickCallback;
        this.calendarProperties = calendarProperties;
    }


    @Override
    public int getItemCount() {
        return filteredListItem != null ? filteredListItem.size() : 0;
    }

    @Override
    public void onBindViewHolder(CalendarFilterHolder viewHolder, int position) {

        publishable = filteredListItem.get(position);

        // Every recycled row contains both containers, so each branch sets both visibilities;
        // otherwise a reused row could show the previous item's form.
        if(publishable.isSection()){
            viewHolder.linSection.setVisibility(View.VISIBLE);
            viewHolder.relEvents.setVisibility(View.GONE);
            viewHolder.txtSection.setText(publishable.getTitle());

            // This runs on every bind of a section row, not on a tap, so a header that is bound
            // twice is reported twice.
            if(onItemClickCallback!=null){
                SectionCarrier sectionCarrier = new SectionCarrier(position,publishable.getTitle());
                onItemClickCallback.onItemClicked(sectionCarrier);
            }
            BaseApplication.themeManager.applySecondaryColor(viewHolder.linSection);
            BaseApplication.themeManager.applySecondaryFontColor(viewHolder.txtSection);
        }else{
            viewHolder.linSection.setVisibility(View.GONE);
            viewHolder.relEvents.setVisibility(View.VISIBLE);

            viewHolder.relEvents.setTag(publishable);
            viewHolder.relEvents.setOnClickListener(listener);

            viewHolder.txtSideView.setText(publishable.getStartTime());
            viewHolder.txtEventInfo.setText(publishable.getTitle());

            // There are three outcomes. With images enabled and picture info present, the picture
            // loads with the placeholder. With a picture but no info, only the placeholder shows.
            // With no picture, or with images disabled, imgBackground and dummyView are hidden.
            if(calendarProperties!=null && calendarProperties.isUpcomingEventImages()) {
                if (publishable.getPicture() != null) {
                    // Visibility is set again here because a recycled row may have been set to
                    // GONE by an earlier item.
                    viewHolder.imgBackground.setVisibility(View.VISIBLE);
                    // With a picture but no image info, imgBackground shows the placeholder.
                    if(publishable.getPicture().getImageInfo()!=null){
                        Utilities.displayImage(mContext,publishable.getPicture().getImageInfo(), viewHolder.imgBackground, R.drawable.ic_events_place_holder, MAX_SIZE);
                    }else{
                        viewHolder.imgBackground.setImageResource(R.drawable.ic_events_place_holder);
                    }

                } else {
                    viewHolder.imgBackground.setVisibility(View.GONE);
                    viewHolder.dummyView.setVisibility(View.GONE);
                }
            }else{
                viewHolder.imgBackground.setVisibility(View.GONE);
                viewHolder.dummyView.setVisibility(View.GONE);
            }
        }


        // Theme colours for the dividers and the event text are applied to both row kinds after
        // the branch.
        BaseApplication.themeManager.applyDividerColor(viewHolder.viewBackground);
        BaseApplication.themeManager.applyDividerColor(viewHolder.viewRightDivider);
        // Color.parseColor throws IllegalArgumentException if the theme's background code is not a
        // colour string it can parse.
        viewHolder.txtEventInfo.setBackgroundColor(Color.parseColor(BaseApplication.theme.getPalette().getBackgroundColor().getColorCode()));

    }

    @Override
    public CalendarFilterHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false keeps the XML layout parameters and lets
        // RecyclerView attach the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_publishable, viewGroup, false);
        CalendarFilterHolder viewHolder = new CalendarFilterHolder(view);
        return viewHolder;
    }

    /**
     * Holds the section views and the event views of list_item_publishable; relEvents comes from
     * the id linEvents.
     */
    public class CalendarFilterHolder extends RecyclerView.ViewHolder {


        LinearLayout linSection;
        AnyTextView txtSection;
        AnyTextView txtSideView;
        AnyTextView txtEventInfo;
        ImageView imgBackground;

        RelativeLayout relEvents;

        View viewBackground;
        View viewRightDivider;
        ImageView dummyView;
        public CalendarFilterHolder(View view) {
            super(view);

            linSection = (LinearLayout)view.findViewById(R.id.linSection);
            relEvents = (RelativeLayout)view.findViewById(R.id.linEvents);

            txtSection = (AnyTextView)view.findViewById(R.id.txtSection);
            txtSideView = (AnyTextView)view.findViewById(R.id.txtSideView);
            txtEventInfo = (AnyTextView) view.findViewById(R.id.txtEventInfo);
            imgBackground = (ImageView)view.findViewById(R.id.imgBackground);

            viewBackground = view.findViewById(R.id.viewBackground);
            viewRightDivider = view.findViewById(R.id.viewRightDivider);
            dummyView = (ImageView) view.findViewById(R.id.dummyView);
        }
    }

}
