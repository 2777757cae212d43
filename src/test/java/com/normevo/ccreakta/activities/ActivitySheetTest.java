package com.normevo.ccreakta.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.ActivitiesDetailsFragmentExtendedView;
import com.normevo.ccreakta.newdesign.front.activities.NewActivitiesInfoFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The activity sheet of tomorrow (every court at every hour): John's own reservation opens on the
 * activity details screen to be changed, and a court held by a club event (the daily Junior
 * Clinic on Court 1 at 09:00 AM) can't be reserved; the club's other activity has its own courts, and the parts of the day
 * (morning, evening) show the club's time ranges.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ActivitySheetTest {

    @Test
    public void anOwnReservationOpensForChangeAndAnEventSlotIsRefused() {
        AppDriver app = ActivitiesApp.signedIn(() -> {
            JsonObject court = new JsonObject();
            court.addProperty("reservationId", 5200);
            court.addProperty("memberId", 101);
            court.addProperty("activityId", 1);
            court.addProperty("areaId", 12);
            court.addProperty("reservationDate", ActivitiesApp.day(1, "MM/dd/yyyy"));
            court.addProperty("reservationStartTime", "10:00 AM");
            court.addProperty("reservationEndTime", "11:00 AM");
            court.addProperty("statusText", "Confirmed");
            JsonObject john = new JsonObject();
            john.addProperty("referenceType", 1);
            john.addProperty("referenceId", 101);
            john.addProperty("displayName", "John Carter");
            john.addProperty("firstName", "John");
            john.addProperty("lastName", "Carter");
            john.addProperty("memberTypeId", 1);
            JsonArray players = new JsonArray();
            players.add(john);
            court.add("players", players);
            ActivitiesApp.reservations().add(court);
        });
        app.tap("linBackButton").tap("Activities");
        assertTrue(app.describe(), app.topFragment() instanceof NewActivitiesInfoFragment);
        app.tap("txtDate");
        ActivitiesApp.pick(app, ActivitiesApp.day(1, "EE, MMM d"));

        ActivitiesApp.underHour(app, "10:00 AM", "John Carter").performClick();
        app.settle(1500);
        assertTrue(app.describe(), app.topFragment() instanceof ActivitiesDetailsFragmentExtendedView);
        assertTrue(app.describe(), app.shows("Reservation for John Carter") && app.shows("Court 2") && app.shows("10:00 AM"));
        assertEquals("Update", ((TextView) app.view("btnConfirm")).getText().toString());
        app.back();
        assertTrue(app.describe(), app.topFragment() instanceof NewActivitiesInfoFragment);

        app.tap("txtDate");
        ActivitiesApp.pick(app, ActivitiesApp.day(1, "EE, MMM d"));
        ActivitiesApp.underHour(app, "09:00 AM", "Court 1").performClick();
        app.settle(1000);
        assertTrue(app.describe(), app.shows("Event reservation is not allowed"));
        app.tap("Ok");
        assertTrue(app.describe(), app.topFragment() instanceof NewActivitiesInfoFragment);

        // the parts of the day are the club's time ranges
        app.tap("txtMorning");
        assertEquals(Arrays.asList("07:00 AM", "08:00 AM", "09:00 AM", "10:00 AM", "11:00 AM"), ActivitiesApp.hours(app));
        app.tap("txtEvening");
        assertEquals(Arrays.asList("03:00 PM", "04:00 PM", "05:00 PM", "06:00 PM", "07:00 PM", "08:00 PM"), ActivitiesApp.hours(app));

        // the club's other activity: its own courts on the sheet (of today again, so tomorrow's)
        app.tap("txtActivity");
        ActivitiesApp.pick(app, "Squash");
        app.tap("txtDate");
        ActivitiesApp.pick(app, ActivitiesApp.day(1, "EE, MMM d"));
        assertTrue(app.describe(), app.shows("Squash Court A"));
    }

    @Test
    public void aCourtTurnedToOnTheActivityPickerLeavesTheWholeSheetReservable() {
        AppDriver app = ActivitiesApp.signedIn(() -> AppDriver.server().seed().object("activities").getAsJsonObject("properties").addProperty("showTrainers", true));
        app.tap("linBackButton").tap("Activities");
        // the trainer sheet first; the activity picker, left open over the swap to the area sheet, offers the courts
        app.tap("txtActivity").tap("iconRightButton");
        ActivitiesApp.pick(app, "Court 2");
        app.tap("txtDate");
        ActivitiesApp.pick(app, ActivitiesApp.day(1, "EE, MMM d"));
        assertTrue(app.describe(), app.shows("Any Location"));
        ActivitiesApp.underHour(app, "07:00 AM", "Court 1").performClick();
        app.settle(1500);
        assertTrue(app.describe(), app.topFragment() instanceof ActivitiesDetailsFragmentExtendedView);
    }

    @Test
    public void anActivityWithoutCourtsSaysSo() {
        AppDriver app = ActivitiesApp.signedIn(() -> {
            for (com.google.gson.JsonElement e : AppDriver.server().seed().array("activities", "activities")) {
                if (e.getAsJsonObject().get("activityId").getAsInt() == 1) {
                    e.getAsJsonObject().add("activityAreas", new JsonArray());
                }
            }
        });
        app.tap("linBackButton").tap("Activities").settle(1500);
        assertTrue(app.describe(), app.shows("No area available for the selected activity"));
    }
}
