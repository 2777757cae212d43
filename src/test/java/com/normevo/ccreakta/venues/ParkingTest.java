/*
 * Drives the parking map: the area buttons, each area's lots, a lot's info window and the
 * directions intent. parking opens the screen through Venues and waits for the lots to appear. The
 * test then taps a lot, reads its window and its bar, clicks the window and checks the intent it
 * started. @After sends the app home so the map's refresh timer does not outlive the test.
 */
package com.normevo.ccreakta.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.parking.ParkingInfoMapFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Parking: the club's parking areas as buttons, each area's lots on the map (a plain stand-in map:
 * see stubs/com/google/android/gms/maps), a lot's details in its info window, directions to it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ParkingTest {

    /** The app of the test; the map refreshes on a timer of its own until its screen pauses. */
    private AppDriver app;

    @After
    public void leaveTheApp() {
        // The field is set only once parking has run, so a test that failed earlier skips this
        // step.
        if (app != null) {
            // Going home pauses the map screen, which ends its timer before the next test starts.
            app.home();
        }
    }

    private AppDriver parking() {
        app = Venues.opened("Parking");
        // Waits up to 5 s for the first area's lots to show.
        Venues.untilShown(app, "South Lot", 5000);
        return app;
    }

    /**
     * The map shows the first area's lots; a lot's window tells how full it is and, tapped, asks a
     * maps app for directions to the lot; the other area's button shows its own lots.
     */
    @Test
    public void theMapShowsEachAreasLotsAndALotsDetails() {
        parking();
        assertTrue(app.describe(), app.topFragment() instanceof ParkingInfoMapFragment);
        assertTrue(app.describe(), app.shows("Clubhouse") && app.shows("Marina"));
        assertTrue(app.describe(), app.shows("North Lot") && app.shows("Tennis Lot"));
        // Lots of other areas stay hidden until their area's button is tapped.
        assertFalse(app.describe(), app.shows("Harbor Lot"));

        app.tap("South Lot");
        assertTrue(app.describe(), app.shows("Filling up: 30% free"));
        // the bar shows how full the lot is
        assertEquals(70, ((SeekBar) Venues.shown(app, "seekBarPercentage")).getProgress());
        View window = Venues.shown(app, "txtParkingLotName");
        // The info window's text sits inside a clickable container, so the walk climbs to it.
        while (!window.isClickable()) {
            window = (View) window.getParent();
        }
        window.performClick();
        // The started intent is recorded instead of opening another app, so it can be read back
        // here.
        Intent directions = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(directions);
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("www.google.com", directions.getData().getHost());
        assertEquals("/maps/dir/", directions.getData().getPath());
        // The destination is the lot's latitude and longitude joined by a comma.
        assertEquals("40.741,-73.9884", directions.getData().getQueryParameter("destination"));

        app.tap("Marina");
        // Switching areas reloads the map, so the test waits up to 3 s for the new area's lots.
        Venues.untilShown(app, "Harbor Lot", 3000);
        assertTrue(app.describe(), app.shows("Boat Ramp Lot"));
        assertFalse(app.describe(), app.shows("South Lot"));
        app.tap("Boat Ramp Lot");
        assertTrue(app.describe(), app.shows("Full"));
    }
}
