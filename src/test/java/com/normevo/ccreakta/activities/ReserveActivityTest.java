package com.normevo.ccreakta.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.Device;
import com.normevo.ccreakta.fragments.activities.activitiesdecoupled.ActivitiesDetailsFragmentExtendedView;
import com.normevo.ccreakta.newdesign.front.activities.NewActivitiesInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Reserving an activity from the app's start: the activity sheet (side menu, Activities) turned to
 * tomorrow, so that every slot lies ahead whatever the time of day; Court 2 at 07:00 AM opens the
 * reservation screen, where 90 minutes are chosen. Tennis has a waiver: a confirm without agreeing
 * to it is refused. Mary Hill joins as a second player from the member search (where a name no
 * member has finds nobody); agreed, the reservation is confirmed, kept at the club (07:00 to 08:30
 * AM, both players), taken on the sheet and listed in My Reservations.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ReserveActivityTest {

    @Test
    public void memberReservesACourtForTomorrowOnceTheWaiverIsAgreed() {
        AppDriver app = ActivitiesApp.tomorrowsCourt2At7();
        assertTrue(app.describe(), app.topFragment() instanceof ActivitiesDetailsFragmentExtendedView);
        // the screen asks for the slot's start times and durations half a second after it opens
        Device.stay(app, 1000);
        app.settle(1000);
        app.tap("txtDurationValue");
        ActivitiesApp.pick(app, "90 Mins");
        assertTrue(app.describe(), app.shows("90 Mins"));
        assertTrue(app.describe(), app.shows("I agree with this waiver content"));

        app.tap("btnConfirm");
        assertTrue(app.describe(), app.shows("You must agree waiver statement"));
        assertEquals(0, ActivitiesApp.calls("activities/reserve"));
        app.back();

        // a second player from the club's members
        app.tap("imgBtnAddGuests").type("edtTxtMemberSearch", "Mary");
        Device.stay(app, 2000);
        // a name no member has empties the found list
        app.type("edtTxtMemberSearch", "Nobody");
        Device.stay(app, 2000);
        assertTrue(app.describe(), !app.shows("Mary Hill"));
        app.type("edtTxtMemberSearch", "Mary");
        Device.stay(app, 2000);
        app.tap("Mary Hill").tap("iconRightButton");
        assertTrue(app.describe(), app.topFragment() instanceof ActivitiesDetailsFragmentExtendedView);
        assertTrue(app.describe(), app.shows("John Carter") && app.shows("Mary Hill") && !app.shows("Search Members"));

        app.tap("checkBoxAgree").tap("btnConfirm");
        assertTrue(app.describe(), app.shows("Your reservation has been confirmed."));
        String tomorrow = ActivitiesApp.day(1, "MM/dd/yyyy");
        JsonObject kept = ActivitiesApp.reservation(12, tomorrow);
        assertNotNull("kept at the club: " + ActivitiesApp.reservations(), kept);
        assertEquals(101, kept.get("memberId").getAsInt());
        assertEquals("07:00 AM", kept.get("reservationStartTime").getAsString());
        assertEquals("08:30 AM", kept.get("reservationEndTime").getAsString());
        assertEquals(2, kept.getAsJsonArray("players").size());
        assertEquals(102, kept.getAsJsonArray("players").get(1).getAsJsonObject().get("referenceId").getAsInt());

        // Ok (not Share) leaves the reservation screen for the sheet (of today again); tomorrow's
        // shows the slot taken
        app.tap("Ok");
        assertTrue(app.describe(), app.topFragment() instanceof NewActivitiesInfoFragment);
        app.tap("txtDate");
        ActivitiesApp.pick(app, ActivitiesApp.day(1, "EE, MMM d"));
        assertTrue(app.describe(), app.shows("John Carter"));
        // the sheet's back button goes home, the home's opens the side menu
        app.tap("linBackButton").tap("linBackButton").tap("My Reservations");
        assertTrue(app.describe(), app.shows("Tennis - Court 2"));
    }
}
