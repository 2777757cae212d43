/*
 * Checks the upcoming-events list and its details screen by driving the app from the events menu,
 * plus one check of the home glance adapter on its own. The UI tests open the list through
 * EventsApp.menu, tap rows or search controls through EventsApp.tap, wait with settle, and read
 * views by id. The adapter test builds a one-event list by hand, binds it to a holder created in a
 * bare FrameLayout, and reads the date text back.
 */
package com.normevo.ccreakta.events;

import static com.normevo.ccreakta.events.EventsApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.UpcomingEventsGlanceAdapter;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone.EventDetailsFragmentExtended;
import com.normevo.ccreakta.fragments.events.eventsextended.upcomingevents.UpcomingEventsListExtended;
import com.normevo.ccreakta.model.event.UpComingEventsProperties;
import com.normevo.ccreakta.model.event.UpcomingEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

/** The job "list upcoming events and open an event's details", and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class UpcomingEventsTest {

    @Test
    public void memberListsTheUpcomingEventsAndOpensOne() {
        AppDriver app = EventsApp.menu("Upcoming Events");
        assertTrue(app.describe(), app.topFragment() instanceof UpcomingEventsListExtended);
        for (String event : new String[]{"Wine Tasting Evening", "Member Golf Scramble", "Sunday Jazz Brunch"}) {
            assertTrue(app.describe(), app.shows(event));
        }
        // Three titles are checked by name above, but the adapter must hold four items, so this
        // pins the full size of the list.
        assertEquals(4, ((RecyclerView) app.view("listUpComingEvents")).getAdapter().getItemCount());
        tap(app, "Wine Tasting Evening").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof EventDetailsFragmentExtended);
        // The details screen shows the event's free places in the form "Available : N".
        assertTrue(app.describe(), app.shows("Available : 40"));
        // on the status row's secondary colour, the count reads in the row's font colour
        assertEquals(((TextView) app.view("txtLblStatus")).getCurrentTextColor(), ((TextView) app.view("txtAvailable")).getCurrentTextColor());
        // the location, given the same font colour, sits on that row too
        assertSame(app.view("linH2"), app.view("txtEventLocation").getParent());
        assertTrue(app.describe(), app.shows("An evening of wines from the valley, paired with small plates by our chef."));
        // Reservation details are offered for this event, unlike the brunch in the test below,
        // which allows no registration.
        assertEquals(View.VISIBLE, app.view("txtLoadReservationDetails").getVisibility());
        // Coming back, the list is there again.
        app.back().settle(1000);
        assertTrue(app.describe(), app.shows("Member Golf Scramble"));
    }

    @Test
    public void searchByTitleNarrowsTheListAndATitleNoEventHasEmptiesIt() {
        AppDriver app = EventsApp.menu("Upcoming Events");
        // Tapping the query label opens the search form; the title is typed there, and the search
        // runs only when txtSearch is tapped.
        tap(app, "txtSearchQuery").type("txtEventTitle", "golf");
        tap(app, "txtSearch").settle(1000);
        assertTrue(app.describe(), app.shows("Member Golf Scramble"));
        // Matching ignores case: "golf" finds "Member Golf Scramble" and drops the wine evening.
        assertFalse(app.describe(), app.shows("Wine Tasting Evening"));

        tap(app, "txtSearchQuery").type("txtEventTitle", "polo");
        tap(app, "txtSearch").settle(1000);
        assertFalse(app.describe(), app.shows("Member Golf Scramble"));
        // With no match, the list view is hidden entirely (GONE), not just left empty.
        assertEquals(View.GONE, app.view("listUpComingEvents").getVisibility());

        // The query label is tapped again to reopen the form before the filter can be removed.
        tap(app, "txtSearchQuery");
        tap(app, "btnRemoveFilter").settle(1000);
        // Removing the filter brings back both events, including the one the golf search hid.
        assertTrue(app.describe(), app.shows("Wine Tasting Evening"));
        assertTrue(app.describe(), app.shows("Member Golf Scramble"));
    }

    @Test
    public void anEventWithoutRegistrationOffersNoReservation() {
        AppDriver app = EventsApp.menu("Upcoming Events");
        tap(app, "Sunday Jazz Brunch").settle(1000);
        // Opening an event that allows no registration shows this message in a dialog, which Ok
        // dismisses.
        assertTrue(app.describe(), app.shows("Reservations not allowed in Event"));
        tap(app, "Ok");
        // assertNotEquals accepts both INVISIBLE and GONE; only a visible reservation link fails.
        assertNotEquals(View.VISIBLE, app.view("txtLoadReservationDetails").getVisibility());
    }

    @Test
    public void theHomeGlanceCutsADateRangeAtTheWordToOnly() {
        UpcomingEvent event = new UpcomingEvent();
        // The schedule holds a date range and a time range split by a comma. The glance keeps what
        // comes before the word "to" in the date part, so "October 09 to October 11" becomes
        // "October 09".
        event.setScheduleDescription("October 09 to October 11,06:00 PM to 09:00 PM");
        ArrayList<UpcomingEvent> events = new ArrayList<>();
        events.add(event);
        UpcomingEventsGlanceAdapter adapter = new UpcomingEventsGlanceAdapter(RuntimeEnvironment.getApplication(), events, null);
        // Properties are set before binding, and the bind runs with their default values.
        adapter.setUpComingEventsProperties(new UpComingEventsProperties());
        // A plain FrameLayout is the parent, so the holder inflates without any screen; view type
        // 0 is passed.
        UpcomingEventsGlanceAdapter.viewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("October 09", ((TextView) holder.itemView.findViewById(R.id.txtEventDate)).getText().toString());
    }
}
