package com.normevo.ccreakta.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Members who only chat (Linda Park, Peter Quinn, Olivia Stone): the club roster of the Buddies tab
 * lists them by name (a name no member has empties it), and Peter, John's buddy, has his chat
 * profile with his contact details.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
public class RosterMembersTest {

    @Test
    public void rosterAndChatProfileShowMembersWhoOnlyChat() {
        AppDriver app = ChatApp.chat().tap("imgBuddies").settle(1500).tap("iconRightButton").settle(1500);
        assertTrue(app.describe(), app.shows("Linda Park") && app.shows("Olivia Stone"));
        // a name no member has empties the roster (the search runs a second after the last key)
        app.type("edtSearch", "Nobody");
        Device.stay(app, 1500);
        assertFalse(app.describe(), app.shows("Linda Park"));

        app.back().settle(1500).tap("Peter Quinn").settle(1500).tap("iconRightButton").settle(2000);
        assertTrue(app.describe(), app.shows("Buddy Profile"));
        assertTrue(app.describe(), app.shows("peter.quinn@northridge.example"));
    }
}
