/*
 * Tests the check-in screen that opens on sign-in when a check-in notification is pending.
 * beaconSeen stores a beacon id and the pending flag in the app's preferences before sign-in,
 * which makes the app open MemberCheckInFragment. Check In then sends the check-in, and the club
 * server's seed records it under statements.checkIns with the beacon id that was stored.
 */
package com.normevo.ccreakta.statements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.user.MemberCheckInFragment;
import com.normevo.ccreakta.utils.BasePreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Member check-in: when the beacon service has seen the club's front desk it leaves a check-in
 * notification pending; the app then opens the check-in screen, and Check In tells the club the
 * member has arrived. (The beacon is a device: the test leaves the notification pending itself.)
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CheckInTest {

    /**
     * Called before Statements.signedIn, so the id and the flag are already pending when the app
     * comes up.
     */
    static void beaconSeen(int beaconId) {
        BasePreferenceHelper prefs = new BasePreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.putBeaconId(beaconId);
        prefs.putCheckInNotification();
    }

    @Test
    public void checksInAtTheClub() {
        beaconSeen(7);
        AppDriver app = Statements.signedIn("john", "secret1");
        assertTrue(app.describe(), app.topFragment() instanceof MemberCheckInFragment);
        assertTrue(app.describe(), app.shows("John Carter"));
        assertTrue(app.describe(), app.shows("Northridge Country Club"));

        app.tap("Check In").settle(2000);
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("Welcome to the club, John! You are checked in."));
        // The beacon id sent with the check-in is the one beaconSeen stored, 7 here.
        assertEquals(7, AppDriver.server().seed().object("statements").getAsJsonArray("checkIns").get(0).getAsJsonObject().get("beaconId").getAsInt());
        Statements.tapInDialog(app, "Ok");
        assertFalse(app.describe(), app.topFragment() instanceof MemberCheckInFragment);
        // After Ok the pending flag is cleared, so the check-in screen would not open on the next
        // start.
        assertFalse(new BasePreferenceHelper(RuntimeEnvironment.getApplication()).getCheckInNotification());
    }

    /** Without a check-in location the club refuses; the screen stays and nothing is kept. */
    @Test
    public void noLocationNoCheckIn() {
        // With beacon id 0 the club refuses: the screen stays and the seed never gains a checkIns
        // array.
        beaconSeen(0);
        AppDriver app = Statements.signedIn("john", "secret1");
        app.tap("Check In").settle(2000);
        assertTrue(app.describe(), app.topFragment() instanceof MemberCheckInFragment);
        assertFalse(AppDriver.server().seed().object("statements").has("checkIns"));
    }
}
