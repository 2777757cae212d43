/*
 * Books a tee time through the app against the fake club server and checks both the screen and the
 * server's stored reservations. TeeTimeApp supplies the steps: teeSheet opens tomorrow's sheet,
 * tap presses by text and settles, reservationAt and players read the server's reservations back.
 * The second test changes the server between opening the form and submitting it, so the app's
 * booking meets a slot that is no longer free.
 */
package com.normevo.ccreakta.teetime;

import static com.normevo.ccreakta.teetime.TeeTimeApp.JOHN;
import static com.normevo.ccreakta.teetime.TeeTimeApp.players;
import static com.normevo.ccreakta.teetime.TeeTimeApp.reservationAt;
import static com.normevo.ccreakta.teetime.TeeTimeApp.seed;
import static com.normevo.ccreakta.teetime.TeeTimeApp.tap;
import static com.normevo.ccreakta.teetime.TeeTimeApp.teeSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.reservations.MyReservationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

import clubserver.TeetimeEndpoints;

/**
 * Booking a tee time from the tee sheet: a free slot opens its booking form in its row; every
 * place must be filled (the club's rule); players come from the player search (here a buddy; members
 * and guests: TeeSheetTest); the booking shows on the sheet and among the member's reservations.
 * A slot another member takes while the form is open is refused by the club.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class BookTeeTimeTest {

    @Test
    public void aTeeTimeWithABuddyShowsOnTheSheetAndAmongMyReservations() {
        AppDriver app = teeSheet();
        // Tapping the tee opens the first free slot's booking form in its row.
        tap(app, "Tee 1");
        assertTrue(app.describe(), app.shows("07:00 AM Tee off Tee 1"));

        // Booking with places still open is refused before anything reaches the club: no
        // reservation exists at that time.
        tap(app, "Book Now");
        assertTrue(app.describe(), app.shows("Please add all players"));
        assertNull(reservationAt("07:00 AM"));

        tap(app, "Ok");
        tap(app, "TBD");
        tap(app, "TBD");
        // The two TBD taps come before the buddy is picked from the search; after that the form
        // passes the all-places check.
        tap(app, "Peter Quinn");
        tap(app, "Book Now");
        assertTrue(app.describe(), app.shows("07:00 AM is confirmed."));
        JsonObject booked = reservationAt("07:00 AM");
        // Booker first, then the buddy; the date is TeetimeEndpoints.day(1), one day ahead.
        assertEquals(Arrays.asList("John Carter", "Peter Quinn"), players(booked));
        assertEquals(TeetimeEndpoints.day(1), booked.get("reservationDate").getAsString());

        // Closing the confirmation returns to the sheet, whose booked row now names the buddy.
        tap(app, "Ok");
        app.settle(1000);
        assertTrue(app.describe(), app.shows("Peter Quinn"));

        // Two back taps leave the sheet for the screen with My Reservations.
        app.tap("linBackButton").tap("linBackButton").tap("My Reservations").settle(1500);
        assertTrue(app.describe(), app.topFragment() instanceof MyReservationsFragment);
        // Summary line: course, date, time and number of players.
        assertTrue(app.describe(), app.shows("Tee time at North, " + TeetimeEndpoints.day(1) + " 07:00 AM, 2 players"));
    }

    @Test
    public void aSlotTakenWhileTheFormIsOpenIsRefused() {
        AppDriver app = teeSheet();
        tap(app, "Tee 1");
        tap(app, "TBD");
        tap(app, "TBD");
        tap(app, "Peter Quinn");

        // meanwhile another member books the same tee time at the club
        TeeTimeApp.keepReservation(8900, 104, "07:00 AM", TeeTimeApp.player(104, "Linda Park"));

        // The club refuses because the slot now belongs to the other reservation, and the app
        // shows that refusal.
        tap(app, "Book Now");
        assertTrue(app.describe(), app.shows("The 07:00 AM tee time has just been taken by another member."));
        // No reservation of the signed-in member for tomorrow: the refused booking left nothing at
        // the club.
        for (JsonObject r : TeeTimeApp.reservations()) {
            boolean johnsTomorrow = r.get("memberId").getAsInt() == JOHN && r.get("reservationDate").getAsString().equals(TeetimeEndpoints.day(1));
            assertFalse(r.toString(), johnsTomorrow);
        }
    }
}
