/*
 * Walks the event reservation flow from Upcoming Events and then reads the result back from the
 * server's seed and the event's screens. The flow chooses a session, adds attendees from the
 * family bar or the member search, adds sales items, accepts the waiver and answers the
 * questionnaire before saving. Tests that need an existing registration put it into the seed with
 * EventsApp.keepWineTastingRegistration before the events list is opened. One test edits the
 * seeded event's guideline in the same way. The validation test checks each message in turn and
 * that the save path is never called.
 */
package com.normevo.ccreakta.events;

import static com.normevo.ccreakta.events.EventsApp.calls;
import static com.normevo.ccreakta.events.EventsApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.events.eventsextended.EventQuestionnaireFragmentExtended;
import com.normevo.ccreakta.fragments.events.eventsextended.EventReservationSalesItemFragmentExtended;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone.EventDetailsFragmentExtended;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailstwo.EventReservationScreen2FragmentExtended;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The job "register for an event" (sessions, questionnaire, sales items and add-on charges,
 * waiver, attendees and head count, seating; the registration shows among the member's and can be
 * changed), and the checks it rests on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class EventRegistrationTest {

    /**
     * The save path, counted to prove that failed checks send no request.
     */
    private static final String SAVE = "events-reservation/save-reservation";

    /** John at the wine tasting's registration screen: he is on it already. */
    private static AppDriver wineTastingRegistration() {
        // Opens Upcoming Events, then the wine tasting's details, then Reserve; the signed-in
        // member is listed as an attendee from the start.
        AppDriver app = EventsApp.menu("Upcoming Events");
        tap(app, "Wine Tasting Evening").settle(1000);
        tap(app, "Reserve").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof EventReservationScreen2FragmentExtended);
        assertTrue(app.describe(), app.shows("John Carter"));
        return app;
    }

    @Test
    public void memberRegistersHimselfAndHisSonWithItemsWaiverAndAnswers() {
        AppDriver app = wineTastingRegistration();
        // Sam from the family bar; each attendee has the tasting ticket, the add-on charge is per attendee
        tap(app, "iconBottomMenu");
        assertTrue(app.describe(), app.shows("Sam Carter"));
        // The add-on charge shown for each attendee.
        assertTrue(app.describe(), app.shows("$10.00"));
        // two cheese plates for Sam
        tap(app, "Sam Carter");
        assertTrue(app.describe(), app.topFragment() instanceof EventReservationSalesItemFragmentExtended);
        tap(app, "Cheese Plate");
        // The plate is chosen first, and then 2 is typed into its count field.
        app.type("txtCount", "2");
        tap(app, "iconRightButton").settle(1000);
        assertTrue(app.describe(), app.shows("$69"));
        // Both totals must be on screen once the items are added.
        assertTrue(app.describe(), app.shows("$124.00"));
        // the waiver, then the questionnaire
        tap(app, "checkBox");
        tap(app, "txtCreateBtn").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof EventQuestionnaireFragmentExtended);
        tap(app, "Terrace");
        // Terrace is the seating answer, stored below as answer 2 to question 901.
        tap(app, "iconRightButton").settle(1500);
        assertTrue(app.describe(), app.shows("Your event reservation has been saved."));

        // The reservation kept for member 101 at event 501, the wine tasting.
        JsonObject kept = EventsApp.reservation(101, 501);
        assertNotNull(kept);
        assertEquals("Confirmed", kept.get("status").getAsString());
        assertEquals(2, kept.getAsJsonArray("attendees").size());
        assertEquals("701", kept.getAsJsonArray("seatingIds").get(0).getAsString());
        assertEquals("2", kept.getAsJsonObject("questionIdAndAnswerMap").get("901").getAsString());
        // The second attendee is the son, member 103, added from the family bar.
        JsonObject sam = kept.getAsJsonArray("attendees").get(1).getAsJsonObject();
        assertEquals(103, sam.get("memberId").getAsInt());
        boolean plates = false;
        for (JsonElement item : sam.getAsJsonArray("items")) {
            // The loop ORs the matches, so any one item with sale item 802 and quantity 2 is
            // enough, whatever the item order.
            plates |= item.getAsJsonObject().get("saleItemId").getAsInt() == 802 && item.getAsJsonObject().get("quantity").getAsInt() == 2;
        }
        assertTrue(sam.toString(), plates);

        // The registration shows where the member reads his events: the event and the list.
        tap(app, "Done").settle(1000);
        // Reopening the event finds the saved registration and offers to view it.
        assertTrue(app.describe(), app.shows("You already have a reservation for this Event."));
        tap(app, "View");
        assertTrue(app.describe(), app.shows("Confirmed: 2"));
        // 40 places less the two attendees leaves 38.
        assertTrue(app.describe(), app.shows("Available : 38"));
        app.back().settle(1000);
        // Back on the list, the event's row shows the confirmed count too.
        assertTrue(app.describe(), app.shows("Confirmed: 2"));
    }

    @Test
    public void aKeptRegistrationIsChangedAndItsSeatsFollow() {
        AppDriver app = EventsApp.signedIn("john", "secret1");
        // The registration is seeded after sign-in but before the list opens, so the list's first
        // fetch already shows it.
        EventsApp.keepWineTastingRegistration(true);
        app.tap("linBackButton").tap("Upcoming Events").settle(1500);
        assertTrue(app.describe(), app.shows("Confirmed: 2"));
        tap(app, "Wine Tasting Evening").settle(1000);
        tap(app, "View");
        assertTrue(app.describe(), app.shows("Available : 38"));
        // Loads the kept registration into the form, which then offers Update instead of a new
        // reservation.
        tap(app, "txtLoadReservationDetails").settle(1000);
        assertTrue(app.describe(), app.shows("Update"));
        assertTrue(app.describe(), app.shows("Sam Carter"));
        // John cannot come: Sam goes alone; the kept answer (Indoor) comes back in the questionnaire
        tap(app, "imgDeleteGuest");
        app.type("txtComments", "Sam comes alone");
        tap(app, "txtCreateBtn").settle(1000);
        tap(app, "iconRightButton").settle(1500);
        assertTrue(app.describe(), app.shows("Your event reservation has been updated."));

        JsonObject kept = EventsApp.reservation(101, 501);
        // The same reservation id, 3001, is updated in place, and only one reservation remains.
        assertEquals(3001, kept.get("reservationId").getAsInt());
        assertEquals(1, kept.getAsJsonArray("attendees").size());
        assertEquals(103, kept.getAsJsonArray("attendees").get(0).getAsJsonObject().get("memberId").getAsInt());
        assertEquals("Sam comes alone", kept.get("comments").getAsString());
        // The unchanged questionnaire keeps Indoor, stored as answer 1.
        assertEquals("1", kept.getAsJsonObject("questionIdAndAnswerMap").get("901").getAsString());
        assertEquals(1, EventsApp.reservations().size());
        tap(app, "Done").settle(1000);
        tap(app, "View");
        // Worked: 40 places with one attendee now leaves 39, one more than the 38 left by the
        // first two attendees.
        assertTrue(app.describe(), app.shows("Available : 39"));
    }

    @Test
    public void aKeptRegistrationIsCancelled() {
        AppDriver app = EventsApp.signedIn("john", "secret1");
        EventsApp.keepWineTastingRegistration(false);
        app.tap("linBackButton").tap("Upcoming Events").settle(1500);
        tap(app, "Wine Tasting Evening").settle(1000);
        tap(app, "View");
        tap(app, "txtLoadReservationDetails").settle(1000);
        tap(app, "txtCancel");
        assertTrue(app.describe(), app.shows("Are you sure you want to cancel this reservation?"));
        tap(app, "Yes").settle(1000);
        // After cancelling, nothing is kept for member 101 at event 501, and the cancel path was
        // called once with the member and reservation ids.
        assertNull(EventsApp.reservation(101, 501));
        assertEquals(1, calls("events-reservation/cancel-reservation/101/3001"));
    }

    @Test
    public void theRegistrationChecksWhatTheMemberFillsIn() {
        // The checks are met in the order the screens reach them: item quantity, then waiver, then
        // mandatory questions.
        AppDriver app = wineTastingRegistration();
        // an optional item chosen without a quantity
        tap(app, "John Carter");
        tap(app, "Cheese Plate");
        tap(app, "iconRightButton");
        assertTrue(app.describe(), app.shows("Please enter minimum 1 quantity"));
        tap(app, "Ok");
        // The failed check leaves the items screen on top, so back is needed to return to the
        // registration.
        assertTrue(app.describe(), app.topFragment() instanceof EventReservationSalesItemFragmentExtended);
        app.back().settle(1000);
        // the waiver not accepted
        tap(app, "txtCreateBtn");
        assertTrue(app.describe(), app.shows("Please accept the terms and conditions."));
        tap(app, "Ok");
        // the seating preference must be answered
        tap(app, "checkBox");
        tap(app, "txtCreateBtn").settle(1000);
        tap(app, "iconRightButton");
        assertTrue(app.describe(), app.shows("Please answer to all mandatory(*) questions."));
        tap(app, "Ok");
        assertTrue(app.describe(), app.topFragment() instanceof EventQuestionnaireFragmentExtended);
        // None of the three failures sent a save request.
        assertEquals(0, calls(SAVE));
    }

    @Test
    public void aSessionTakesNoMoreAttendeesThanItsPlaces() {
        AppDriver app = EventsApp.menu("Upcoming Events");
        tap(app, "Member Golf Scramble").settle(1000);
        // The event has 16 places in all, while the afternoon session alone has 2.
        assertTrue(app.describe(), app.shows("Available : 16"));
        tap(app, "txtSeatings");
        tap(app, "01:00 PM-05:00 PM");
        // the details follow the chosen session's places
        assertTrue(app.describe(), app.shows("Available : 2"));
        tap(app, "Reserve").settle(1000);
        // The family bar adds the son, which makes two attendees with the signed-in member.
        tap(app, "iconBottomMenu");
        // Mary from the member search: three for the afternoon's two places
        tap(app, "imgBtnAddGuests").settle(1000);
        tap(app, "Mary Hill");
        tap(app, "Ok");
        // Worked: the member, the son and the member from the search make 3, one more than the
        // session's 2, so the app refuses before sending anything.
        tap(app, "iconRightButton").settle(1000);
        assertTrue(app.describe(), app.shows("The available capacity in Event is only 2 guest.\nCannot reserve 3 guests."));
        tap(app, "Ok");
        // the club refuses the party too
        tap(app, "txtCreateBtn").settle(1000);
        assertTrue(app.describe(), app.shows("The selected session does not have enough seats for this reservation."));
        assertNull(EventsApp.reservation(101, 502));
        tap(app, "Ok");
        // one of the three stays at home
        tap(app, "imgDeleteGuest");
        // With two attendees left, the create button is offered again.
        assertEquals(View.VISIBLE, app.view("txtCreateBtn").getVisibility());
        tap(app, "txtCreateBtn").settle(1000);
        assertTrue(app.describe(), app.shows("Your event reservation has been saved."));
        JsonObject kept = EventsApp.reservation(101, 502);
        // The afternoon session's seating id, 703, is the one stored.
        assertEquals("703", kept.getAsJsonArray("seatingIds").get(0).getAsString());
        assertEquals(2, kept.getAsJsonArray("attendees").size());
        // the event's reservations list shows the party
        tap(app, "Done").settle(1000);
        tap(app, "New");
        tap(app, "View Reservations").settle(1000);
        assertEquals(1, calls("events-reservation/get-reservations-list"));
        // The list shows the session's date, nine days from today, formatted as two-digit month, a
        // slash and two-digit day.
        assertTrue(app.describe(), app.shows(LocalDate.now().plusDays(9).format(DateTimeFormatter.ofPattern("MM/dd"))));
        assertTrue(app.describe(), app.shows("Confirmed >"));
    }

    /** An event that sets no head-count limit takes a member picked in the attendee search. */
    @Test
    public void anEventWithoutAHeadCountLimitTakesAMemberFromTheSearch() {
        AppDriver app = EventsApp.signedIn("john", "secret1");
        // Gson hands back the seeded objects themselves, so editing event 501 here changes what
        // the server serves on its next fetch; this must happen before Upcoming Events is opened.
        for (JsonElement e : AppDriver.server().seed().object("events").getAsJsonArray("events")) {
            if (e.getAsJsonObject().get("eventId").getAsInt() == 501) {
                // A maximum head count of 0 is the no-limit case this test covers.
                e.getAsJsonObject().getAsJsonObject("guideline").addProperty("maxHeadCounts", 0);
            }
        }
        app.tap("linBackButton").tap("Upcoming Events").settle(1500);
        tap(app, "Wine Tasting Evening").settle(1000);
        tap(app, "Reserve").settle(1000);
        tap(app, "imgBtnAddGuests").settle(1000);
        tap(app, "Mary Hill");
        // Moving on must stay on the registration screen with the added member, not stop on a
        // head-count limit.
        tap(app, "iconRightButton").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof EventReservationScreen2FragmentExtended);
        assertTrue(app.describe(), app.shows("Mary Hill"));
    }
}
