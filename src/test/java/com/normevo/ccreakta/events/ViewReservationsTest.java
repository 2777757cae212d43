/*
 * Builds two registrations for event 501 on the server, one with two attendees for member 101 and
 * one for member 102, who signs in. It then opens the event's View Reservations list and inspects
 * the header row that holds the member's own status. Clicking that row must return to the event's
 * details, now reporting an existing reservation.
 */
package com.normevo.ccreakta.events;

import static com.normevo.ccreakta.events.EventsApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.fragments.events.eventsextended.EventReservationsListFragmentExtended;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * An event's reservations (event details, View Reservations): a header row for each reservation
 * and a row for each attendee; the member's own header row is the one the screen listens on, and a tap on it goes back to the event.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ViewReservationsTest {

    @Test
    public void theMembersOwnReservationIsAReadableHeaderRowThatGoesBackToTheEvent() {
        AppDriver app = EventsApp.signedIn("mary", "secret2");
        // The first call stores member 101's registration, with two attendees and reservationId
        // 3001.
        EventsApp.keepWineTastingRegistration(true);
        // The second call starts with the same ids as the first, so it is rewritten in place as
        // reservation 3002 for member 102. These edits reach the server because the object lives
        // in the seed's array.
        JsonObject mine = EventsApp.keepWineTastingRegistration(false);
        mine.addProperty("reservationId", 3002);
        mine.addProperty("memberId", 102);
        // The single attendee is renamed and renumbered in place to member 102.
        JsonObject mary = mine.getAsJsonArray("attendees").get(0).getAsJsonObject();
        mary.addProperty("memberId", 102);
        mary.addProperty("firstName", "Mary");
        mary.addProperty("lastName", "Hill");
        // The registrations are added after sign-in but before Upcoming Events loads, so that the
        // screen's requests already see them.
        app.tap("linBackButton").tap("Upcoming Events").settle(1500);
        tap(app, "Wine Tasting Evening").settle(1000);
        tap(app, "View Reservations").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof EventReservationsListFragmentExtended);
        assertTrue(app.describe(), app.shows("Sam Carter") && app.shows("Mary Hill"));

        // The status text ends with " >", and its parent view is the header row that is expected
        // to carry the click listener.
        TextView status = (TextView) AppDriver.findText(app.activity().getWindow().getDecorView(), "Confirmed >", false);
        View header = (View) status.getParent();
        assertEquals(R.id.linTopH1, header.getId());
        // The row must be shown, laid out with a height, and clickable; otherwise a member could
        // not reach it.
        assertTrue(header.isShown() && header.getHeight() > 0 && header.hasOnClickListeners());
        // The background and the status text must differ in colour for the text to be readable;
        // the cast requires the row's background to be a ColorDrawable.
        assertNotEquals(((ColorDrawable) header.getBackground()).getColor(), status.getCurrentTextColor());
        // the tap hands the reservation back to the event's details, which ask whether to view it
        header.performClick();
        app.settle(1000);
        assertTrue(app.describe(), app.shows("View Reservations") && app.shows("You already have a reservation for this Event."));
    }
}
