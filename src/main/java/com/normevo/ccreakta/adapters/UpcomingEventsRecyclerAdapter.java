package com.normevo.ccreakta.adapters;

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
import com.normevo.ccreakta.model.event.UpComingEventsProperties;
import com.normevo.ccreakta.model.event.UpcomingEvent;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists upcoming events with an optional image band, date, location and reservation status, styled
 * from the app theme.
 */
public class UpcomingEventsRecyclerAdapter extends RecyclerView.Adapter<UpcomingEventsRecyclerAdapter.MyViewHolder> {
    private final Context context;
    private final UpComingEventsProperties upComingEventsProperties;
    private List<UpcomingEvent> events;
    private final View.OnClickListener listener;

    /**
     * The list is kept by reference; addAll and clear change the caller's list too.
     */
    public UpcomingEventsRecyclerAdapter(Context context, ArrayList<UpcomingEvent> data, View.OnClickListener listener,
                                         UpComingEventsProperties upComingEventsProperties) {
        this.events = data;
        this.listener = listener;
        this.context = context;
        this.upComingEventsProperties = upComingEventsProperties;
    }

    /**
     * An empty or null list is ignored. Adding to a null list throws, and the exception is only
     * logged.
     */
    public void addAll(ArrayList<UpcomingEvent> list) {
        try {
            if (list != null && !list.isEmpty()) {
                events.addAll(list);
                notifyDataSetChanged();
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }

    }

    /**
     * Notifies only when something was removed, so clearing an already empty list does not rebind.
     */
    public void clear() {
        try {
            if (events != null && !events.isEmpty()) {
                events.clear();
                notifyDataSetChanged();
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }

    }


    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the ViewHolder to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself
     * is invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link MyViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(MyViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {
            UpcomingEvent event = events.get(position);
            // Hiding linBackground when images are off keeps recycled rows from showing an earlier
            // event's image.
            if (upComingEventsProperties.isShowUpcomingEventImages()) {
                holder.linBackground.setVisibility(View.VISIBLE);
                // Without image info the placeholder is shown.
                if (event.getImageInfo() != null && context != null) {
                    Utilities.displayImage(context, event.getImageInfo().getImageInfo(), holder.imgEvents, R.drawable.ic_events_place_holder);
                } else {
                    holder.imgEvents.setImageResource(R.drawable.ic_events_place_holder);
                }
            } else {
                holder.linBackground.setVisibility(View.GONE);
            }


            holder.txtDate.setText(event.getScheduleDescription());
            holder.txtLocation.setText(event.getLocationName());
            holder.txtEventName.setText(event.getName());

            if (event.getReservationCount() == 0) {
                holder.txtReservationCount.setVisibility(View.GONE);

            } else {
                // The tinted drawable is never attached to a view here; only the count text is
                // shown.
                Drawable imgReservation = Utilities.getDrawableForViews(context, R.drawable.ic_event_reserved);
                BaseApplication.themeManager.getColoredDrawable(imgReservation, BaseApplication.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
                holder.txtReservationCount.setVisibility(View.VISIBLE);
                // Concatenating with "" turns a null status into the text "null".
                holder.txtReservationCount.setText("" + event.getReservationStatus());
            }
            holder.linRoot.setTag(event);
            holder.linRoot.setOnClickListener(listener);

            // Font colour is applied to txtEventName after the H2 style, so the secondary colour
            // wins over any colour set by the style.
            BaseApplication.themeManager.applyH2TextStyle(holder.txtEventName);
            BaseApplication.themeManager.applySecondaryFontColor(holder.txtDate);
            BaseApplication.themeManager.applySecondaryFontColor(holder.txtLocation);
            BaseApplication.themeManager.applySecondaryFontColor(holder.txtReservationCount);
            BaseApplication.themeManager.applySecondaryFontColor(holder.txtEventName);
            BaseApplication.themeManager.applySecondaryColor(holder.linTextBackground);

        } catch (Exception ex) {
            Utilities.log(ex);
        }

    }

    /**
     * Called when RecyclerView needs a new {@link MyViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(MyViewHolder, int, List)}. Since it will be re-used to display
     * different
     * items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(MyViewHolder, int)
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_up_coming_events, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgEvents;
        TextView txtEventName, txtDate, txtLocation, txtReservationCount;
        LinearLayout linRoot, linBackground, linTextBackground;

        public MyViewHolder(View itemView) {
            super(itemView);
            // A failed cast is logged, leaving the later fields null, and onBindViewHolder's catch
            // then hides the error.
            try {
                imgEvents = (ImageView) itemView.findViewById(R.id.imgEvents);
                txtEventName = (TextView) itemView.findViewById(R.id.txtEventName);
                linRoot = (LinearLayout) itemView.findViewById(R.id.linRoot);
                // The date view is bound to the id txtClubName in the layout.
                txtDate = (TextView) itemView.findViewById(R.id.txtClubName);
                txtLocation = (TextView) itemView.findViewById(R.id.txtLocation);
                txtReservationCount = (TextView) itemView.findViewById(R.id.txtReservationCount);
                linBackground = itemView.findViewById(R.id.linBackground);
                linTextBackground = itemView.findViewById(R.id.linTextBackground);
            } catch (Exception ex) {
                Utilities.log(ex);
            }

        }
    }
}
