/*
 * Drives the new-design home through AppDriver after NewDesignApp signs a member in: the glance
 * strip with its weather and balance, the weather panel a tap opens and closes, the
 * upcoming-events panel, and the glances screen where glances are added or removed. Each test
 * signs in afresh. Each test asserts on shown text, view visibility and on-screen positions. Some
 * also read what the club server's seed keeps under newdesign.memberGlances for member 101, or how
 * many add-member-glances requests it has received. The looper is paused, so every step needs a
 * settle before its results show.
 */
package com.normevo.ccreakta.newdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.user.MyAccountsFragment;
import com.normevo.ccreakta.newdesign.front.glances.GlancesFragmentNewDesign;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The new home: the member's glances, the weather, and choosing the glances. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class NewHomeTest {

    @Test
    public void homeShowsTheGlancesAndTheWeatherOpensOnTap() {
        // Before any tap the weather glance shows only its current reading; Humidity belongs to
        // the detail panel, so its absence proves the panel starts closed.
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        assertTrue(app.describe(), app.shows("72 F"));
        assertTrue(app.describe(), app.shows("$536.40"));
        assertTrue(app.describe(), app.shows("Upcoming Events"));
        assertFalse(app.describe(), app.shows("Humidity"));

        // txtValue1 is the weather glance's value view; tapping it opens the panel whose range,
        // humidity, wind and course lines are checked next.
        app.tap("txtValue1");
        assertTrue(app.describe(), app.shows("64 F - 78 F"));
        assertTrue(app.describe(), app.shows("55%"));
        assertTrue(app.describe(), app.shows("8.5 mph"));
        assertTrue(app.describe(), app.shows("Lakeside Golf Club"));
        // A second tap closes the weather again.
        app.tap("txtValue1").settle(1500);
        // The 1500 ms settle lets the closing finish before visibility is read, and GONE rather
        // than INVISIBLE is required.
        assertEquals(View.GONE, app.view("linWeather").getVisibility());
    }

    @Test
    public void theGlanceStripShowsAboveTheFeedAndMenuBarUnderTheAnnouncementsAndTheEvents() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        // The same layout check runs twice: with the announcements panel, which is open at start,
        // and after tapping Upcoming Events opens the events panel.
        for (String panel : new String[]{"linAnnouncement", "linEvent"}) {
            if (panel.equals("linEvent")) app.tap("Upcoming Events");
            assertEquals(app.describe(), View.VISIBLE, app.view(panel).getVisibility());
            int[] strip = new int[2], bar = new int[2];
            app.view("linBottom").getLocationOnScreen(strip);
            app.view("linBottomView").getLocationOnScreen(bar);
            int height = app.view("linBottom").getHeight();
            // The strip's bottom, its top plus its height, must not pass the bar's top: a strip at
            // 500 with height 80 ends at 580 and passes only if the bar starts at 580 or lower; a
            // height of 0 fails, so a collapsed strip cannot pass.
            assertTrue(panel + ": strip at " + strip[1] + "+" + height + ", bar at " + bar[1], height > 0 && strip[1] + height <= bar[1]);
        }
    }

    @Test
    public void theEventsPanelOpensAgainAfterItsArrowClosesIt() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        // imgHide is the events panel's close arrow; the test then checks a later tap on the same
        // glance reopens the panel.
        app.tap("Upcoming Events").tap("imgHide");
        assertEquals(app.describe(), View.GONE, app.view("linEvent").getVisibility());
        app.tap("Upcoming Events");
        assertEquals(app.describe(), View.VISIBLE, app.view("linEvent").getVisibility());
    }

    @Test
    public void aGlanceChosenOnTheGlancesScreenShowsOnHome() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("imgGlances");
        assertTrue(app.describe(), app.topFragment() instanceof GlancesFragmentNewDesign);
        // Tapping a glance's name moves it, as the icon beside it does.
        app.tap("Upcoming Events");
        app.tap("Contact Club");
        // The saved choice for member 101 is read straight from the server's seed, so the test
        // checks what the club keeps, not only what the screen shows.
        JsonArray kept = AppDriver.server().seed().object("newdesign").getAsJsonObject("memberGlances").getAsJsonArray("101");
        assertEquals("[1,2,5]", kept.toString());

        // Going back and settling 2000 ms lets home reload its glances; the chosen Contact Club
        // shows with its Call action and Upcoming Events is gone.
        app.back().settle(2000);
        assertTrue(app.describe(), app.shows("Contact Club"));
        assertTrue(app.describe(), app.shows("Call"));
        assertFalse(app.describe(), app.shows("Upcoming Events"));
    }

    @Test
    public void homeKeepsOneToThreeGlances() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("imgGlances");
        // The request count is taken after the glances screen has opened, so only the taps below
        // are counted.
        long saved = NewDesignApp.requests("add-member-glances");
        glanceButton(app, "Member Card");
        // Home already holds three glances, so adding a fourth is refused with this message; back
        // dismisses it.
        assertTrue(app.describe(), app.shows("You can select 3 items max"));
        app.back();

        glanceButton(app, "Weather");
        glanceButton(app, "Balance");
        glanceButton(app, "Upcoming Events");
        assertTrue(app.describe(), app.shows("Last item can not be deleted"));
        // Removing Weather and Balance succeeds and leaves one glance, so exactly two saves are
        // sent; the third removal is refused, sends nothing, and the seed keeps the single
        // remaining glance.
        assertEquals(saved + 2, NewDesignApp.requests("add-member-glances"));
        assertEquals("[3]", AppDriver.server().seed().object("newdesign").getAsJsonObject("memberGlances").getAsJsonArray("101").toString());
    }

    @Test
    public void theBalanceGlanceOpensTheStatementsAsTheMenuEntryDoes() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("Balance").settle(2000);
        assertTrue(app.describe(), app.topFragment() instanceof MyAccountsFragment);
    }

    @Test
    public void theBalanceIsTheSignedInMembers() {
        AppDriver app = NewDesignApp.signedIn("mary", "secret2");
        assertTrue(app.describe(), app.shows("$95.00"));
        assertFalse(app.describe(), app.shows("$536.40"));
    }

    /** Taps the add or remove button of the glance row that reads the name. */
    private static void glanceButton(AppDriver app, String name) {
        // The label is searched in the whole window by its text; a missing row fails with the
        // screen's description instead of a null pointer.
        TextView label = NewDesignApp.text(app.activity().getWindow().getDecorView(), name);
        if (label == null) throw new AssertionError("no glance " + name + ": " + app.describe());
        // Relies on the row layout: the label's grandparent is the row holding imgAdd, the button
        // that adds or removes depending on the row's state.
        View row = (View) label.getParent().getParent();
        ((ViewGroup) row).findViewById(com.normevo.ccreakta.R.id.imgAdd).performClick();
        app.settle(1500);
    }
}
