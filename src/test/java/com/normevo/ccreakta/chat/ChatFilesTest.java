/*
 * Sends two files in the chat with member 102: a PNG the test writes into the app's pictures
 * folder and a document picked from the file dialog. Each must be stored in the seed's chat files
 * with the same bytes, and two messages from 101 to 102 must be added. stored finds a file by the
 * end of its key, since only that end is fixed here. Native graphics mode is on so that
 * Bitmap.compress writes real PNG bytes.
 */
package com.normevo.ccreakta.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

/**
 * In the chat with Mary, John sends a picture from the gallery and a document: each goes up to the
 * chat bucket (the TransferUtility stand-in puts it where the club server stand-in serves it) and
 * a message naming it goes out over the chat socket.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
public class ChatFilesTest {

    @Test
    public void sendsAPictureAndADocument() throws Exception {
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File sunset = new File(pictures, "sunset.png");
        // A 48 by 32 bitmap filled red and written as PNG at quality 100; its file bytes are later
        // compared with the stored upload, so any re-encoding on the way fails the test.
        Bitmap bitmap = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(sunset)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppDriver app = ChatApp.chat().tap("Mary Hill").settle(1500);
        // Message count before sending; only entries from this index on are examined below.
        int before = ChatApp.state("messages").size();
        app.tap("picImage").tap("Photo Gallery").tap("sunset.png").settle(2000);
        app.tap("btnUpload").settle(3000);
        String picture = stored("_sunset.png");
        // The stored value is base64; the MIME decoder also accepts line breaks inside it.
        assertArrayEquals(Files.readAllBytes(sunset.toPath()), Base64.getMimeDecoder().decode(picture));

        app.tap("picImage").tap("Document").settle(1500);
        app.tap("btnUpload").settle(3000);
        // The document's stored contents must decode to its text, trailing newline included.
        assertEquals("Notes for the club.\n", new String(Base64.getMimeDecoder().decode(stored("Club_Notes.txt")), StandardCharsets.UTF_8));
        // Once each, though the chat's screen is made again after the file dialog.
        assertEquals(app.describe(), 1, java.util.Collections.frequency(app.texts(), "Club_Notes.txt"));

        // Two messages of John's went out to Mary (each answered by her stand-in reply).
        int mine = 0;
        // Replies from 102 go into the same list, so only entries from 101 to 102 are counted, and
        // neither may be of type 1.
        for (int i = before; i < ChatApp.state("messages").size(); i++) {
            JsonObject message = ChatApp.state("messages").get(i).getAsJsonObject();
            if (message.get("senderId").getAsInt() == 101 && message.get("recipientId").getAsInt() == 102) {
                mine++;
                assertTrue(message.toString(), message.get("messageType").getAsInt() != 1);
            }
        }
        assertEquals(2, mine);
    }

    /** The chat bucket's file whose key ends so, as the stand-in keeps it (base64). */
    private static String stored(String ending) {
        JsonObject files = AppDriver.server().seed().object("chat").getAsJsonObject("files");
        for (Map.Entry<String, com.google.gson.JsonElement> file : files.entrySet()) {
            if (file.getKey().endsWith(ending)) {
                return file.getValue().getAsString();
            }
        }
        // assertNotNull on a literal null always fails and lists the stored keys; the return after
        // it is never reached but lets the method compile.
        assertNotNull("no file ending " + ending + " in " + files.keySet(), null);
        return null;
    }
}
