/*
 * Binds one upcoming event into list_item_up_coming_events: an optional image area, a
 * date-and-location line, the description, the name, a reservation summary and the theme colours.
 * The UpComingEventsProperties passed at construction decides whether the image area shows. The
 * reservation summary comes from a map of event id to reservation lists that callers supply
 * through setEventReservations. Until that map is set, or when it holds no entry with attendees
 * for the event, the summary line is hidden. The map is read on each bind, so replacing it affects
 * the rows bound afterwards.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.model.event.EventExtended;
import com.normevo.ccreakta.model.event.UpComingEventsProperties;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class UpComingEventsBinderExtended extends ViewBinder<EventExtended> {

    private View.OnClickListener listener;
    private Context context;
    /**
     * Keyed by event id; for each event only the first reservation in its list is consulted.
     */
    Hashtable<Integer, ArrayList<MemberEventReservation>> eventsReservations;
    /**
     * Holds the summary for the row being bound; it is recomputed on every bind.
     */
    String reserved;
    UpComingEventsProperties upComingEventsProperties;

    public UpComingEventsBinderExtended(Context context, View.OnClickListener listener,UpComingEventsProperties upComingEventsProperties) {
        super(R.layout.list_item_up_coming_events);
        this.context = context;
        this.listener = listener;
        this.upComingEventsProperties=upComingEventsProperties;
    }

    @Override
    public void bindView(EventExtended upcomingEvent, int position, int viewType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // When images are off, the whole background container is hidden and no image load is
        // started.
        if (upComingEventsProperties.isShowUpcomingEventImages()) {
            holder.linBackground.setVisibility(View.VISIBLE);
            if (upcomingEvent.getImageInfo() != null && context != null) {
                Utilities.displayImage(context, upcomingEvent.getImageInfo().getImageInfo(), holder.imgEvents);}
        } else {
            holder.linBackground.setVisibility(View.GONE);
        }
        // A date in MM/dd/yyyy form is shown as weekday, abbreviated month and day, followed by "
        // - " and the location name; a null location name appears as the text null.
        holder.txtDateLocation.setText(Utilities.getFormattedDate(upcomingEvent.getDate(), "MM/dd/yyyy", "EEEE, MMM dd") + " - " + upcomingEvent.getLocationName());
        holder.txtDescription.setText(upcomingEvent.getDescription());
        holder.txtEventName.setText(upcomingEvent.getName());

        reserved = getReservationsCount(upcomingEvent);
        // null means no matching reservation with attendees, so the count line is removed from the
        // layout.
        if (reserved == null) {
            holder.txtReservationCount.setVisibility(View.GONE);

        } else {
            Drawable drawableForViews = Utilities.getDrawableForViews(context, R.drawable.ic_event_reserved);
            BaseApplication.themeManager.getColoredDrawable(drawableForViews, BaseApplication.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
            holder.txtReservationCount.setVisibility(View.VISIBLE);
            holder.txtReservationCount.setText(reserved);
        }
        BaseApplication.themeManager.applyH2TextStyle(holder.txtEventName);
        BaseApplication.themeManager.applySecondaryFontColor(holder.txtDescription);
        BaseApplication.themeManager.applySecondaryFontColor(holder.txtDateLocation);
        BaseApplication.themeManager.applySecondaryFontColor(holder.txtReservationCount);
        BaseApplication.themeManager.applySecondaryFontColor(holder.txtEventName);
        // The text area takes the theme's secondary colour as its background.
        BaseApplication.themeManager.applySecondaryColor(holder.linTextBackground);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Scans every map entry for a key equal to the event id and builds "<status>: <attendee
     * count>" from the first reservation in that list, so status Reserved with three attendees
     * gives "Reserved: 3". Returns null when the map is null or empty, when no key matches, or
     * when the first reservation has no attendees.
     */
    private String getReservationsCount(EventExtended event) {
        Utilities.log("Event id",event.getEventId()+"");
        if (eventsReservations != null && eventsReservations.size() > 0) {
            for (Map.Entry<Integer, ArrayList<MemberEventReservation>> entry : eventsReservations.entrySet()) {
                if (entry.getKey().equals(event.getEventId())) {
                    ArrayList<MemberEventReservation> list = entry.getValue();
                    // A matching list must hold at least one reservation, because get(0) throws on
                    // an empty list.
                    if (list.get(0).getAttendees() != null && !list.get(0).getAttendees().isEmpty()) {
                        return list.get(0).getStatus() + ": " + list.get(0).getAttendees().size();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Keeps the caller's map by reference, so changes made to it show on the next bind without
     * calling this again.
     */
    public void setEventReservations(Hashtable<Integer, ArrayList<MemberEventReservation>> eventsReservations) {
        this.eventsReservations = eventsReservations;
    }

    protected static class ViewHolder extends BaseViewHolder {
        ImageView imgEvents;
        TextView txtEventName;
        TextView txtDescription;
        TextView txtDateLocation;
        TextView txtReservationCount;
        LinearLayout linBackground;
        LinearLayout linTextBackground;

        ViewHolder(View rootView) {
            imgEvents = (ImageView) rootView.findViewById(R.id.imgEvents);
            txtEventName = (TextView) rootView.findViewById(R.id.txtEventName);
            txtDescription = (TextView) rootView.findViewById(R.id.txtDescription);
            // The date-and-location text is held in the layout's txtClubName view.
            txtDateLocation = (TextView) rootView.findViewById(R.id.txtClubName);
            txtReservationCount = (TextView) rootView.findViewById(R.id.txtReservationCount);
            linBackground = (LinearLayout) rootView.findViewById(R.id.linBackground);
            linTextBackground = (LinearLayout) rootView.findViewById(R.id.linTextBackground);
        }
    }
}
