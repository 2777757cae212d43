/*
 * Shared setup for the chat tests: signedIn connects to club 1001 and signs in john, chat goes on
 * to open Chat from the side menu, and state and find read the chat lists kept in the server seed.
 */
package com.normevo.ccreakta.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;

/** Starts the app for the seed club, signs John (member 101) in and opens Chat from the side menu. */
final class ChatApp {
    private ChatApp() {
    }

    /** John signed in at the seed club: the main screen. */
    static AppDriver signedIn() {
        AppDriver app = new AppDriver().launch();
        // Club id first, then the credentials; each step settles before the next screen's fields
        // are used.
        app.type("edtClubId", "1001").tap("Connect").settle(1500);
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(2000);
        return app;
    }

    static AppDriver chat() {
        AppDriver app = signedIn();
        // On the main screen linBackButton opens the side menu, where Chat is tapped.
        app.tap("linBackButton").tap("Chat").settle(1500);
        return app;
    }

    /** The chat stand-in's state for the run (seed/chat.json). */
    static JsonArray state(String list) {
        return AppDriver.server().seed().object("chat").getAsJsonArray(list);
    }

    /**
     * Linear scan that returns the first entry whose field equals id, or null when none does; an
     * entry missing the field throws instead.
     */
    static JsonObject find(String list, String field, int id) {
        for (JsonElement element : state(list)) {
            if (element.getAsJsonObject().get(field).getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
