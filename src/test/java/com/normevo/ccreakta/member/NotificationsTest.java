/*
 * Robolectric tests of the notifications list, reached from the bell on club 1002's home screen.
 * They check the list rows, the detail page, marking read and deleting, against the server's
 * member-profile seed. A notification that has been read is expected to have status 2 in the seed,
 * and a deleted one gains a deleted field. Unread rows are counted by their Read actions.
 */
package com.normevo.ccreakta.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.NotificationsFragment;
import com.normevo.ccreakta.fragments.WPageNotificationDetailFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The member's notifications, opened from the bell on the new design's home (club 1002): the
 * list, a notification's details, marking them read and deleting them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class NotificationsTest {

    /**
     * Signs in at club 1002 and passes a second so the home screen loads before the bell is
     * tapped, then passes another so the list has arrived.
     */
    private static AppDriver notifications() {
        AppDriver app = Members.signedIn("1002", "john", "secret1");
        Members.pass(app, 1000);
        app.tap("imgBell");
        assertTrue(app.describe(), app.topFragment() instanceof NotificationsFragment);
        return Members.pass(app, 1000);
    }

    /**
     * Matches the numeric id and returns null when no notification has it.
     */
    private static JsonObject kept(int id) {
        for (JsonElement element : Members.profileList("notifications")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The unread rows: each shows a Read action. */
    private static int readActions(AppDriver app) {
        int n = 0;
        for (String text : app.texts()) {
            if (text.equals("Read")) n++;
        }
        return n;
    }

    @Test
    public void memberReadsANotificationsDetails() {
        AppDriver app = notifications();
        assertTrue(app.describe(), app.shows("Course closed Monday"));
        assertTrue(app.describe(), app.shows("Wine dinner"));
        assertTrue(app.describe(), app.shows("Statement ready"));
        // Tennis clinic must not be listed; the message marks it as another member's.
        assertFalse("another member's", app.shows("Tennis clinic"));
        assertEquals(2, readActions(app));

        // Opening the details marks the notification read, so its seed status is 2 afterwards.
        Members.quiet(app.tap("Wine dinner"));
        assertTrue(app.describe(), app.topFragment() instanceof WPageNotificationDetailFragment);
        assertTrue(app.describe(), app.shows("Wine dinner"));
        // The body is loaded into the WebView with loadDataWithBaseURL, so the shadow's last such
        // call holds the page text.
        String page = shadowOf((WebView) app.view("webView")).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("spring wine dinner on Friday at 7 pm"));
        assertEquals(2, kept(2).get("status").getAsInt());

        // Back on the list, one Read action fewer shows that the read state reached the list.
        app.back();
        Members.pass(app, 1000);
        assertEquals(1, readActions(app));
    }

    @Test
    public void markAllReadAndDeleteTheTickedOnes() {
        AppDriver app = notifications();
        // After Mark All Read no row shows Read. Notifications 1 and 2 are read in the seed, while
        // 4 keeps status 1.
        app.tap("Mark All Read");
        assertEquals(0, readActions(app));
        assertEquals(2, kept(1).get("status").getAsInt());
        assertEquals(2, kept(2).get("status").getAsInt());
        assertEquals(1, kept(4).get("status").getAsInt());

        // The first checkbox in view order is ticked; after the delete, Course closed Monday is
        // the row that is gone.
        List<CheckBox> boxes = Members.collect(app.view("listAnnouncements"), CheckBox.class, new ArrayList<>());
        boxes.get(0).performClick();
        // The first Delete opens a confirmation that names the ticked count, and the second taps
        // its Delete button.
        app.tap("Delete");
        assertTrue(app.describe(), app.shows("Delete the 1 ticked notifications?"));
        app.tap("Delete");
        assertFalse(app.describe(), app.shows("Course closed Monday"));
        assertTrue(app.describe(), app.shows("Wine dinner"));
        // Deleting marks the seed entry with a deleted field instead of removing it, so kept(1) is
        // still found.
        assertTrue(kept(1).has("deleted"));
        assertFalse(kept(2).has("deleted"));
    }

    @Test
    public void deleteWithNothingTickedAsksFirstAndCancelKeepsThemAll() {
        AppDriver app = notifications();
        // A request count taken before Delete and unchanged after Cancel shows nothing was sent.
        int requests = AppDriver.server().requests().size();
        app.tap("Delete");
        assertTrue(app.describe(), app.shows("Delete all notifications?"));
        app.tap("Cancel");
        assertTrue(app.describe(), app.shows("Course closed Monday"));
        assertTrue(app.describe(), app.shows("Statement ready"));
        assertEquals(requests, AppDriver.server().requests().size());
    }
}
