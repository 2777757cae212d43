package com.normevo.ccreakta.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dining: tonight's tables, the table search with members and guests, the member's reservations. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DiningTest {

    private static String today() {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(new Date());
    }

    private static AppDriver dining() {
        AppDriver app = Venues.opened("Dining");
        Venues.untilShown(app, "The Grill Room", 5000);
        return app;
    }

    @Test
    public void tonightsTableIsBookedAndShowsAmongMyReservations() {
        AppDriver app = dining();
        Venues.inRow(app, "The Grill Room", "txtItem0").performClick();
        app.type("txtComments", "Window table if possible").tap("txtBookNow");
        String booked = "The Grill Room, party of 2 on " + today() + " at 5:00 PM";
        assertTrue(app.describe(), app.shows("Your table is reserved: " + booked));
        JsonObject kept = Venues.find("diningReservations", "locationId", 31);
        assertNotNull(kept);
        assertEquals("Window table if possible", kept.get("memberComments").getAsString());

        app.tap("Ok").tap("linBackButton").tap("My Reservations").settle(1500);
        assertTrue(app.describe(), app.shows("Dining: " + booked));
        // the booked time is no longer offered at that table
        app.tap("linBackButton").tap("linBackButton").tap("Dining");
        Venues.untilShown(app, "The Grill Room", 5000);
        assertEquals("5:30 PM", ((TextView) Venues.inRow(app, "The Grill Room", "txtItem0")).getText().toString());
    }

    @Test
    public void bookNowWithoutATimeIsRefusedAndSendsNothing() {
        AppDriver app = dining();
        app.tap("txtBookNow");
        assertTrue(app.describe(), app.shows("Please select a time first."));
        assertEquals(0, Venues.calls("dining/reserve-dining"));
    }

    /** The search: a party of three at The Grill Room, with Mary Hill and a guest at the table. */
    @Test
    public void searchedTableSeatsAChosenMemberAndAGuest() {
        AppDriver app = dining();
        app.tap("imgAddGuests").settle(1500);
        app.tap("linDateTime");
        Venues.pick(app, (NumberPicker) app.view("picker_persons"), 3);
        assertTrue(app.describe(), app.shows("Party of 3"));
        Venues.inRow(app, "5:00 PM", "txtDiningRequest").performClick();
        app.settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof ReservationDetailsFragment);
        assertTrue(app.describe(), app.shows("Members and guests (1 of 3)"));

        app.tap("imgBtnAddGuests").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof DiningMemberSearchFragment);
        app.type("edtTxtMemberSearch", "Mary").settle(1000).tap("Mary Hill");
        app.type("edtTextGuestName", "Alex Stone").tap("btnAddGuest");
        assertTrue(app.describe(), app.shows("2 of 2 members"));
        app.tap("iconRightButton");
        assertTrue(app.describe(), app.shows("Members and guests (3 of 3)"));
        app.tap("btnConfirm");
        assertTrue(app.describe(), app.shows("Your table is reserved: The Grill Room, party of 3"));

        JsonObject kept = Venues.find("diningReservations", "partySize", 3);
        assertNotNull(kept);
        JsonArray seated = kept.getAsJsonArray("diningReservationDetails");
        assertEquals(seated.toString(), 3, seated.size());
        assertEquals(101, seated.get(0).getAsJsonObject().get("memberId").getAsInt());
        assertTrue(seated.get(0).getAsJsonObject().get("reservationOwner").getAsBoolean());
        assertEquals(102, seated.get(1).getAsJsonObject().get("memberId").getAsInt());
        assertEquals(0, seated.get(2).getAsJsonObject().get("memberId").getAsInt());
        assertEquals("Stone, Alex", seated.get(2).getAsJsonObject().get("name").getAsString());
        assertEquals(0, kept.get("guestCount").getAsInt());
    }

    /** A party of two takes one more person: a second one is refused by the member search. */
    @Test
    public void aPartyOfTwoTakesOneMorePersonOnly() {
        AppDriver app = dining();
        app.tap("imgAddGuests").settle(1500);
        Venues.inRow(app, "5:00 PM", "txtDiningRequest").performClick();
        app.settle(1000).tap("imgBtnAddGuests").settle(1000);
        app.type("edtTxtMemberSearch", "Mary").settle(1000).tap("Mary Hill");
        app.type("edtTextGuestName", "Alex Stone").tap("btnAddGuest");
        assertTrue(app.describe(), app.shows("Only 1 members can be added."));
        app.back();
        assertTrue(app.describe(), app.shows("1 of 1 members"));
    }
}
