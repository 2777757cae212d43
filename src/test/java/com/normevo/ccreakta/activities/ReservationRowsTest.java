/*
 * Opens the reservation screen of tomorrow's Court 2 slot at 07:00 AM. For the label and value
 * views of location, date and start time, it checks that each text colour differs from the colour
 * painted behind it.
 */
package com.normevo.ccreakta.activities;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The reservation screen of a free slot (tomorrow's sheet, Court 2 at 07:00 AM): the slot's
 * location, date and start time stand on the rows the screen paints, in the colour it gives them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ReservationRowsTest {

    @Test
    public void theSlotsLocationDateAndStartTimeAreReadable() {
        AppDriver app = ActivitiesApp.tomorrowsCourt2At7();
        // The screen loads its slot data half a second after opening, so the clock is moved on and
        // the looper run before the rows are read.
        Device.stay(app, 1000);
        app.settle(1000);
        assertTrue(app.describe(), app.shows("Court 2") && app.shows("07:00 AM"));
        for (String id : new String[] {"lblLocation", "txtAreaValue", "lblDate", "txtDateValue", "lblStartTime", "txtStartTimeValue"}) {
            TextView text = (TextView) app.view(id);
            // Full ARGB ints are compared, so a text colour that differs from the background only
            // in alpha still counts as different.
            assertNotEquals(id, paintedBehind(text), text.getCurrentTextColor());
        }
    }

    /** The colour of the nearest view at or above v that is painted a plain colour. */
    private static int paintedBehind(View v) {
        // Climbs parents until a background is a ColorDrawable, passing over gradient or image
        // backgrounds. Some ancestor must have one, because the tree's top parent is not a View
        // and the cast would fail there.
        while (!(v.getBackground() instanceof ColorDrawable)) {
            v = (View) v.getParent();
        }
        return ((ColorDrawable) v.getBackground()).getColor();
    }
}
