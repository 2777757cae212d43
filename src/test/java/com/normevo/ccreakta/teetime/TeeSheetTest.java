/*
 * Walks tomorrow's tee sheet and the booking form of a free slot, with its player search. One test
 * filters the sheet by part of the day, then fills a three-golfer booking from the buddies, member
 * and guest lists, including a refused email. The other adds two new guests one after the other.
 * Both tests end by reading the reservation the club server kept at 07:00 AM and checking its
 * players in order.
 */
package com.normevo.ccreakta.teetime;

import static com.normevo.ccreakta.teetime.TeeTimeApp.players;
import static com.normevo.ccreakta.teetime.TeeTimeApp.reservationAt;
import static com.normevo.ccreakta.teetime.TeeTimeApp.tap;
import static com.normevo.ccreakta.teetime.TeeTimeApp.teeSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

/**
 * The tee sheet and the player search: tomorrow's sheet shows the club's bookings among the free
 * slots, a part of the day keeps only its slots; on a free slot's form the player search lists
 * the member's buddies, finds members by name and lists the member's guests, and a new guest's
 * email is checked.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class TeeSheetTest {

    @Test
    public void theSheetByPartOfDayAndThePlayerSearchForBuddiesMembersAndGuests() {
        AppDriver app = teeSheet();
        // Mary Hill's booking at 08:00 AM (Sam Carter plays with her) between free slots
        assertTrue(app.describe(), app.shows("07:00 AM") && app.shows("Mary Hill") && app.shows("Sam Carter"));
        // Afternoon keeps only the afternoon slots. The settle lets the list redraw before the
        // checks below.
        tap(app, "Afternoon");
        app.settle(1000);
        assertTrue(app.describe(), app.shows("12:00 PM"));
        // The morning slots and the booking in them leave the list, not just scroll out of view.
        assertFalse(app.describe(), app.shows("07:00 AM") || app.shows("Mary Hill"));
        // Going back to All brings 07:00 AM back to the top, so the first "Tee 1" opens that
        // slot's form.
        tap(app, "All");
        app.settle(1000);

        tap(app, "Tee 1");
        // Three golfers: the signed-in member takes the first place, and the two TBD taps act on
        // the remaining places before the search opens.
        tap(app, "3");
        tap(app, "TBD");
        tap(app, "TBD");
        tap(app, "Buddies");
        assertTrue(app.describe(), app.shows("Peter Quinn"));
        // Linda Park is a member but not a buddy, so she shows up only in the member search.
        assertFalse(app.describe(), app.shows("Linda Park"));
        tap(app, "Members");
        app.type("edtSearch", "park");
        // The extra pause lets the phone's clock run past the typing before the results are read.
        TeeTimeApp.pause();
        app.settle(1000);
        assertTrue(app.describe(), app.shows("Linda Park"));
        // The search narrows the list to names that match the typed text, so a member who does not
        // match it drops out.
        assertFalse(app.describe(), app.shows("Olivia Stone"));
        tap(app, "Linda Park");

        // the third place: the member's guests, then a new one: a mistyped email is refused, the
        // mended one added
        TeeTimeApp.tapNth(app, "Select player", 0);
        tap(app, "Guests");
        assertTrue(app.describe(), app.shows("Peter Guest"));
        tap(app, "+ Add a new guest");
        // The address has no dot after the @, which the form treats as invalid.
        app.type("edtTextGuestName", "Tom Visitor").type("edtTextGuestEmail", "tom@visitor");
        tap(app, "Add Guest");
        assertTrue(app.describe(), app.shows("Please enter valid email address"));
        tap(app, "Ok");
        app.type("edtTextGuestEmail", "tom@visitor.com");
        tap(app, "Add Guest");
        tap(app, "Book Now");
        assertTrue(app.describe(), app.shows("07:00 AM is confirmed."));
        JsonObject booked = reservationAt("07:00 AM");
        assertEquals(Arrays.asList("John Carter", "Linda Park", "Tom Visitor"), players(booked));
        // Index 2 is the third player, the new guest, whose typed email is kept with the
        // reservation.
        assertEquals(booked.toString(), "tom@visitor.com", booked.getAsJsonArray("players").get(2).getAsJsonObject().get("email").getAsString());
    }

    /** A second new guest is booked with only its own details, not the first guest's email. */
    @Test
    public void aSecondNewGuestKeepsNoneOfTheFirstGuestsDetails() {
        AppDriver app = teeSheet();
        tap(app, "Tee 1");
        tap(app, "3");
        tap(app, "TBD");
        tap(app, "TBD");
        tap(app, "Guests");
        tap(app, "+ Add a new guest");
        app.type("edtTextGuestName", "Tom Visitor").type("edtTextGuestEmail", "tom@visitor.com");
        tap(app, "Add Guest");
        TeeTimeApp.tapNth(app, "Select player", 0);
        tap(app, "Guests");
        tap(app, "+ Add a new guest");
        // No email is typed here, so anything left over from the first guest would show up in the
        // second guest's record.
        app.type("edtTextGuestName", "Ann Other");
        tap(app, "Add Guest");
        tap(app, "Book Now");
        assertTrue(app.describe(), app.shows("07:00 AM is confirmed."));
        JsonObject booked = reservationAt("07:00 AM");
        assertEquals(Arrays.asList("John Carter", "Tom Visitor", "Ann Other"), players(booked));
        JsonObject second = booked.getAsJsonArray("players").get(2).getAsJsonObject();
        // A missing email passes, and so does one that does not contain the first guest's address.
        // toString gives the JSON form, quotes included, which contains does not mind.
        assertFalse(booked.toString(), second.has("email") && second.get("email").toString().contains("tom@visitor.com"));
    }
}
