/*
 * Checks the beacon flow under Robolectric. Each test signs in through the login screen, feeds
 * simulated sightings with Device.beacon and moves time forward with Device.stay. It then checks
 * the request lines AppDriver.server() recorded and the seed JSON those requests changed. The
 * assertions tie FRONT_DESK, CLUBHOUSE_BAR and TENNIS_GATE to beacon ids 11, 12 and 13 in the
 * update request. LocationTest and PushTest reuse signedIn, asked and updateOf. The last two tests
 * call the scanner callbacks and the Estimote BeaconCache directly, without going through the UI.
 */
package com.normevo.ccreakta.beacons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.estimote.sdk.BeaconIdentifier;
import com.estimote.sdk.MacAddress;
import com.estimote.sdk.NearableId;
import com.estimote.sdk.service.scan.BeaconCache;
import com.estimote.sdk.service.scan.NearableTracker;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.Device;
import com.normevo.ccreakta.activities.MainActivity;
import com.normevo.ccreakta.activities.SplashActivityCC;
import com.normevo.ccreakta.fragments.user.MemberCheckInFragment;
import com.normevo.ccreakta.service.EddyStoneBeaconMonitorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Beacons: with a member signed in, the app's beacon service (EddyStoneBeaconMonitorService) loads
 * the club's tracking devices, scans through the Estimote SDK, and once one of the club's beacons has
 * stayed in range past its hold time tells the club where the member is; the front desk's beacon
 * offers the check-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class BeaconsTest {

    /**
     * Passed to Device.beacon as the sighted identifier. The tests expect this one to report as
     * beacon 11 and to open the check-in.
     */
    static final String FRONT_DESK = "0000000000f1";
    /**
     * Expected to report as beacon 12, which places the member at venue 2.
     */
    static final String CLUBHOUSE_BAR = "0000000000b2";
    /**
     * Expected to report as beacon 13, which places the member at venue 1.
     */
    static final String TENNIS_GATE = "0000000000c3";

    /**
     * Connects to club 1001 first. The settle lets the connect finish before the login fields are
     * typed. Asserting MainActivity makes a failed sign-in stop the calling test right there.
     */
    static AppDriver signedIn(String user, String password) {
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1001").tap("btnConnect").settle(1500);
        app.type("edtUserName", user).type("edtPassword", password).tap("btnSignIn");
        assertTrue(app.describe(), app.activity() instanceof MainActivity);
        return app;
    }

    /**
     * An exact match against each recorded request line, so a request differing in any path
     * segment does not count.
     */
    static boolean asked(String request) {
        return AppDriver.server().requests().contains(request);
    }

    /**
     * For example, updateOf(101, 12) gives "GET
     * /club/api/member-tracker/update-member-location/101/12".
     */
    static String updateOf(int memberId, int beaconId) {
        return "GET /club/api/member-tracker/update-member-location/" + memberId + "/" + beaconId;
    }

    /** The venue the club now has the member at (what the club activity screen lists). */
    static int venueOf(int memberId) {
        // Scans memberLocations in order and returns the first entry whose memberId matches.
        for (Object element : AppDriver.server().seed().array("activities", "memberLocations")) {
            JsonObject location = (JsonObject) element;
            if (location.get("memberId").getAsInt() == memberId) {
                return location.get("venueId").getAsInt();
            }
        }
        // Zero means the member has no location entry;
        // aBeaconOutsideTheClubsBeaconPairsIsNotReported relies on this.
        return 0;
    }

    /**
     * A depth-first search that checks each view before its children and the children in index
     * order. It returns the first ListView found, or null if there is none.
     */
    static ListView firstList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aBeaconInRangeTellsTheClubWhereTheMemberIs() {
        AppDriver app = signedIn("john", "secret1");
        // Signing in alone must already have fetched member 101's tracking devices.
        assertTrue(asked("GET /club/api/member-tracker/get-tracking-devices/101"));
        Device.beacon(CLUBHOUSE_BAR, -60);
        // Twelve seconds runs well past the beacon's hold time, so the sighting is repeated after
        // the hold.
        Device.stay(app, 12000);
        assertTrue(AppDriver.server().requests().toString(), asked(updateOf(101, 12)));
        assertEquals(2, venueOf(101));
        JsonArray sightings = AppDriver.server().seed().array("beacons", "sightings");
        // The first recorded sighting names the beacon that was seen.
        assertEquals("Clubhouse Bar", sightings.get(0).getAsJsonObject().get("beaconName").getAsString());
        // The club activity screen lists him at the Clubhouse now.
        app.tap("linBackButton").tap("Club Activity");
        ListView list = firstList(app.activity().getWindow().getDecorView());
        // Scrolling to the last row lays out rows further down, so John's row is present in
        // app.texts().
        list.setSelection(list.getCount() - 1);
        app.settle(500);
        List<String> texts = app.texts();
        int john = texts.indexOf("Carter, John");
        // app.texts() lists the screen's texts in order, and a row's venue sits two entries after
        // the member's name.
        assertTrue(app.describe(), john >= 0 && texts.get(john + 2).equals("Clubhouse"));
    }

    @Test
    public void anotherMemberAtAnotherBeacon() {
        AppDriver app = signedIn("mary", "secret2");
        Device.beacon(TENNIS_GATE, -70);
        Device.stay(app, 12000);
        assertTrue(AppDriver.server().requests().toString(), asked(updateOf(102, 13)));
        // Tennis gate (beacon 13) puts Mary at venue 1, not the Clubhouse's venue 2.
        assertEquals(1, venueOf(102));
    }

    @Test
    public void theFrontDeskBeaconOffersTheCheckIn() {
        AppDriver app = signedIn("john", "secret1");
        Device.beacon(FRONT_DESK, -55);
        Device.stay(app, 12000);
        assertTrue(asked(updateOf(101, 11)));
        // With the app in the foreground, the front desk beacon opens the check-in screen
        // directly.
        assertTrue(app.describe(), app.topFragment() instanceof MemberCheckInFragment);
        // Tapping Check In sends the check-in for member 101 at beacon 11.
        app.tap("Check In").settle(2000);
        assertTrue(AppDriver.server().requests().toString(),
                asked("GET /club/api/member-tracker/check-in-by-member-location/101/11"));
    }

    @Test
    public void withTheAppInTheBackgroundTheFrontDeskPostsACheckInNotification() {
        AppDriver app = signedIn("john", "secret1");
        // Sends the app to the background, so the front desk beacon leads to a notification
        // instead of the check-in screen.
        app.home();
        Device.beacon(FRONT_DESK, -55);
        Device.stay(app, 12000);
        assertTrue(asked(updateOf(101, 11)));
        List<Notification> notifications = Device.notifications();
        // Takes the newest notification, so any notifications posted earlier do not affect the
        // check.
        Notification checkIn = notifications.get(notifications.size() - 1);
        assertEquals("By tapping you will be able to check-in", checkIn.extras.getString(Notification.EXTRA_TEXT));

        // Tapping the notification brings MainActivity back with the check-in screen on top.
        Device.tap(app, checkIn);
        app.settle(3000);
        assertTrue(app.describe(), app.activity() instanceof MainActivity);
        assertTrue(app.describe(), app.topFragment() instanceof MemberCheckInFragment);
    }

    /** A beacon that is not one of the club's tracking devices is not reported. */
    @Test
    public void anUnknownBeaconIsNotReported() {
        AppDriver app = signedIn("john", "secret1");
        // This identifier maps to none of the club's tracking devices, so no update request may
        // follow.
        Device.beacon("00000000abcd", -50);
        Device.stay(app, 12000);
        assertFalse(AppDriver.server().requests().toString().contains("update-member-location"));
    }

    /** A beacon is reported only once it has been seen again after its hold time (3 s). */
    @Test
    public void aBeaconIsReportedOnlyAfterItsHoldTime() {
        AppDriver app = signedIn("john", "secret1");
        Device.beacon(CLUBHOUSE_BAR, -60);
        // Five seconds in, the repeat sighting after the hold has not yet produced a report; the
        // next five seconds do.
        Device.stay(app, 5000);
        assertFalse(asked(updateOf(101, 12)));
        Device.stay(app, 5000);
        assertTrue(asked(updateOf(101, 12)));
    }

    /** With beacon pairs set, only a beacon of the pairs reports the member's location. */
    @Test
    public void aBeaconOutsideTheClubsBeaconPairsIsNotReported() {
        AppDriver app = new AppDriver().launch();
        // The pairs are seeded after launch and before connecting, which is why the sign-in steps
        // are written out here rather than using signedIn. The only pair holds beacons 11 and 12,
        // so TENNIS_GATE's beacon 13 is outside it.
        AppDriver.server().seed().object("beacons").getAsJsonObject("locationProperties").add("beaconPairs",
                JsonParser.parseString("[{\"pairId\": 1, \"frontBeaconId\": 11, \"rearBeaconId\": 12}]"));
        app.type("edtClubId", "1001").tap("btnConnect").settle(1500);
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn");
        Device.beacon(TENNIS_GATE, -60);
        Device.stay(app, 12000);
        assertFalse(AppDriver.server().requests().toString().contains("update-member-location"));
        // No location entry was written for member 101.
        assertEquals(0, venueOf(101));
    }

    /** Signing out stops the beacon service: a beacon is no longer reported. */
    @Test
    public void signingOutStopsTheBeaconService() {
        AppDriver app = signedIn("john", "secret1");
        assertNotNull(Device.service(EddyStoneBeaconMonitorService.class));
        app.tap("linBackButton").tap("Logout").tap("Yes").settle(2000);
        // After logout, Device.service finds no running beacon service.
        assertNull(Device.service(EddyStoneBeaconMonitorService.class));
        Device.beacon(CLUBHOUSE_BAR, -60);
        Device.stay(app, 12000);
        assertFalse(AppDriver.server().requests().toString().contains("update-member-location"));
        assertFalse(app.activity() instanceof SplashActivityCC);
    }

    /** Out of hardware resources (too many hardware filters): the scan starts again without filters. */
    @Test
    public void aScanOutOfHardwareResourcesStartsAgainWithoutFilters() {
        signedIn("john", "secret1");
        // Uses the same Bluetooth LE scanner the app's service scans with.
        BluetoothLeScanner scanner = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
        // Counts the active scans before the failure so the restart can be found by its index.
        int scans = shadowOf(scanner).getActiveScans().size();
        for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
            // Every registered callback gets the out-of-hardware-resources error code.
            callback.onScanFailed(ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES);
        }
        // Exactly one new scan starts; it sits at index scans and carries no scan filters.
        assertEquals(scans + 1, shadowOf(scanner).getActiveScans().size());
        assertTrue(shadowOf(scanner).getActiveScans().get(scans).scanFilters().isEmpty());
    }

    /** A region's tracker is found from the resolved (secondary) identifiers of a scan too. */
    @Test
    public void aTrackerIsFoundFromAResolvedIdentifier() {
        BeaconCache cache = new BeaconCache();
        UUID uuid = UUID.fromString("b9407f30-f5f8-466e-aff9-25556b57fe6d");
        // The tracker's id has the same UUID and the same numbers 1 and 2 as the resolved
        // identifier built below.
        NearableTracker tracker = new NearableTracker(new NearableId("desk", uuid, 1, 2), null);
        cache.addNearable(tracker);
        // The resolved identifier also carries a MAC address, which the tracker's id does not.
        BeaconIdentifier resolved = new BeaconIdentifier(uuid, MacAddress.fromString("C0:FF:EE:00:00:01"), 1, 2, -59, -60);
        // The tracker must be found from the resolved identifier alone, with null as the first
        // argument.
        assertEquals(Collections.singletonList(tracker), cache.collectFor(null, resolved, 1000));
    }
}
