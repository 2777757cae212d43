/*
 * Opens the profile of buddy 102 from the top bar of her chat as member 101, checks her email and
 * a shared group, blocks her, and then checks that a send is refused without reaching the server.
 * The block is checked both on screen and in the buddies list of the server seed.
 */
package com.normevo.ccreakta.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * A buddy's chat profile, from the top bar of the chat with her: her contact details and the
 * groups John shares with her; blocking her there turns the button to Unblock, and the chat then
 * takes no more messages to her.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
public class ChatProfileTest {

    @Test
    public void showsTheBuddysProfileAndBlocksHer() {
        AppDriver app = ChatApp.chat().tap("Mary Hill").settle(1500).tap("iconRightButton").settle(2000);
        assertTrue(app.describe(), app.shows("Buddy Profile"));
        assertTrue(app.describe(), app.shows("mary.hill@northridge.example"));
        assertTrue(app.describe(), app.shows("Saturday Foursome"));

        app.tap("Block").settle(1000).tap("YES").settle(2000);
        // Buddy entry 1 records the blocking member in blockedBy, compared as exact JSON text.
        assertEquals("[101]", ChatApp.find("buddies", "buddyId", 1).get("blockedBy").toString());
        assertTrue(app.describe(), app.shows("Unblock"));

        // Message count before the attempt; the same count afterwards means the blocked send never
        // reached the message list, and the chat shows its blocked notice instead.
        int before = ChatApp.state("messages").size();
        app.back().settle(1500);
        app.type("edtChatBox", "Are you there?").tap("btnSendChat").settle(2000);
        assertEquals(before, ChatApp.state("messages").size());
        assertTrue(app.describe(), app.shows("This chat is blocked."));
    }
}
