/*
 * Covers lottery requests for the South course: filling in the request, the check on the preferred
 * time, and what the member sees once the club draws the day. requestForm brings the app to the
 * request form; the tests edit the times on LotteryTimeFragment, submit, and read the fake
 * server's lotteryRequests and lotteries back. The draw is made by adding a day to the first
 * lottery's drawnDays, after which the app's next load shows the granted times.
 */
package com.normevo.ccreakta.teetime;

import static com.normevo.ccreakta.teetime.TeeTimeApp.find;
import static com.normevo.ccreakta.teetime.TeeTimeApp.seed;
import static com.normevo.ccreakta.teetime.TeeTimeApp.tap;
import static com.normevo.ccreakta.teetime.TeeTimeApp.tapNth;
import static com.normevo.ccreakta.teetime.TeeTimeApp.teeSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.teetime.lotterymvp.LotteryTimeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import clubserver.TeetimeEndpoints;

/**
 * A lottery request: the South course's morning slots are drawn by lottery. The request carries
 * a preferred time and alternates (the preferred one is mandatory); once the club draws the day,
 * each request gets its first requested time still free, shown among the member's reservations.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LotteryRequestTest {

    /** Tomorrow's sheet of the South course, the 07:00 AM lottery slot's request form open. */
    private static AppDriver requestForm() {
        AppDriver app = teeSheet();
        // Switching course reloads the sheet, hence the settle before tapping a slot.
        tap(app, "South");
        app.settle(1000);
        // Tapping a Lottery slot opens the request form, recognised by its Preferred times label.
        tap(app, "Lottery");
        assertTrue(app.describe(), app.shows("Preferred times"));
        return app;
    }

    @Test
    public void aRequestWithAPreferredAndAnAlternateTimeIsReceived() {
        AppDriver app = requestForm();
        // The times open on their own screen with the preferred time already filled.
        tap(app, "txtLottery");
        assertTrue(app.describe(), app.topFragment() instanceof LotteryTimeFragment);
        // the alternate: Time 2's field, 07:30 AM from the picker
        tapNth(app, "Time 2", 1);
        NumberPicker picker = (NumberPicker) find(app, "picker_generic").get(0);
        // setValue does not call the picker's value-change listener, so a click follows it.
        picker.setValue(1);
        picker.performClick();
        app.settle(500);
        tap(app, "Done");
        // The form lists the chosen times in priority order, preferred first.
        assertTrue(app.describe(), app.shows("07:00 AM, 07:30 AM"));

        tap(app, "txtBookNow");
        assertTrue(app.describe(), app.shows("Your lottery request for") && app.shows("has been received."));
        // Read back from the server's seed, so the check covers what the club received, not just
        // the screen.
        JsonObject request = request(TeetimeEndpoints.day(1));
        assertEquals("Pending", request.get("statusText").getAsString());
        // Compared in priority order, not in stored order.
        assertEquals(list("07:00 AM", "07:30 AM"), requestedTimes(request));

        tap(app, "Ok");
        app.tap("linBackButton").tap("linBackButton").tap("My Reservations").settle(1500);
        tap(app, "Lottery Requests");
        assertTrue(app.describe(), app.shows("Lottery request at South, " + TeetimeEndpoints.day(1) + " 07:00 AM (Pending)"));
    }

    @Test
    public void thePreferredTimeIsMandatory() {
        AppDriver app = requestForm();
        tap(app, "txtLottery");
        // Clearing empties the preferred time, so Done must refuse.
        tap(app, "imgClear");
        tap(app, "Done");
        assertTrue(app.describe(), app.shows("Please select all the mandatory timings."));
        tap(app, "Ok");
        assertTrue(app.describe(), app.topFragment() instanceof LotteryTimeFragment);
        // The app never called the lotteries-request endpoint.
        assertEquals(0, TeeTimeApp.calls("lotteries-request"));
    }

    @Test
    public void theDrawGrantsTheFirstRequestedTimeStillFree() {
        AppDriver app = requestForm();
        tap(app, "txtLottery");
        // Submits with only the prefilled preferred time.
        tap(app, "Done");
        tap(app, "txtBookNow");
        tap(app, "Ok");
        // the club draws tomorrow's lottery
        synchronized (AppDriver.server().seed()) {
            seed().getAsJsonArray("lotteries").get(0).getAsJsonObject().getAsJsonArray("drawnDays").add(1);
        }
        app.tap("linBackButton").tap("linBackButton").tap("My Reservations").settle(1500);
        assertTrue(app.describe(), app.shows("Tee time at South, " + TeetimeEndpoints.day(1) + " 07:00 AM"));
        // the seed's earlier request (in three days) wanted 08:00 AM, taken by Mary Hill: it got
        // its alternate 08:30 AM
        assertTrue(app.describe(), app.shows("Tee time at South, " + TeetimeEndpoints.day(3) + " 08:30 AM"));
        tap(app, "Lottery Requests");
        assertTrue(app.describe(), app.shows(TeetimeEndpoints.day(1) + " 07:00 AM (Granted 07:00 AM)"));
        assertTrue(app.describe(), app.shows(TeetimeEndpoints.day(3) + " 08:00 AM (Granted 08:30 AM)"));
    }

    /**
     * The signed-in member's request for that date, first match wins; with none, fails showing all
     * stored requests.
     */
    private static JsonObject request(String date) {
        for (JsonElement e : seed().getAsJsonArray("lotteryRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("memberId").getAsInt() == TeeTimeApp.JOHN && r.get("reservationDate").getAsString().equals(date)) {
                return r;
            }
        }
        throw new AssertionError("no lottery request of " + date + ": " + seed().getAsJsonArray("lotteryRequests"));
    }

    /** The request's start times, by priority. */
    private static List<String> requestedTimes(JsonObject request) {
        List<JsonObject> times = new ArrayList<>();
        for (JsonElement t : request.getAsJsonArray("times")) {
            times.add(t.getAsJsonObject());
        }
        // Ascending priority: the test expects the preferred time, lowest number, first.
        times.sort((a, b) -> a.get("priority").getAsInt() - b.get("priority").getAsInt());
        List<String> out = new ArrayList<>();
        for (JsonObject t : times) {
            out.add(t.get("requestStartTime").getAsString());
        }
        return out;
    }

    /**
     * A list of the expected times; List.equals compares element by element in order.
     */
    private static List<String> list(String... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }
}
