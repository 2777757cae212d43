package com.normevo.ccreakta.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Club 1002's feed: Mary shares a post into her chat with John; it goes to him over the chat socket. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
public class ShareTest {

    @Test
    public void sharesAFeedPostWithABuddy() {
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1002").tap("Connect").settle(1500);
        app.type("edtUserName", "mary").type("edtPassword", "secret2").tap("btnSignIn").settle(2500);
        app.tap("linFeed").settle(2500);
        Device.stay(app, 1000);
        app.tap("txtShare").settle(2000);
        assertTrue(app.describe(), app.shows("John Carter"));
        int before = ChatApp.state("messages").size();

        app.tap("John Carter").settle(1000).tap("iconRightButton").settle(2000);
        assertTrue(app.describe(), app.shows("Feed shared with selected Buddies/Groups"));
        JsonObject shared = ChatApp.state("messages").get(before).getAsJsonObject();
        assertEquals(102, shared.get("senderId").getAsInt());
        assertEquals(101, shared.get("recipientId").getAsInt());
        assertTrue(shared.toString(), shared.get("messageType").getAsInt() != 1);
    }
}
