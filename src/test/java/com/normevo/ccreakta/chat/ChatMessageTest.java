/*
 * Tests the text chat of member 101 through ChatApp.chat: the recent-chats list, then a sent text
 * that must show once next to member 102's reply. The stored form of the sent text must differ
 * from the plain text and decrypt with KEY through EncryptionDecryption. A second test signs out
 * and in as another member and checks that the chat list is hers. lastMessage and message read the
 * messages list in the server seed.
 */
package com.normevo.ccreakta.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.websockets.utils.EncryptionDecryption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Chat over the web socket: from the side menu's Chat, open the chat with a buddy, send a text;
 * it goes out encrypted with the club key, the stand-in keeps it, and the buddy's answer comes
 * back over the socket and shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
public class ChatMessageTest {
    /**
     * The key handed to EncryptionDecryption.decrypt below; the test passes only if the app
     * encrypted with this same key.
     */
    static final String KEY = "Tm9ydGhyaWRnZUNsdWJDaGF0S2V5MjQh";

    @Test
    public void sendsATextAndShowsTheAnswer() {
        AppDriver app = ChatApp.chat();
        // Recent chats: the buddy's and the group's, each with its last message.
        assertTrue(app.describe(), app.shows("Mary Hill") && app.shows("Saturday Foursome"));
        // A group's last message is listed with its sender's name and a colon in front.
        assertTrue(app.describe(), app.shows("Peter Quinn:Tee time is 8:10 on Saturday, see you all there."));
        app.tap("Mary Hill").settle(1500);
        assertTrue(app.describe(), app.shows("Yes, I booked a table for seven."));

        app.type("edtChatBox", "Shall we play nine holes tomorrow?").tap("btnSendChat").settle(2500);

        // Counted rather than just found, so the sent text showing twice fails.
        assertEquals(app.describe(), 1, java.util.Collections.frequency(app.texts(), "Shall we play nine holes tomorrow?"));
        assertTrue(app.describe(), app.shows("Thanks John, see you at the club!"));
        JsonObject answer = lastMessage();
        assertEquals(102, answer.get("senderId").getAsInt());
        // The stand-in holds what the app sent: the text encrypted with the club key.
        JsonObject mine = message(answer.get("messageId").getAsInt() - 1);
        assertEquals(101, mine.get("senderId").getAsInt());
        assertNotEquals("Shall we play nine holes tomorrow?", mine.get("message").getAsString());
        assertEquals("Shall we play nine holes tomorrow?", EncryptionDecryption.decrypt(mine.get("message").getAsString(), KEY));
    }

    /** Signing out ends the member's chat connection: the next member's chats are her own. */
    @Test
    public void theNextMemberSignedInChatsAsHerself() {
        AppDriver app = ChatApp.chat();
        // The taps back out of the chat to the side menu and confirm Logout; member mary then
        // signs in on the same running app, without a relaunch.
        app.tap("linBackButton").tap("linBackButton").tap("Logout").tap("Yes").settle(1500);
        app.type("edtUserName", "mary").type("edtPassword", "secret2").tap("btnSignIn").settle(2000);
        app.tap("linBackButton").tap("Chat").settle(1500);
        // Her list shows member 101 and not her own name, so the chat session now belongs to the
        // new member.
        assertTrue(app.describe(), app.shows("John Carter") && !app.shows("Mary Hill"));
    }

    static JsonObject lastMessage() {
        com.google.gson.JsonArray messages = AppDriver.server().seed().object("chat").getAsJsonArray("messages");
        // Throws an index error when the list is empty.
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    static JsonObject message(int id) {
        for (JsonElement element : AppDriver.server().seed().object("chat").getAsJsonArray("messages")) {
            if (element.getAsJsonObject().get("messageId").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        // Throws rather than returning null, so a missing id fails at the lookup itself.
        throw new AssertionError("no message " + id);
    }
}
