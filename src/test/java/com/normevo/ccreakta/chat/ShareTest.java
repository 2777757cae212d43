/*
 * Shares different kinds of items into chats and checks that each appears as a message naming the
 * item. Most tests sign member 101 in at club 1001 through ChatApp.signedIn or
 * ActivitiesApp.tomorrowsCourt2At7, book or register something, share it with buddy 102, then
 * reopen that chat from the side menu. There they match a message by how it starts and a detail it
 * contains. The feed test instead connects to club 1002 as member 102 and shares with 101. The
 * last test adds a group whose id equals a buddy's id, so the two recipients differ only by the
 * group flag.
 */
package com.normevo.ccreakta.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.Device;
import com.normevo.ccreakta.activities.ActivitiesApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import clubserver.TeetimeEndpoints;

/**
 * Sharing into a chat: club 1002's feed, where Mary shares a post into her chat with John; an
 * event registration, tee times booked together and an activity reservation, which John shares
 * into his chat with Mary. The chat shows the shared item by its name and description.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
public class ShareTest {

    @Test
    public void sharesAFeedPostWithABuddy() {
        // Club 1002 is entered by hand, because ChatApp always connects to 1001.
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1002").tap("Connect").settle(1500);
        app.type("edtUserName", "mary").type("edtPassword", "secret2").tap("btnSignIn").settle(2500);
        app.tap("linFeed").settle(2500);
        // Gives the feed 1000 ms of app time before its share control is tapped.
        Device.stay(app, 1000);
        app.tap("txtShare").settle(2000);
        assertTrue(app.describe(), app.shows("John Carter"));
        int before = ChatApp.state("messages").size();

        app.tap("John Carter").settle(1000).tap("iconRightButton").settle(2000);
        assertTrue(app.describe(), app.shows("Feed shared with selected Buddies/Groups"));
        // The share is the first message added after the count taken above: sent from 102 to 101,
        // and not of type 1.
        JsonObject shared = ChatApp.state("messages").get(before).getAsJsonObject();
        assertEquals(102, shared.get("senderId").getAsInt());
        assertEquals(101, shared.get("recipientId").getAsInt());
        assertTrue(shared.toString(), shared.get("messageType").getAsInt() != 1);

        app.tap("Ok").settle(1500).tap("linMenu").settle(2000).tap("Chat").settle(2000).tap("John Carter").settle(2000);
        // The message is matched by its start and a phrase it contains, not by its whole text.
        assertTrue(app.describe(), app.texts().stream().anyMatch(t -> t.startsWith("Clubhouse terrace reopens")
                && t.contains("Join us for breakfast")));
    }

    @Test
    public void sharesAnEventRegistrationWithABuddy() {
        AppDriver app = ChatApp.signedIn();
        app.tap("linBackButton").tap("Upcoming Events").settle(1500);
        app.tap("Wine Tasting Evening").settle(1500);
        // Each step from here on is separated by a 1100 ms stay before the next tap.
        Device.stay(app, 1100);
        app.tap("Reserve").settle(1500);
        Device.stay(app, 1100);
        app.tap("checkBox");
        Device.stay(app, 1100);
        app.tap("txtCreateBtn").settle(1000);
        Device.stay(app, 1100);
        app.tap("Terrace").tap("iconRightButton").settle(1500);
        app.tap("Share").settle(2000).tap("Mary Hill").settle(1000).tap("iconRightButton").settle(2000);
        assertTrue(app.describe(), app.shows("Reservation shared with selected Buddies/Groups"));

        app.tap("Ok").settle(1500);
        // Three back steps leave the registration screens before the side menu is opened again.
        for (int i = 0; i < 3; i++) {
            app.back().settle(1500);
        }
        app.tap("linBackButton").settle(1500).tap("linBackButton").tap("Chat").settle(1500).tap("Mary Hill").settle(2000);
        // The shared registration is found by the event name, along with the time range and place
        // the registration showed.
        assertTrue(app.describe(), app.texts().stream().anyMatch(t -> t.startsWith("Wine Tasting Evening")
                && t.contains("06:00 PM - 09:00 PM, Main Clubhouse")));
    }

    @Test
    public void sharesTeeTimesWithABuddy() {
        AppDriver app = ChatApp.signedIn();
        app.tap("linBackButton").tap("Tee Times").settle(1500).tap("Tomorrow").settle(1000);
        // The booking taps run in this order, each after a 1100 ms stay: the next-day arrow, 2, 1,
        // TBD, then Book Now.
        for (String tap : new String[] {"imgArrowRight", "2", "1", "TBD", "Book Now"}) {
            Device.stay(app, 1100);
            app.tap(tap).settle(1500);
        }
        app.tap("Share").settle(2000).tap("Mary Hill").settle(1000).tap("iconRightButton").settle(2000);
        assertTrue(app.describe(), app.shows("Reservation shared with selected Buddies/Groups"));

        app.tap("Ok").settle(1500).tap("linBackButton").tap("linBackButton").tap("Chat").settle(1500).tap("Mary Hill").settle(2000);
        // TeetimeEndpoints.day(1) supplies the day text, so the expected message follows the day
        // the test runs on rather than a fixed one.
        assertTrue(app.describe(), app.texts().stream().anyMatch(t -> t.startsWith("Tee time at North")
                && t.contains(TeetimeEndpoints.day(1) + " 07:00 AM, Tee 1")));
    }

    @Test
    public void sharesAnActivityReservationWithABuddy() {
        AppDriver app = ActivitiesApp.tomorrowsCourt2At7();
        Device.stay(app, 1000);
        // The agreement box is ticked before confirming, and the share screen opens from the
        // confirmed reservation.
        app.settle(1000).tap("checkBoxAgree").tap("btnConfirm").settle(1000);
        app.tap("Share").settle(2000).tap("Mary Hill").settle(1000).tap("iconRightButton").settle(2000);
        assertTrue(app.describe(), app.shows("Reservation shared with selected Buddies/Groups"));

        // back to the reservation, the sheet, home; the home's back button opens the side menu
        app.tap("Ok").settle(1500).tap("linBackButton").tap("linBackButton").tap("linBackButton").tap("Chat").settle(1500).tap("Mary Hill").settle(2000);
        // ActivitiesApp.day(1, "MM/dd/yyyy") gives the expected date in the same pattern the
        // shared message uses.
        assertTrue(app.describe(), app.texts().stream().anyMatch(t -> t.startsWith("Tennis")
                && t.contains(ActivitiesApp.day(1, "MM/dd/yyyy") + " 07:00 AM - 08:00 AM, Court 2")));
    }

    /** A buddy and a group that have the same number (Mary, 102, and group 102) both get the share. */
    @Test
    public void sharesWithABuddyAndAGroupOfTheSameNumber() {
        AppDriver app = ActivitiesApp.tomorrowsCourt2At7();
        // Group 102 is added straight into the seed's groups list, created by 101 and with
        // participants 101 and 102, before the reservation is confirmed and shared.
        JsonObject crew = new JsonObject();
        crew.addProperty("groupId", 102);
        crew.addProperty("groupName", "Court Crew");
        crew.addProperty("createdBy", 101);
        crew.addProperty("adminGroup", false);
        com.google.gson.JsonArray participants = new com.google.gson.JsonArray();
        participants.add(101);
        participants.add(102);
        crew.add("participants", participants);
        ChatApp.state("groups").add(crew);
        Device.stay(app, 1000);
        app.settle(1000).tap("checkBoxAgree").tap("btnConfirm").settle(1000);
        // Only messages added after this count are checked, and the buddy's own replies are
        // skipped by sender.
        int before = ChatApp.state("messages").size();
        app.tap("Share").settle(2000).tap("Mary Hill").settle(1000).tap("Court Crew").settle(1000).tap("iconRightButton").settle(2000);
        assertTrue(app.describe(), app.shows("Reservation shared with selected Buddies/Groups"));
        // John's shares, one to Mary and one to the group (Mary may answer on her own)
        java.util.List<Boolean> toGroup = new java.util.ArrayList<>();
        // Every share from 101 carries recipient 102, whether it went to the buddy or to the
        // group, so only isGroupMsg tells them apart.
        for (int i = before; i < ChatApp.state("messages").size(); i++) {
            JsonObject shared = ChatApp.state("messages").get(i).getAsJsonObject();
            if (shared.get("senderId").getAsInt() == 101) {
                assertEquals(102, shared.get("recipientId").getAsInt());
                toGroup.add(shared.get("isGroupMsg").getAsBoolean());
            }
        }
        // Sorting puts false before true, so the list must hold exactly one direct share and one
        // group share, in whichever order they were sent.
        java.util.Collections.sort(toGroup);
        assertEquals(java.util.Arrays.asList(false, true), toGroup);
    }
}
