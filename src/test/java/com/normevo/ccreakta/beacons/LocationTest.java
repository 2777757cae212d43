package com.normevo.ccreakta.beacons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.Device;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.service.LocationUpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Location: once a member is signed in and the club's parkings are kept, the app's location service
 * (LocationUpdateService, through the Google location stand-in) takes the phone's fixes: entering a
 * parking's fence is told to the club, and a shuttle driver's fixes move the shuttle.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LocationTest {

    static final String ENTERED_PARKING = "POST /club/api/parking/wave-member-towards-parking";

    static JsonArray visits() {
        return AppDriver.server().seed().array("venues", "parkingVisits");
    }

    /** A few fixes at one place, as the phone sends them while the member is there. */
    static void fixesAt(AppDriver app, double latitude, double longitude, int fixes) {
        for (int i = 0; i < fixes; i++) {
            Device.location(latitude, longitude);
            Device.stay(app, 4000);
        }
    }

    @Test
    public void enteringAParkingIsToldToTheClub() {
        Device.allowLocation();
        AppDriver app = BeaconsTest.signedIn("john", "secret1");
        assertNotNull(Device.service(LocationUpdateService.class));
        fixesAt(app, 40.7421, -73.9891, 3);
        assertTrue(AppDriver.server().requests().toString(), AppDriver.server().requests().contains(ENTERED_PARKING));
        JsonObject visit = visits().get(0).getAsJsonObject();
        assertEquals(1, visit.get("parkingId").getAsInt());
        assertEquals(101, visit.get("memberId").getAsInt());
    }

    @Test
    public void drivingOnToTheMarinaParking() {
        Device.allowLocation();
        AppDriver app = BeaconsTest.signedIn("john", "secret1");
        fixesAt(app, 40.7421, -73.9891, 3);
        fixesAt(app, 40.7500, -73.9700, 3);
        fixesAt(app, 40.7381, -73.9951, 6);
        assertEquals(visits().toString(), 2, visits().size());
        assertEquals(2, visits().get(1).getAsJsonObject().get("parkingId").getAsInt());
    }

    @Test
    public void aShuttleDriversFixesMoveTheShuttle() {
        Device.allowLocation();
        AppDriver app = BeaconsTest.signedIn("mary", "secret2");
        // The shuttle screen lists mary's shuttle (Clubhouse Loop) and keeps it as the one she drives.
        app.tap("linBackButton").tap("Shuttle");
        fixesAt(app, 40.7450, -73.9800, 3);
        assertTrue(AppDriver.server().requests().contains("POST /club/api/shuttle/update-shuttle-location"));
        JsonObject at = (JsonObject) AppDriver.server().seed().array("venues", "shuttlePositions").get(0);
        assertEquals(1, at.get("shuttleId").getAsInt());
        assertEquals(40.7450, at.get("latitude").getAsDouble(), 1e-6);
    }

    /** Without the member's leave to use the location, no fix is taken and nothing is told. */
    @Test
    public void withoutLocationPermissionNothingIsTold() {
        AppDriver app = BeaconsTest.signedIn("john", "secret1");
        fixesAt(app, 40.7421, -73.9891, 3);
        assertFalse(AppDriver.server().requests().contains(ENTERED_PARKING));
    }

    /** A fix outside every parking's fence tells the club nothing; without a shuttle none is moved. */
    @Test
    public void aFixOutsideEveryParkingTellsNothing() {
        Device.allowLocation();
        AppDriver app = BeaconsTest.signedIn("john", "secret1");
        fixesAt(app, 40.7500, -73.9700, 3);
        assertFalse(AppDriver.server().requests().contains(ENTERED_PARKING));
        // john drives no shuttle: his fixes move none
        assertFalse(AppDriver.server().requests().contains("POST /club/api/shuttle/update-shuttle-location"));
    }

    /** A location update through the member part tells the club the location (beacon) it is given. */
    @Test
    public void aLocationUpdateTellsTheGivenLocation() {
        AppDriver app = BeaconsTest.signedIn("john", "secret1");
        new MemberManager(app.activity()).updateMemberLocation(101, 13, 2, response -> { });
        app.settle(1000);
        assertTrue(AppDriver.server().requests().toString(), BeaconsTest.asked(BeaconsTest.updateOf(101, 13)));
    }
}
