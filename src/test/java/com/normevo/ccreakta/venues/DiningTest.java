/*
 * Drives dining through booking two tables at The Grill Room on the app's today. The first is
 * booked from a row's first time; the second is a party of three set up through the table search
 * and the member and guest search. It checks each booking in the confirmation text, in the club
 * server's kept dining reservations and in My Reservations. dining opens the screen from the side
 * menu and waits for the first venue before any row is used.
 */
package com.normevo.ccreakta.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.dining.DiningMemberSearchFragment;
import com.normevo.ccreakta.fragments.reservations.ReservationDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Dining: today's free tables, the table search with members and guests, the member's reservations. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DiningTest {

    private static AppDriver dining(AppDriver app) {
        // linBackButton opens the side menu, and the wait below allows up to 5 s for the list of
        // venues to load.
        app.tap("linBackButton").tap("Dining").settle(1500);
        Venues.untilShown(app, "The Grill Room", 5000);
        return app;
    }

    /**
     * "Book Now" needs a time; a table for two is booked and its time is no longer offered; the
     * search seats a party of three (the member, Mary Hill and a guest) and takes no fourth person;
     * both tables show among My Reservations.
     */
    @Test
    public void twoTablesAreBookedAndShowAmongMyReservations() {
        AppDriver app = dining(Venues.signedIn());
        app.tap("txtBookNow");
        assertTrue(app.describe(), app.shows("Please select a time first."));
        // The missing time is caught on the phone: no reserve call went out.
        assertEquals(0, Venues.calls("dining/reserve-dining"));
        app.tap("Ok");

        // txtItem0 is the first time offered in The Grill Room's row, which the confirmation shows
        // as 5:00 PM.
        Venues.inRow(app, "The Grill Room", "txtItem0").performClick();
        app.type("txtComments", "Window table if possible").tap("txtBookNow");
        // The server's copy is found by its location id and keeps the typed comment as
        // memberComments.
        JsonObject first = Venues.find("diningReservations", "locationId", 31);
        assertNotNull(app.describe(), first);
        assertEquals("Window table if possible", first.get("memberComments").getAsString());
        // the date is the app's today
        String date = first.get("date").getAsString();
        assertTrue(app.describe(), app.shows("Your table is reserved: The Grill Room, party of 2 on " + date + " at 5:00 PM"));
        app.tap("Ok");

        // the booked time is no longer offered at that table
        dining(app);
        // Reopening the list reloads the row, and the first offer moves on to 5:30 PM.
        assertEquals("5:30 PM", ((TextView) Venues.inRow(app, "The Grill Room", "txtItem0")).getText().toString());

        // the search: a party of three at The Grill Room
        app.tap("imgAddGuests").settle(1500);
        app.tap("linDateTime");
        // The party size is set in the date-and-time picker before a time is chosen, so the
        // request carries three seats.
        Venues.pick(app, (NumberPicker) app.view("picker_persons"), 3);
        assertTrue(app.describe(), app.shows("Party of 3"));
        Venues.inRow(app, "5:30 PM", "txtDiningRequest").performClick();
        app.settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof ReservationDetailsFragment);
        // Only the signed-in member is seated so far: one of three places.
        assertTrue(app.describe(), app.shows("Members and guests (1 of 3)"));

        app.tap("imgBtnAddGuests").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof DiningMemberSearchFragment);
        app.type("edtTxtMemberSearch", "Mary").settle(1000).tap("Mary Hill");
        app.type("edtTextGuestName", "Alex Stone").tap("btnAddGuest");
        // With the member and a guest added, both places beside the owner are full: 2 of 2.
        assertTrue(app.describe(), app.shows("2 of 2 members"));
        app.type("edtTextGuestName", "Sam Reed").tap("btnAddGuest");
        // A third addition is refused, so a party of three never takes a fourth person.
        assertTrue(app.describe(), app.shows("Only 2 members can be added."));
        app.back();
        // The right-hand icon takes the chosen people back to the details, which now count three
        // of three.
        app.tap("iconRightButton");
        assertTrue(app.describe(), app.shows("Members and guests (3 of 3)"));
        app.tap("btnConfirm");
        assertTrue(app.describe(), app.shows("Your table is reserved: The Grill Room, party of 3 on " + date + " at 5:30 PM"));

        JsonObject kept = Venues.find("diningReservations", "partySize", 3);
        assertNotNull(kept);
        JsonArray seated = kept.getAsJsonArray("diningReservationDetails");
        assertEquals(seated.toString(), 3, seated.size());
        // Details are kept in order: the owner first and marked as owner, then the member added by
        // search.
        assertEquals(101, seated.get(0).getAsJsonObject().get("memberId").getAsInt());
        assertTrue(seated.get(0).getAsJsonObject().get("reservationOwner").getAsBoolean());
        assertEquals(102, seated.get(1).getAsJsonObject().get("memberId").getAsInt());
        // A guest is kept with member id 0 and the name turned to last, first: "Alex Stone"
        // becomes "Stone, Alex".
        assertEquals(0, seated.get(2).getAsJsonObject().get("memberId").getAsInt());
        assertEquals("Stone, Alex", seated.get(2).getAsJsonObject().get("name").getAsString());
        // guestCount stays 0 even with a guest among the details, so the guest is carried only in
        // the detail list.
        assertEquals(0, kept.get("guestCount").getAsInt());
        app.tap("Ok");

        app.tap("linBackButton").tap("My Reservations").settle(1500);
        assertTrue(app.describe(), app.shows(date));
        // Both tables show in My Reservations under the same date, each with its party size and
        // time.
        assertTrue(app.describe(), app.shows("Dining: The Grill Room, party of 2 at 5:00 PM"));
        assertTrue(app.describe(), app.shows("Dining: The Grill Room, party of 3 at 5:30 PM"));
    }
}
