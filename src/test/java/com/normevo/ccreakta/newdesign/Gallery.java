/*
 * Writes one-colour test pictures into the app's external Pictures folder, so the image picker in
 * tests has named files to list and tap.
 */
package com.normevo.ccreakta.newdesign;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.RuntimeEnvironment;

/**
 * The phone's photo gallery: the pictures the image picker lists (the app's Pictures folder).
 */
public final class Gallery {

    private Gallery() {
    }

    /** Puts a small picture of one colour (0xRRGGBB) into the gallery under the given file name. */
    public static File add(String name, int rgb) {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored; the folder may already exist from an earlier add.
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        // rgb carries only 24 bits, so OR-ing in 0xFF000000 makes the colour fully opaque.
        bitmap.eraseColor(0xFF000000 | rgb);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Names ending in ".png" in any case get PNG and all others get JPEG. The quality of
            // 90 matters only for JPEG.
            bitmap.compress(name.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
