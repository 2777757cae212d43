/*
 * Writes two PNG files into the app's external Pictures folder, signs in and opens a chat, then
 * picks one file through Photo Gallery. The test then requires a ChatFileDialog on top whose
 * receiver_file_video argument names a copy of the tapped file, with the same bytes.
 */
package com.normevo.ccreakta.libs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.dialogs.ChatFileDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * In a chat, the member attaches a picture from the photo gallery: the image picker (made from
 * the picker's data bindings) lists the pictures of the Pictures folder, and the tapped one comes
 * into the chat's file dialog, ready to send.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
public class ChatImagePickerTest {

    @Test
    public void picksAPictureFromTheGalleryIntoTheChat() throws Exception {
        // This is the app's own external Pictures folder, where the gallery listing is expected to
        // find the files.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        picture(new File(pictures, "beach.png"), Color.YELLOW);
        // The two images get different colours so that their bytes differ, and the final
        // comparison can tell which one was copied.
        File sunset = picture(new File(pictures, "sunset.png"), Color.RED);

        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1001").tap("btnConnect");
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(2000);
        app.tap("iconLeft").settle(1500);
        app.tap("Chat").settle(1500);
        app.tap("Mary Hill").settle(1500);

        // The gallery option is tapped straight after picImage, with no settle in between.
        app.tap("picImage").tap("Photo Gallery");
        assertTrue(app.describe(), app.shows("beach.png"));
        assertTrue(app.describe(), app.shows("sunset.png"));
        app.tap("sunset.png").settle(2000);

        Fragment top = app.topFragment();
        assertTrue(app.describe(), top instanceof ChatFileDialog);
        File picked = new File(top.getArguments().getString("receiver_file_video"));
        // The copy keeps the original name after a prefix and an underscore.
        assertTrue(picked.getName(), picked.getName().endsWith("_sunset.png"));
        // The copy must match the chosen source byte for byte.
        assertArrayEquals(Files.readAllBytes(sunset.toPath()), Files.readAllBytes(picked.toPath()));
    }

    private static File picture(File file, int color) throws Exception {
        // A solid 48 by 32 ARGB fill, saved as PNG, which is lossless, so the 100 quality value
        // does not change the bytes.
        Bitmap bitmap = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
