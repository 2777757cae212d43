/*
 * Walks the Buddies tab as member 101, opened through ChatApp.chat, across three views: buddies,
 * invitations and the club roster. It checks both the screen text and the chat lists in the server
 * seed through ChatApp.state. The steps depend on their order: the invitation accepted early is
 * later looked for among buddies, and the roster invite is counted only after both seeded
 * invitations are gone.
 */
package com.normevo.ccreakta.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.normevo.ccreakta.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The Buddies tab of Chat: the member's buddies, then the invitations waiting for the member;
 * accepting one makes the sender a buddy, rejecting one drops it; from the roster, invite a member.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
public class BuddiesTest {

    @Test
    public void listsBuddiesAndAnswersInvitations() {
        AppDriver app = ChatApp.chat().tap("imgBuddies").settle(1500);
        assertTrue(app.describe(), app.shows("Mary Hill") && app.shows("Peter Quinn"));
        // A member who has only sent an invitation is not yet listed among buddies.
        assertFalse(app.describe(), app.shows("Linda Park"));

        app.tap("txtInvitations").settle(1500);
        assertTrue(app.describe(), app.shows("Linda Park") && app.shows("Olivia Stone"));
        app.tap("Accept").settle(1500);
        assertFalse(app.describe(), app.shows("Linda Park"));
        app.tap("Reject").settle(1500);
        assertFalse(app.describe(), app.shows("Olivia Stone"));
        // Answering both invitations leaves the invitations list empty in the seed.
        assertEquals(0, ChatApp.state("invitations").size());
        // The accepted invitation must now be a buddy entry whose members read exactly [104,101],
        // the sender before the recipient; the comparison is on JSON text, so order matters.
        boolean lindaIsBuddy = false;
        for (JsonElement buddy : ChatApp.state("buddies")) {
            // |= keeps the flag true once any entry has matched.
            lindaIsBuddy |= buddy.getAsJsonObject().get("members").toString().equals("[104,101]");
        }
        assertTrue(ChatApp.state("buddies").toString(), lindaIsBuddy);

        // Back on the buddies view, the accepted sender is listed and the rejected one is not.
        app.tap("txtBuddy").settle(1500);
        assertTrue(app.describe(), app.shows("Linda Park"));
        assertFalse(app.describe(), app.shows("Olivia Stone"));

        // The add-buddy button opens the club roster: Sam is no buddy yet; invite him.
        app.tap("iconRightButton").settle(1500);
        assertTrue(app.describe(), app.shows("Sam Carter"));
        // Inviting from the roster adds exactly one invitation, from 101 to 103, and the button
        // then offers Cancel.
        app.tap("Add buddy").settle(1500);
        assertEquals(1, ChatApp.state("invitations").size());
        assertEquals(101, ChatApp.state("invitations").get(0).getAsJsonObject().get("senderId").getAsInt());
        assertEquals(103, ChatApp.state("invitations").get(0).getAsJsonObject().get("recipientId").getAsInt());
        assertTrue(app.describe(), app.shows("Cancel"));
    }
}
