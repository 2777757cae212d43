/*
 * Drives the shuttle settings screen through AppDriver on Robolectric's paused main looper and
 * checks each step in two places: in the texts the screen shows, read section by section, and in
 * the club server's seed data. In that data a held shuttle has status Reserved and the holder's
 * memberId. The single test takes, swaps and returns shuttles as member 101, then goes back
 * through the side menu to the parking map. The @After hook sends the app home so the map screen
 * pauses and its timer stops running past the test.
 */
package com.normevo.ccreakta.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.utils.BasePreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/**
 * The shuttle driver's settings: the club's shuttles grouped as Acquired (the driver's), Available
 * and Reserved (another driver's); a driver holds one shuttle at a time; the shuttles in service
 * show on the parking map.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ShuttleTest {

    /** The app of the test; the map refreshes on a timer of its own until its screen pauses. */
    private AppDriver app;

    /**
     * Runs after every test; app stays null if opening the screen failed, and then there is
     * nothing to send home.
     */
    @After
    public void leaveTheApp() {
        if (app != null) {
            app.home();
        }
    }

    private static JsonObject shuttle(int id) {
        return Venues.find("shuttles", "shuttleId", id);
    }

    /**
     * True only when the seed record is Reserved and its memberId is present and equal; the
     * isJsonNull check lets a record with a null memberId answer false instead of throwing.
     */
    private static boolean heldBy(int id, int memberId) {
        JsonObject s = shuttle(id);
        return "Reserved".equals(s.get("status").getAsString()) && !s.get("memberId").isJsonNull() && s.get("memberId").getAsInt() == memberId;
    }

    /** The shuttles listed under a section heading, up to the next heading. */
    private static List<String> section(AppDriver app, String heading) {
        List<String> texts = app.texts();
        List<String> out = new java.util.ArrayList<>();
        // indexOf gives -1 for a missing heading, so i starts at 0 and the i > 0 test ends the
        // loop at once with an empty list; otherwise it scans from the text after the heading up
        // to the next heading, keeping only the three shuttle names and skipping any other text in
        // between.
        for (int i = texts.indexOf(heading) + 1; i > 0 && i < texts.size() && !texts.get(i).matches("Acquired|Available|Reserved"); i++) {
            if (texts.get(i).matches("Clubhouse Loop|Marina Express|Golf Cart 7")) {
                out.add(texts.get(i));
            }
        }
        return out;
    }

    /**
     * Another driver's shuttle cannot be switched; taking a second shuttle gives the first back;
     * giving the held one back frees it; the shuttles in service show on the parking map.
     */
    @Test
    public void aDriverHoldsOneShuttleAtATimeAndItShowsOnTheMap() {
        app = Venues.opened("Shuttle");
        assertEquals(app.describe(), List.of("Marina Express", "Golf Cart 7"), section(app, "Available"));
        assertEquals(List.of("Clubhouse Loop"), section(app, "Reserved"));
        // Clubhouse Loop is held by another driver: its switch shows on but is disabled, so this
        // member cannot free it.
        Switch other = (Switch) Venues.inRow(app, "Clubhouse Loop", "switchGeneralSettings");
        assertTrue(other.isChecked());
        assertFalse(other.isEnabled());

        app.tap("Marina Express");
        assertEquals(app.describe(), List.of("Marina Express"), section(app, "Acquired"));
        // Shuttle 2 is Marina Express and 101 the signed-in member, so the hold was written to the
        // server's data, not only drawn.
        assertTrue(heldBy(2, 101));

        // taking another gives the first back
        app.tap("Golf Cart 7").settle(1000);
        assertEquals(app.describe(), List.of("Golf Cart 7"), section(app, "Acquired"));
        assertEquals(List.of("Marina Express"), section(app, "Available"));
        assertTrue(heldBy(3, 101));
        assertEquals("Available", shuttle(2).get("status").getAsString());
        assertEquals("Golf Cart 7", new BasePreferenceHelper(app.activity()).getShuttle().getShuttleName());

        // giving it back frees it
        app.tap("Golf Cart 7");
        // containsAll leaves the order of the two freed shuttles open; with nothing held, the
        // Acquired heading disappears.
        assertTrue(app.describe(), section(app, "Available").containsAll(List.of("Marina Express", "Golf Cart 7")));
        assertFalse(app.shows("Acquired"));
        assertEquals("Available", shuttle(3).get("status").getAsString());
        assertNull(new BasePreferenceHelper(app.activity()).getShuttle());

        app.tap("Marina Express");
        assertTrue(heldBy(2, 101));
        // the shuttles in service, on the parking map
        app.tap("linBackButton").tap("linBackButton").tap("Parking");
        Venues.untilShown(app, "Marina Express", 5000);
        assertTrue(app.describe(), app.shows("Clubhouse Loop"));
        assertFalse(app.describe(), app.shows("Golf Cart 7"));
    }
}
