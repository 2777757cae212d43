/*
 * Checks that the club site chosen under Settings is kept across an app restart. The clubs helper
 * navigates to that screen and lets a second pass so the list accepts the next tap. ticked finds a
 * site's row by its text and reads whether the row's tick image is visible. The test ticks a
 * second site, restarts, reopens the list and expects the tick to have moved.
 */
package com.normevo.ccreakta.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.MainActivity;
import com.normevo.ccreakta.fragments.settings.ClubSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Settings -> Clubs: the site a member chooses stays chosen when the app is opened again. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ClubSiteTest {

    /**
     * Opens Settings and then Clubs, fails unless the clubs screen is on top, and lets a second
     * pass before returning the same driver.
     */
    private static AppDriver clubs(AppDriver app) {
        CoreApp.menu(app, "Settings").tap("Clubs");
        assertTrue(app.describe(), app.topFragment() instanceof ClubSettingsFragment);
        return CoreApp.pass(app);
    }

    /** Whether the row reading site shows its tick. */
    private static boolean ticked(AppDriver app, String site) {
        // Climbs from the matched text to the enclosing row with id linParentB; the text must sit
        // inside such a row, or the climb leaves the view tree and the cast fails.
        View row = AppDriver.findText(app.activity().getWindow().getDecorView(), site, false);
        while (row.getId() != R.id.linParentB) {
            row = (View) row.getParent();
        }
        // Only VISIBLE counts as ticked; INVISIBLE and GONE both read as false.
        return row.findViewById(R.id.imgClick).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theChosenSiteStaysChosenAfterTheAppIsOpenedAgain() {
        AppDriver app = clubs(CoreApp.signedIn());
        // The first site starts ticked, so the later checks prove the choice really changed.
        assertTrue(ticked(app, "Main Clubhouse"));
        app.tap("Beach Club");
        CoreApp.pass(app);
        assertTrue(app.describe(), app.activity() instanceof MainActivity);

        // After restart the app must land straight on MainActivity, so the session survives along
        // with the site.
        app.restart();
        assertTrue(app.describe(), app.activity() instanceof MainActivity);
        clubs(app);
        assertTrue(app.describe(), ticked(app, "Beach Club"));
        assertFalse(ticked(app, "Main Clubhouse"));
    }
}
