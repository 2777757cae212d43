/*
 * Seeds two reservations for today under member 101, one dining and one spa, and drives My
 * Reservations through opening and cancelling them. johnsReservations writes each reservation
 * twice: once to its module's list, and once to the shared reservations list that the My
 * Reservations screen shows, with listed building the shared entry. The test opens both
 * reservations' details, then cancels the dining one after a No and a Yes and the spa one after a
 * Yes. After each step it checks the screen, the server's calls and the server's kept records.
 */
package com.normevo.ccreakta.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** My Reservations: the member's reservations of every module; one is cancelled after a yes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MyReservationsTest {

    /**
     * These strings are both the seeded displayMessage values and the row texts the test taps and
     * checks, so the two must match exactly.
     */
    private static final String TERRACE = "Dining: Terrace, party of 4 at 7:00 PM";
    private static final String FACIAL = "Spa: Classic Facial with Lena at 02:00 PM";

    /** John has a table for four on the Terrace at 7:00 PM and a facial at 2:00 PM today. */
    private static void johnsReservations() {
        // Today is taken from the phone's clock in its default time zone, in the MM/dd/yyyy form
        // the seeded records use.
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(new Date());
        JsonObject table = new JsonObject();
        table.addProperty("reservationId", 9100);
        table.addProperty("memberId", 101);
        table.addProperty("locationId", 32);
        table.addProperty("locationName", "Terrace");
        table.addProperty("date", today);
        table.addProperty("startTime", "7:00 PM");
        table.addProperty("partySize", 4);
        Venues.list("diningReservations").add(table);
        JsonObject facial = new JsonObject();
        facial.addProperty("reservationId", 9101);
        facial.addProperty("memberId", 101);
        facial.addProperty("providerId", 503);
        facial.addProperty("serviceName", "Classic Facial");
        facial.addProperty("duration", 45);
        JsonObject lena = new JsonObject();
        lena.addProperty("providerId", 503);
        lena.addProperty("firstName", "Lena");
        lena.addProperty("lastName", "Moss");
        facial.add("provider", lena);
        facial.addProperty("reservationDate", today);
        facial.addProperty("reservationStartTime", "02:00 PM");
        // The start time is seeded under both field names the spa record carries.
        facial.addProperty("startTime", "02:00 PM");
        Venues.list("spaReservations").add(facial);
        Venues.list("reservations").add(listed(9100, 32, today, "7:00 PM", TERRACE));
        Venues.list("reservations").add(listed(9101, 29, today, "02:00 PM", FACIAL));
    }

    private static JsonObject listed(int id, int module, String date, String time, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("reservationId", id);
        r.addProperty("activityType", module);
        r.addProperty("memberId", 101);
        // Only module 32 gets a location id. For example, listed(9100, 32, …) gets location 32,
        // while listed(9101, 29, …) gets 0.
        r.addProperty("locationId", module == 32 ? 32 : 0);
        r.addProperty("date", date);
        r.addProperty("time", time);
        r.addProperty("displayMessage", message);
        // Each row is flagged as cancellable, so both rows offer the bin the test taps.
        r.addProperty("allowCancelReservation", true);
        return r;
    }

    /**
     * Each reservation opens on its details; the bin asks first: "No" keeps the reservation,
     * "Yes" cancels it at the club (a dining one at dining, a spa one at the spa).
     */
    @Test
    public void aReservationOpensOnItsDetailsAndIsCancelledOnlyAfterAYes() {
        // The seeding is passed to signedIn, so the records are in place when the member's lists
        // load.
        AppDriver app = Venues.signedIn(MyReservationsTest::johnsReservations);
        app.tap("linBackButton").tap("My Reservations").settle(1500);
        assertTrue(app.describe(), app.shows(TERRACE) && app.shows(FACIAL));

        app.tap(TERRACE).settle(1000);
        assertTrue(app.describe(), app.shows("Reservation #9100"));
        // The details screen repeats the seeded location, time and party size.
        assertTrue(app.describe(), app.shows("Terrace") && app.shows("7:00 PM") && app.shows("4"));
        app.back();
        app.tap(FACIAL).settle(1000);
        assertTrue(app.describe(), app.shows("Classic Facial") && app.shows("02:00 PM") && app.shows("Lena"));
        app.back();

        // The bin is found within the Terrace row, so the facial's bin is left alone.
        Venues.inRow(app, TERRACE, "imgCancelReservation").performClick();
        app.settle(500);
        assertTrue(app.describe(), app.shows("Cancel this reservation?"));
        app.tap("No");
        // After No, no cancel call went out and the row stays.
        assertEquals(0, Venues.calls("dining/cancel-reservation"));
        assertTrue(app.shows(TERRACE));

        Venues.inRow(app, TERRACE, "imgCancelReservation").performClick();
        app.settle(500).tap("Yes");
        assertTrue(app.describe(), app.shows("Your dining reservation has been cancelled."));
        app.tap("Ok").settle(1000);
        assertFalse(app.describe(), app.shows(TERRACE));
        assertTrue(app.describe(), app.shows(FACIAL));
        // The dining record is gone from the server's dining list, not just hidden on screen.
        assertNull(Venues.find("diningReservations", "reservationId", 9100));

        Venues.inRow(app, FACIAL, "imgCancelReservation").performClick();
        app.settle(500).tap("Yes");
        assertTrue(app.describe(), app.shows("Your spa reservation has been cancelled."));
        // The spa reservation is cancelled through the spa's own list and removed there.
        assertNull(Venues.find("spaReservations", "reservationId", 9101));
    }
}
