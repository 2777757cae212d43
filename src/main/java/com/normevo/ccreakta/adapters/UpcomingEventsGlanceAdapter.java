/*
 * Binds a list of upcoming events into rows that show an optional image, a reservation badge, a
 * date and a time cut out of the schedule text, a title and a description. The caller creates the
 * adapter with a list and one click listener, and must pass display settings through
 * setUpComingEventsProperties before any row binds, because onBindViewHolder reads them first.
 * Each row's root view carries its event as a tag so the shared listener can tell which event was
 * tapped. Any exception during binding is logged, and the rest of that row is left unset.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.model.event.UpComingEventsProperties;
import com.normevo.ccreakta.model.event.UpcomingEvent;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class UpcomingEventsGlanceAdapter extends RecyclerView.Adapter<UpcomingEventsGlanceAdapter.viewHolder> {
    Context context;
    ArrayList<UpcomingEvent> eventsList;
    View.OnClickListener clickListener;
    /**
     * Stays null until setUpComingEventsProperties is called; binding a row before then throws at
     * its first read, and the catch only logs it.
     */
    private UpComingEventsProperties upComingEventsProperties;

    public UpcomingEventsGlanceAdapter(Context context, ArrayList<UpcomingEvent> eventsList, View.OnClickListener clickListener) {
        this.context = context;
        this.eventsList = eventsList;
        this.clickListener = clickListener;
    }

    /**
     * Swaps in the given list object as it is, not a copy, so later counts and binds read it;
     * nothing here tells the RecyclerView to redraw.
     */
    public void addAll(ArrayList<UpcomingEvent> eventsList) {
        try {
            this.eventsList = eventsList;
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; a null one throws here, outside any catch.
        return eventsList.size();
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        try {
            UpcomingEvent upcomingEvents = eventsList.get(position);

            // With images turned off, imgEvent is left as a previous binding set it.
            if (upComingEventsProperties.isShowUpcomingEventImages()) {

                if (upcomingEvents.getImageInfo() != null && context != null) {
                    Utilities.displayImage(context, upcomingEvents.getImageInfo().getImageInfo(), holder.imgEvent, R.drawable.ic_events_place_holder);
                } else {
                    holder.imgEvent.setImageResource(R.drawable.ic_events_place_holder);
                }
            }

            // A count of zero hides both the tag image and the status text; otherwise the status
            // is shown tilted 45 degrees over the tag.
            if (upcomingEvents.getReservationCount() == 0) {
                holder.imgReserve.setVisibility(View.GONE);
                holder.txtReservationStatus.setVisibility(View.GONE);
            } else {
                holder.imgReserve.setImageResource(R.drawable.ic_reserve_tag);
                holder.imgReserve.setVisibility(View.VISIBLE);
                holder.txtReservationStatus.setVisibility(View.VISIBLE);
                holder.txtReservationStatus.setText(upcomingEvents.getReservationStatus());
                holder.txtReservationStatus.setRotation(45);
            }

            // With a null description, the date and time views are not touched and keep a recycled
            // row's old values.
            if (eventsList.get(position).getScheduleDescription() != null) {
                // A description with a comma is read as "date,time"; any other number of comma
                // parts clears the date view.
                if (eventsList.get(position).getScheduleDescription().contains(",")) {
                    String[] values = eventsList.get(position).getScheduleDescription().split(",");
                    // Java's split drops trailing empty parts, so "Mon," gives one part and clears
                    // the date.
                    if (values.length == 2) {
                        String strDate = values[0];
                        // A range keeps only its start; for example "Mon to Tue" splits on " to "
                        // and shows "Mon". A "to" inside a word (October) does not split.
                        if (strDate.contains(" to ")) {
                            String[] dates = strDate.split(" to ");
                            holder.eventDate.setText(dates[0]);
                        } else
                            holder.eventDate.setText(strDate);
                    } else
                        holder.eventDate.setText("");
                } else {
                    if (eventsList.get(position).getScheduleDescription().contains(" to ")) {
                        String[] dates = eventsList.get(position).getScheduleDescription().split(" to ");
                        holder.eventDate.setText(dates[0]);
                    } else
                        holder.eventDate.setText(eventsList.get(position).getScheduleDescription());
                }

                // The time is shown only when the time part is a range; otherwise eventTime is
                // hidden.
                holder.eventTime.setVisibility(View.GONE);
                if (eventsList.get(position).getScheduleDescription().contains(",")) {
                    String[] values = eventsList.get(position).getScheduleDescription().split(",");
                    if (values.length == 2) {
                        String time = values[1];
                        // Here the split is on a bare "to": from "Mon, 6pm to 8pm" the part " 6pm
                        // to 8pm" gives " 6pm ", spaces kept, as the shown start time.
                        if (time.contains("to")) {
                            String[] dates = time.split("to");
                            holder.eventTime.setText(dates[0]);
                            holder.eventTime.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
            holder.eventTitle.setText(eventsList.get(position).getName());
            holder.eventDescription.setText(eventsList.get(position).getDescription());

            // The tag lets the shared listener read the tapped event from the clicked view.
            holder.relRoot.setTag(upcomingEvents);
            holder.relRoot.setOnClickListener(clickListener);


        } catch (Exception ex) {
            Utilities.log(ex);
        }


    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_upcoming_event_glance, parent, false);
        return new viewHolder(itemView);
    }

    /**
     * Looks up each row view once per holder so that every bind reuses them.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relRoot;
        ImageView imgEvent, imgReserve;
        TextView txtReservationStatus, eventDate, eventTime, eventTitle, eventDescription;

        public viewHolder(View itemView) {
            super(itemView);
            relRoot = itemView.findViewById(R.id.relRoot);
            imgEvent = itemView.findViewById(R.id.imgEvent);
            imgReserve = itemView.findViewById(R.id.imgReserve);
            txtReservationStatus = itemView.findViewById(R.id.txtReservationStatus);
            eventTime = itemView.findViewById(R.id.txtEventTime);
            eventDate = itemView.findViewById(R.id.txtEventDate);
            eventTitle = itemView.findViewById(R.id.txtEventTitle);
            eventDescription = itemView.findViewById(R.id.txtEventDescription);
        }
    }

    /**
     * Must run before the adapter binds its first row.
     */
    public void setUpComingEventsProperties(UpComingEventsProperties upComingEventsProperties) {
        try {
            this.upComingEventsProperties = upComingEventsProperties;
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }
}
