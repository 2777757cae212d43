/*
 * Drives the app through booking several tee times at once by two routes, and checks that the
 * golfers numbers on the multi-reservation screen can be read. Each test starts from tomorrow's
 * tee sheet through TeeTimeApp and taps by id or by text. It then checks the result twice: in what
 * the screen shows and in the reservations the club server keeps for the signed-in member. The
 * contrast test renders the whole window to a bitmap and compares the brightness of the text
 * colour with the brightness of the pixel behind it.
 */
package com.normevo.ccreakta.teetime;

import static com.normevo.ccreakta.teetime.TeeTimeApp.longPressNth;
import static com.normevo.ccreakta.teetime.TeeTimeApp.reservationAt;
import static com.normevo.ccreakta.teetime.TeeTimeApp.tap;
import static com.normevo.ccreakta.teetime.TeeTimeApp.teeSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.teetime.TeeSheetInfoFragment;
import com.normevo.ccreakta.fragments.teetime.multireservationteetime.RTeeTimeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;

/**
 * A multi-reservation: several slots booked together on the multi-reservation screen, chosen as a
 * number of tee times in a row from a slot's down arrow (only free slots in a row count) or
 * picked one by one with a long press.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MultiReservationTest {

    @Test
    public void twoTeeTimesInARowAreBookedTogether() {
        AppDriver app = teeSheet();
        // The down arrow on the first free slot opens the dialog that asks how many tee times in a
        // row to book.
        tap(app, "imgArrowRight");
        assertTrue(app.describe(), app.shows("Please Select the number of Tee Times"));
        // 07:00 and 07:30 AM are free, 08:00 AM is partly booked: three in a row are not free
        tap(app, "3");
        assertTrue(app.describe(), app.shows("3 tee times in a row are not free from 07:00 AM."));
        // Dismissing the refusal leaves the tee sheet open with nothing selected, so the arrow can
        // be tapped again.
        tap(app, "Ok");
        assertTrue(app.describe(), app.topFragment() instanceof TeeSheetInfoFragment);

        tap(app, "imgArrowRight");
        // Two slots in a row are free, so the app moves to the multi-reservation screen with one
        // row per slot.
        tap(app, "2");
        assertTrue(app.describe(), app.topFragment() instanceof RTeeTimeFragment);
        assertTrue(app.describe(), app.shows("07:00 AM Tee off Tee 1") && app.shows("07:30 AM Tee off Tee 1"));
        // One golfer is chosen and one place is set to TBD. The checks below show how they end up:
        // the first tee time holds only the member, and the second holds only the TBD place.
        tap(app, "1");
        tap(app, "TBD");
        tap(app, "Book Now");
        assertTrue(app.describe(), app.shows("Your 2 tee times on") && app.shows("at 07:00 AM, 07:30 AM are confirmed."));
        // Each slot of a multi-reservation is kept as its own reservation, so each slot is looked
        // up by its time.
        assertEquals(Collections.singletonList("John Carter"), TeeTimeApp.players(reservationAt("07:00 AM")));
        assertEquals(Collections.singletonList("TBD"), TeeTimeApp.players(reservationAt("07:30 AM")));
    }

    /** The golfers numbers at the top: an unselected one reads against what is behind it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unselectedGolfersNumbersAreReadable() {
        // NATIVE graphics mode is needed because without it Robolectric does not rasterize draw
        // calls, and every sampled pixel would be blank.
        AppDriver app = teeSheet();
        tap(app, "imgArrowRight");
        tap(app, "2");
        TextView one = (TextView) app.view("txtPlayer1");
        View window = app.activity().getWindow().getDecorView();
        // The bitmap matches the decor view's size, and drawing the whole window captures the text
        // view together with everything behind it.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        int[] at = new int[2];
        one.getLocationInWindow(at);
        // The pixel sampled is four pixels in from the view's left edge and halfway down its
        // height, in window coordinates. At mdpi one pixel is one dp.
        int behind = screen.getPixel(at[0] + 4, at[1] + one.getHeight() / 2);
        assertTrue("text " + Integer.toHexString(one.getCurrentTextColor()) + " on " + Integer.toHexString(behind),
                Math.abs(brightness(one.getCurrentTextColor()) - brightness(behind)) >= 125);
    }

    /** A colour's brightness (0 to 255) as the W3C's colour contrast check weighs it. */
    private static int brightness(int color) {
        // The weights add up to 1000, so white gives 255·1000/1000 = 255 and black gives 0.
        // Integer division rounds down, so mid grey (128,128,128) gives 128.
        return (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000;
    }

    @Test
    public void slotsPickedByLongPressAreBookedTogether() {
        AppDriver app = teeSheet();
        // Index 0 is the first "Tee 1" on screen, which is the 07:00 AM row, and index 1 is the
        // 07:30 AM row. The selection line checked after each press confirms this order.
        longPressNth(app, "Tee 1", 0);
        assertTrue(app.describe(), app.shows("1 selected: 07:00 AM"));
        longPressNth(app, "Tee 1", 1);
        assertTrue(app.describe(), app.shows("2 selected: 07:00 AM, 07:30 AM"));
        // Booking the selection leads to the same multi-reservation screen that the arrow route
        // reaches.
        tap(app, "Book slots");
        assertTrue(app.describe(), app.topFragment() instanceof RTeeTimeFragment);
        assertTrue(app.describe(), app.shows("07:00 AM Tee off Tee 1") && app.shows("07:30 AM Tee off Tee 1"));
        tap(app, "1");
        tap(app, "TBD");
        tap(app, "Book Now");
        assertTrue(app.describe(), app.shows("at 07:00 AM, 07:30 AM are confirmed."));
        assertNotNull(reservationAt("07:00 AM"));
        assertNotNull(reservationAt("07:30 AM"));
    }
}
