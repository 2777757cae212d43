package com.normevo.ccreakta.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/** Valet parking: request the car with the ticket, follow it until it arrives, rate the service. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ValetTest {

    /**
     * "Request Car" with no ticket number (or only spaces) sends nothing; a requested car is
     * followed until it arrives; a rating needs a face; the rating is kept with the request.
     */
    @Test
    public void aRequestedCarIsFollowedUntilItArrivesAndIsRated() {
        AppDriver app = Venues.opened("Valet Parking");
        app.tap("btnConfirm");
        app.type("edtSearchMenu", "   ").tap("btnConfirm");
        assertEquals(0, Venues.calls("valet-parking/add-request"));
        assertTrue(app.describe(), app.shows("Request Car"));

        app.type("edtSearchMenu", "A-4471").tap("btnConfirm");
        assertTrue(app.describe(), app.shows("Your car has been requested. Ticket A-4471."));
        app.tap("Ok");
        assertTrue(app.describe(), app.shows("Car Requested"));

        // the screen asks again every half minute; the valet desk has brought the car round by then
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Venues.untilShown(app, "Car Arrived", 3000);
        assertTrue(app.describe(), app.shows("Your car arrived at "));

        app.type("edtComments", "Quick and friendly").tap("btnSubmitComments");
        assertTrue(app.describe(), app.shows("Please tap a face to rate your experience."));
        assertEquals(0, Venues.calls("valet-parking/add-member-experience"));
        app.tap("Ok");

        app.tap("imgHappy").tap("btnSubmitComments");
        assertTrue(app.describe(), app.shows("Thank you for your feedback."));
        JsonObject feedback = Venues.list("valetFeedback").get(0).getAsJsonObject();
        assertEquals("Happy", feedback.get("remarks").getAsString());
        assertEquals("Quick and friendly", feedback.get("comments").getAsString());
        assertEquals(Venues.find("valet", "memberId", 101).get("parkingId").getAsInt(), feedback.get("referenceId").getAsInt());
    }

    /** A rating the club refuses (the ticket is no longer on record) ends with the club's message. */
    @Test
    public void aRefusedRatingShowsTheClubsMessage() {
        AppDriver app = Venues.signedIn(() -> {
            JsonObject arrived = new JsonObject();
            arrived.addProperty("memberId", 101);
            arrived.addProperty("parkingId", 7001);
            arrived.addProperty("receiptNumber", "A-4471");
            arrived.addProperty("status", 2);
            arrived.addProperty("arrivedTime", "10:05 AM");
            arrived.addProperty("receivedFeedback", false);
            Venues.list("valet").add(arrived);
        });
        app.tap("linBackButton").tap("Valet Parking").settle(1500);
        assertTrue(app.describe(), app.shows("Car Arrived"));
        Venues.list("valet").remove(0);
        app.tap("imgHappy").tap("btnSubmitComments");
        assertTrue(app.describe(), app.shows("This valet ticket was not found."));
    }
}
