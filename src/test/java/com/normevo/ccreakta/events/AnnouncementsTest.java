/*
 * Signs in to club 1002, whose home uses the new design, and reads two announcements from its
 * list, going back between them. Taps go through EventsApp.tap so that a row below the visible
 * area can be reached. The settle waits are longer around the steps that load data.
 */
package com.normevo.ccreakta.events;

import static com.normevo.ccreakta.events.EventsApp.tap;
import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.newdesign.front.home.AnnouncementDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The job "read announcements": the new design's home (Lakeside Golf Club, id 1002) lists them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AnnouncementsTest {

    @Test
    public void memberReadsTheClubsAnnouncements() {
        AppDriver app = new AppDriver().launch();
        // Here the connect button is found by its label, not by an id.
        app.type("edtClubId", "1002").tap("Connect").settle(1500);
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(2500);
        assertTrue(app.describe(), app.shows("Announcements"));
        assertTrue(app.describe(), app.shows("Annual meeting"));

        // the list scrolls in the room above the glance strip: the tap scrolls to the second one
        tap(app, "Course closed Monday").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof AnnouncementDetailsFragment);
        assertTrue(app.describe(), app.shows("The course is closed on Monday for maintenance."));
        // The body is matched by part of a text, since the full body sits in a longer string.
        assertTrue(app.describe(), app.texts().stream().anyMatch(t -> t.contains("while the greens are top-dressed")));

        // Going back must return to the list so that the other announcement can be opened the same
        // way.
        app.back().settle(1500);
        tap(app, "Annual meeting").settle(1000);
        assertTrue(app.describe(), app.texts().stream().anyMatch(t -> t.contains("in the ballroom")));
    }
}
