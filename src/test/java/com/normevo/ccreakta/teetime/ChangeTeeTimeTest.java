/*
 * Changes and cancels tee times through the app and checks the fake club server's reservations
 * after each step. The first test books a slot, opens the booking from the sheet to change golfers
 * and holes, then cancels it from My Reservations. The other two use reservations in which the
 * signed-in member is only a player. TeeTimeApp.keepReservation writes a reservation straight into
 * the server, so the app finds it on its next load without having booked it.
 */
package com.normevo.ccreakta.teetime;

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
import com.normevo.ccreakta.fragments.teetime.multireservationteetime.RTeeTimeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;

import clubserver.TeetimeEndpoints;

/**
 * Changing and cancelling a tee time: the member's booking on the sheet (or in My Reservations)
 * opens on its own screen to change it (golfers, holes) or cancel it. A member who only plays in
 * another member's booking leaves it for himself alone.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ChangeTeeTimeTest {

    @Test
    public void aBookingChangedFromTheSheetAndCancelledFromMyReservations() {
        AppDriver app = teeSheet();
        tap(app, "Tee 1");
        tap(app, "TBD");
        tap(app, "TBD");
        tap(app, "Peter Quinn");
        tap(app, "Book Now");
        tap(app, "Ok");
        app.settle(1000);
        // A booking from the sheet starts with 18 holes, changed to 9 below.
        assertEquals(18, reservationAt("07:00 AM").get("holes").getAsInt());

        // The member's own name in the booked row opens the booking on its own screen.
        tap(app, "John Carter");
        app.settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof RTeeTimeFragment);
        assertTrue(app.describe(), app.shows("Update Booking"));
        // four golfers leave two places empty: refused, nothing changes at the club
        tap(app, "4");
        tap(app, "Update Booking");
        assertTrue(app.describe(), app.shows("Please add all players"));
        tap(app, "Ok");
        // Back to two golfers, the places already filled, so the update passes the all-places
        // check.
        tap(app, "2");
        tap(app, "9 Holes");
        tap(app, "Update Booking");
        // The club stores both changes from the one update: 9 holes and still two players.
        assertTrue(app.describe(), app.shows("07:00 AM has been updated."));
        JsonObject changed = reservationAt("07:00 AM");
        assertEquals(9, changed.get("holes").getAsInt());
        assertEquals(2, players(changed).size());
        tap(app, "Ok");
        app.settle(1000);

        app.tap("linBackButton").tap("linBackButton").tap("My Reservations").settle(1500);
        // Reserved is the status on the booking's row; tapping it opens the same screen as from
        // the sheet.
        tap(app, "Reserved");
        app.settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof RTeeTimeFragment);
        tap(app, "Cancel");
        assertTrue(app.describe(), app.shows("You want to cancel Tee time at North"));
        // Confirming removes the reservation at the club, so reservationAt finds nothing at that
        // time.
        tap(app, "Yes");
        assertTrue(app.describe(), app.shows("Your tee time has been cancelled."));
        assertNull(reservationAt("07:00 AM"));
        tap(app, "Ok");
        app.settle(1000);
        // The last dialog returns to My Reservations, whose list no longer has the cancelled time.
        assertTrue(app.describe(), app.topFragment() instanceof MyReservationsFragment);
        assertFalse(app.describe(), app.shows(TeetimeEndpoints.day(1) + " 07:00 AM"));
    }

    /** Sam Carter plays in Mary Hill's seeded tee time: opened from his reservations it names its players. */
    @Test
    public void aPlayerSeesThePlayersOfAnotherMembersBooking() {
        // Another seeded member who plays in a seeded reservation he did not book; no teeSheet,
        // since the test starts from My Reservations.
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1001").tap("Connect").settle(1500);
        app.type("edtUserName", "sam").type("edtPassword", "secret3").tap("btnSignIn").settle(2000);
        // From the home screen one back tap reaches My Reservations; from the tee sheet the other
        // tests need two.
        app.tap("linBackButton").tap("My Reservations").settle(1500);
        tap(app, "Reserved");
        app.settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof RTeeTimeFragment);
        // Both the booking member and this player are named, so the screen lists the booking's
        // players and not only the viewer.
        assertTrue(app.describe(), app.shows("Mary Hill") && app.shows("Sam Carter"));
    }

    @Test
    public void aPlayerInAnotherMembersBookingLeavesItOnlyForHimself() {
        AppDriver app = teeSheet();
        // Mary Hill's tee time tomorrow at 08:30 AM, John Carter one of its players
        TeeTimeApp.keepReservation(8900, 102, "08:30 AM", TeeTimeApp.player(102, "Mary Hill"), TeeTimeApp.player(101, "John Carter"));
        // The kept reservation was written after the sheet loaded; reopening My Reservations loads
        // it with both players.
        app.tap("linBackButton").tap("linBackButton").tap("My Reservations").settle(1500);
        assertTrue(app.describe(), app.shows("Tee time at North, " + TeetimeEndpoints.day(1) + " 08:30 AM, 2 players"));

        // Index 0: the first row's cancel icon.
        TeeTimeApp.tapNth(app, "imgCancelReservation", 0);
        tap(app, "Yes");
        app.settle(1000);
        // Finds the reservation by its id; the loop keeps the last match.
        JsonObject kept = null;
        for (JsonObject r : TeeTimeApp.reservations()) {
            if (r.get("reservationId").getAsInt() == 8900) {
                kept = r;
            }
        }
        // Leaving as a player keeps the reservation: only the player is taken off, the booker
        // stays, and his list drops it.
        assertTrue("Mary's tee time stays", kept != null);
        assertEquals(Collections.singletonList("Mary Hill"), players(kept));
        assertFalse(app.describe(), app.shows("08:30 AM, 2 players"));
    }
}
