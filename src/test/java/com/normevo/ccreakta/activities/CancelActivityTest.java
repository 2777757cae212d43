/*
 * Seeds two reservations for member 101, timed from the moment the test starts, and cancels both
 * from My Reservations. Each cancel is checked both on screen and in the server's seed. court
 * builds a reservation in the club's JSON shape from a start instant. The two rows are found by
 * their row text through ActivitiesApp.inRow, because every row carries the same cancel icon id.
 */
package com.normevo.ccreakta.activities;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Cancelling activity reservations from My Reservations: John's court for tomorrow is cancelled
 * only after a yes ("No" keeps it and calls nothing); his court that starts within the club's
 * notice (two hours) is cancelled only once he confirms the cancellation rule's warning.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CancelActivityTest {

    /**
     * Row texts as My Reservations shows them: activity 1 with its area name, for areas 11 and 12.
     */
    private static final String TOMORROW = "Tennis - Court 1";
    private static final String SOON = "Tennis - Court 2";

    /**
     * Date and times use Locale.US and the default time zone. The end is the start plus 3600000
     * ms, one hour; for example, a 09:30 PM start ends at 10:30 PM.
     */
    private static JsonObject court(int id, int areaId, Date start) {
        JsonObject court = new JsonObject();
        court.addProperty("reservationId", id);
        court.addProperty("memberId", 101);
        court.addProperty("activityId", 1);
        court.addProperty("areaId", areaId);
        court.addProperty("reservationDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(start));
        court.addProperty("reservationStartTime", new SimpleDateFormat("hh:mm a", Locale.US).format(start));
        court.addProperty("reservationEndTime", new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(start.getTime() + 3600000L)));
        court.addProperty("statusText", "Confirmed");
        return court;
    }

    @Test
    public void aCourtIsCancelledOnlyAfterAYesAndALateOneOnlyPastTheWarning() {
        // now is read once, so both starts are fixed against the same instant. 26 hours ahead lies
        // more than a day out, well outside the two-hour notice; 1 hour ahead lies inside it.
        long now = System.currentTimeMillis();
        AppDriver app = ActivitiesApp.signedIn(() -> {
            ActivitiesApp.reservations().add(court(5100, 11, new Date(now + 26 * 3600000L)));
            ActivitiesApp.reservations().add(court(5101, 12, new Date(now + 3600000L)));
        });
        app.tap("linBackButton").tap("My Reservations");
        assertTrue(app.describe(), app.shows(TOMORROW) && app.shows(SOON));

        // Every row has an imgCancelReservation, so the row's text picks which one is clicked.
        ActivitiesApp.inRow(app, TOMORROW, "imgCancelReservation").performClick();
        app.settle(500);
        assertTrue(app.describe(), app.shows("Cancel this reservation?"));
        app.tap("No");
        // Answering No sends nothing: the request log holds no cancel call.
        assertEquals(0, ActivitiesApp.calls("activities/cancel-reservation"));
        assertTrue(app.describe(), app.shows(TOMORROW));

        ActivitiesApp.inRow(app, TOMORROW, "imgCancelReservation").performClick();
        app.settle(500).tap("Yes");
        assertTrue(app.describe(), app.shows("Your reservation has been cancelled."));
        app.tap("Ok");
        assertFalse(app.describe(), app.shows(TOMORROW));
        // The server marks the reservation with a cancelled field and keeps it in the array. Index
        // 0 is the first one seeded, reservation 5100.
        assertTrue(ActivitiesApp.reservations().get(0).getAsJsonObject().has("cancelled"));

        // the club's rule: closer than two hours to its start, a cancel is warned about first
        ActivitiesApp.inRow(app, SOON, "imgCancelReservation").performClick();
        // The first Yes answers the same confirmation as before. Here the club's notice rule
        // replies with a warning instead of cancelling.
        app.settle(500).tap("Yes");
        assertTrue(app.describe(), app.shows("starts in less than 2 hours"));
        // Until the warning is confirmed, the reservation stays uncancelled in the seed.
        assertFalse(ActivitiesApp.reservations().get(1).getAsJsonObject().has("cancelled"));
        app.tap("Yes");
        assertTrue(app.describe(), app.shows("Your reservation has been cancelled."));
        app.tap("Ok");
        assertFalse(app.describe(), app.shows(SOON));
        assertTrue(ActivitiesApp.reservations().get(1).getAsJsonObject().has("cancelled"));
    }
}
