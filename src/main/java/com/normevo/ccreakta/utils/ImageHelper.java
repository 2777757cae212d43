/*
 * AsyncTask whose doInBackground copies the Uri into the cache, decodes it downsampled and builds
 * the text. onPostExecute then hands the three results and the request code to the handler. The
 * fields bitmap, text and file carry the results from the background to the main thread. Any
 * failure is logged, and whatever fields were already set are still handed over.
 */
package com.normevo.ccreakta.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image (a content or file Uri) into what the screens send, off the main thread:
 * a copy of the file in the app's cache and the decoded bitmap, and, for REQUEST_BASE64, the image
 * as a JPEG data URI ("data:image/jpeg;base64,..."); for other requests the text is the file name.
 * The handler gets the result on the main thread (nulls when the image cannot be read).
 */
public class ImageHelper extends AsyncTask<Void, Void, Void> {

    /**
     * Only REQUEST_BASE64 is checked; REQUEST_FILE and any other value take the file-name branch.
     */
    public static final int REQUEST_BASE64 = 2;
    public static final int REQUEST_FILE = 3;
    /**
     * Longest side of the bitmap handed back and encoded.
     */
    private static final int MAX_SIDE = 1024;

    public interface onImageSelectedHandler {
        void imageSelected(Bitmap bitmap, String imageName, File file, int request);
    }

    private final Context context;
    private final Uri uri;
    private final int request;
    private final onImageSelectedHandler handler;
    private Bitmap bitmap;
    private String text;
    private File file;

    public ImageHelper(Context context, Uri uri, int request, onImageSelectedHandler handler) {
        // The application context is kept so the task does not hold an activity while it runs.
        this.context = context.getApplicationContext();
        this.uri = uri;
        this.request = request;
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            file = copyToCache();
            bitmap = decode(file);
            if (request == REQUEST_BASE64) {
                // When the file decodes to null, text stays null for a base64 request, while the
                // file is still passed on.
                if (bitmap != null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // JPEG at quality 80 of the downsampled bitmap, with NO_WRAP so the data URI
                    // has no line breaks.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
                    text = "data:image/jpeg;base64," + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
                }
            } else {
                // Other requests get the cache file's name, including its picked_ prefix.
                text = file.getName();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (handler != null) {
            handler.imageSelected(bitmap, text, file, request);
        }
    }

    private File copyToCache() throws Exception {
        String name = uri.getLastPathSegment();
        // A Uri with no last segment gets the name image.
        if (name == null || name.isEmpty()) {
            name = "image";
        }
        // Keeps only the final name part, so a segment such as a/b.png becomes b.png and the copy
        // lands directly in the cache folder.
        name = new File(name).getName();
        // A name without a dot gets .jpg, so 1234 becomes 1234.jpg; a name like a.b keeps its own
        // ending.
        if (!name.contains(".")) {
            name = name + ".jpg";
        }
        // The time prefix gives two picks with the same name different files, unless both are made
        // in the same millisecond.
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + name);
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream may return null. Turning that into an exception sends control to the
        // catch in doInBackground, so the handler gets nulls.
        if (in == null) {
            throw new java.io.FileNotFoundException(uri.toString());
        }
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } finally {
            os.close();
            in.close();
        }
        return out;
    }

    private Bitmap decode(File source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the size, not the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        // Doubles the sample until both sides fit MAX_SIDE. For 4000x3000 the sample goes 1, 2, 4;
        // at 4, 4000/4 = 1000 fits, so pixels are read at 1000x750. If the bounds pass fails,
        // outWidth and outHeight are -1 and the sample stays 1.
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // Returns null when the decoder cannot read the file as an image.
        return BitmapFactory.decodeFile(source.getAbsolutePath(), options);
    }
}
