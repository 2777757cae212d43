/*
 * Opens Settings from the side menu and checks each settings screen against the member's profile
 * data, read back through Members.profileList. setting() and notificationSetting() walk those
 * lists to find one stored value, so the assertions check what was kept, not only the switch on
 * screen. Every test starts from settings(), which asserts the SettingsFragment and then passes a
 * second before returning. The club test snapshots the activity and the size of the server's
 * request log before a tap. Comparing them afterwards shows whether the tap sent nothing, or
 * restarted the app with a fresh client lookup and member validation.
 */
package com.normevo.ccreakta.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.activities.MainActivity;
import com.normevo.ccreakta.fragments.HomeFragment;
import com.normevo.ccreakta.fragments.settings.ClubSettingsFragment;
import com.normevo.ccreakta.fragments.settings.GeneralSettingsFragment;
import com.normevo.ccreakta.fragments.settings.NotificationSettingsFragment;
import com.normevo.ccreakta.fragments.settings.SettingsFragment;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Settings from the side menu: the list of groups the club offers, the member's preferences
 * (general settings), the notification settings and the clubs kept on the phone.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SettingsTest {

    private static AppDriver settings() {
        AppDriver app = Members.menu("Settings");
        assertTrue(app.describe(), app.topFragment() instanceof SettingsFragment);
        // the list drops a tap that comes within a second of the last one
        return Members.pass(app, 1000);
    }

    /**
     * Groups and their settings share the settingId key. The outer match picks the group and the
     * inner match picks the setting within it. Returns null when either is missing, so a caller
     * fails at get() with a NullPointerException.
     */
    private static JsonObject setting(int groupId, int id) {
        for (JsonElement group : Members.profileList("settings")) {
            if (group.getAsJsonObject().get("settingId").getAsInt() == groupId) {
                for (JsonElement setting : group.getAsJsonObject().getAsJsonArray("settings")) {
                    if (setting.getAsJsonObject().get("settingId").getAsInt() == id) {
                        return setting.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Searches each category's notificationsetting array by label, and the first match wins.
     * Returns null when no label matches.
     */
    private static JsonObject notificationSetting(String label) {
        for (JsonElement category : Members.profileList("notificationCategories")) {
            for (JsonElement setting : category.getAsJsonObject().getAsJsonArray("notificationsetting")) {
                if (setting.getAsJsonObject().get("label").getAsString().equals(label)) {
                    return setting.getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void memberTurnsPreferencesOffAndOnAndTheyAreKept() {
        AppDriver app = settings();
        app.tap("Preferences");
        assertTrue(app.describe(), app.topFragment() instanceof GeneralSettingsFragment);
        assertTrue(app.describe(), app.shows("Member roster"));
        // Starting states: the roster switch is on and phone sharing is off. The two taps below
        // flip both.
        assertTrue(((CompoundButton) Members.labelled(app, "Show me in the member roster")).isChecked());
        assertFalse(((CompoundButton) Members.labelled(app, "Share my phone number")).isChecked());

        app.tap("Show me in the member roster");
        app.tap("Share my phone number");
        // After the taps, setting 11 of group 1 reads 0 and setting 12 reads 1, matching the
        // roster switch turned off and the phone switch turned on.
        assertEquals(0, setting(1, 11).get("settingValue").getAsInt());
        assertEquals(1, setting(1, 12).get("settingValue").getAsInt());
        // Setting 21 of group 2 was not tapped and still reads 1, so a tap changes only its own
        // setting.
        assertEquals(1, setting(2, 21).get("settingValue").getAsInt());

        app.back();
        // Passed again before tapping Preferences, as settings() does before the first tap.
        Members.pass(app, 1000);
        app.tap("Preferences");
        // The screen is reopened after going back, so these checks read the switches as they are
        // built again.
        assertFalse(((CompoundButton) Members.labelled(app, "Show me in the member roster")).isChecked());
        assertTrue(((CompoundButton) Members.labelled(app, "Share my phone number")).isChecked());
    }

    @Test
    public void notificationSettingsAreSavedOneByOne() {
        AppDriver app = settings();
        app.tap("Notifications");
        assertTrue(app.describe(), app.topFragment() instanceof NotificationSettingsFragment);
        assertTrue(app.describe(), app.shows("Reservations"));
        assertTrue(app.describe(), app.shows("Club"));
        app.tap("Club news");
        app.tap("Tee time reminders");
        // Each label was tapped once. Club news ends on and Tee time reminders ends off, while
        // Dining confirmations was never tapped and stays on.
        assertTrue(notificationSetting("Club news").get("status").getAsBoolean());
        assertFalse(notificationSetting("Tee time reminders").get("status").getAsBoolean());
        assertTrue(notificationSetting("Dining confirmations").get("status").getAsBoolean());
    }

    @Test
    public void comingBackToSettingsListsEachGroupOnce() {
        AppDriver app = settings();
        app.tap("Clubs");
        assertTrue(app.describe(), app.topFragment() instanceof ClubSettingsFragment);
        assertTrue(app.describe(), app.shows("Northridge Country Club"));
        app.back();
        // Counts exact text matches on screen. Coming back from Clubs must not add the groups a
        // second time.
        assertEquals(app.describe(), 1, Collections.frequency(app.texts(), "Clubs"));
        assertEquals(app.describe(), 1, Collections.frequency(app.texts(), "Preferences"));
    }

    @Test
    public void choosingAnotherSiteStartsAgainThroughTheSplashScreenButTheClubInUseChangesNothing() {
        AppDriver app = settings();
        app.tap("Clubs");
        assertTrue(app.describe(), app.shows("Main Clubhouse"));
        Members.pass(app, 1000);
        // Snapshot taken after the wait, so the activity and the request count cover only what the
        // following taps cause.
        Activity before = app.activity();
        int requests = AppDriver.server().requests().size();
        // the club in use: nothing to change
        app.tap("Northridge Country Club");
        Members.pass(app, 1000);
        assertFalse(before.isFinishing());
        assertTrue(app.describe(), app.topFragment() instanceof ClubSettingsFragment);
        // Same request count as the snapshot: tapping the club in use sent nothing at all.
        assertEquals(requests, AppDriver.server().requests().size());

        app.tap("Beach Club");
        Members.pass(app, 1000);
        // Only the requests sent since the snapshot. They must include the lookup of client 1001
        // and a new validation of the member.
        List<String> since = AppDriver.server().requests().subList(requests, AppDriver.server().requests().size());
        assertTrue(since.toString(), since.contains("GET /client/get-client-by-unique-id/1001"));
        assertTrue(since.toString(), since.contains("POST /club/api/member/validate-member"));
        // The old activity is finishing and a new MainActivity shows HomeFragment, so the app was
        // started again.
        assertTrue(before.isFinishing());
        assertTrue(app.describe(), app.activity() instanceof MainActivity);
        assertTrue(app.describe(), app.topFragment() instanceof HomeFragment);
    }
}
