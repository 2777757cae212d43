package com.normevo.ccreakta.beacons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.Device;
import com.normevo.ccreakta.activities.MainActivity;
import com.normevo.ccreakta.activities.SplashActivityCC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Push messages: a message the club sends reaches the app's Firebase messaging service
 * (AndroidFirebaseMessagingService), which shows it as a notification; tapping it opens the app at
 * its splash screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PushTest {

    /** The push notifications showing (the app's push channel; not the beacon service's own). */
    static List<Notification> pushes() {
        List<Notification> out = new ArrayList<>();
        for (Notification notification : Device.notifications()) {
            if ("channel-01".equals(notification.getChannelId())) {
                out.add(notification);
            }
        }
        return out;
    }

    @Test
    public void aPushMessageShowsItsNotificationWhichOpensTheApp() {
        AppDriver app = BeaconsTest.signedIn("john", "secret1");
        app.home();
        Device.push(Device.pushData("Your table at the Clubhouse is ready."));
        List<Notification> shown = pushes();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Your table at the Clubhouse is ready.", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Club Notification", String.valueOf(notification.tickerText));

        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        Intent splash = opens[opens.length - 1];
        assertEquals(SplashActivityCC.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra(SplashActivityCC.KEY_FROM_NOTIFICATION, false));
        assertTrue(splash.getStringExtra(SplashActivityCC.KEY_NOTIFICATION_DATA).contains("Your table at the Clubhouse is ready."));

        // The splash screen finds the member still signed in and goes on to the main screen.
        Device.tap(app, notification);
        assertTrue(app.describe(), app.activity() instanceof MainActivity);
    }

    @Test
    public void twoMessagesShowTwoNotifications() {
        AppDriver app = BeaconsTest.signedIn("mary", "secret2");
        Device.push(Device.pushData("The tennis courts reopen at noon."));
        // The app numbers its notifications by the second: the next message comes a second later.
        sleep(1100);
        Device.push(Device.pushData("Lottery results are out."));
        List<Notification> shown = pushes();
        assertEquals(2, shown.size());
    }

    /** Each of two notifications, the older one too, opens its own message when tapped. */
    @Test
    public void theOlderNotificationKeepsItsOwnMessage() {
        BeaconsTest.signedIn("mary", "secret2");
        Device.push(Device.pushData("The tennis courts reopen at noon."));
        sleep(1100);
        Device.push(Device.pushData("Lottery results are out."));
        assertEquals(2, pushes().size());
        for (Notification notification : pushes()) {
            Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
            String text = notification.extras.getString(Notification.EXTRA_TEXT);
            assertTrue(text, opens[opens.length - 1].getStringExtra(SplashActivityCC.KEY_NOTIFICATION_DATA).contains(text));
        }
    }

    /** A message without its badge count, or with one that is no number, is still shown. */
    @Test
    public void aMessageWithoutANumericBadgeIsShown() {
        AppDriver app = BeaconsTest.signedIn("john", "secret1");
        Map<String, String> data = Device.pushData("No badge here.");
        data.remove("badge");
        Device.push(data);
        sleep(1100);
        data.put("badge", "many");
        Device.push(data);
        assertEquals(2, pushes().size());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
