// Stand-in for the kbeanie image/file chooser library (com.kbeanie.imagechooser.api, not served).
// There is no document picker here: openChooser "picks" a small sample document, written once into
// the app's cache, and hands it to the listener on the main thread.
package com.kbeanie.imagechooser.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class FileChooserManager {
    static final String SAMPLE_NAME = "Club_Notes.txt";
    private final Fragment fragment;
    private FileChooserListener listener;

    public FileChooserManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setListener(FileChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Delivers the cached sample file straight away without starting any picker activity, where
     * the library launches a document picker and only a later result delivers a file.
     */
    public void openChooser() throws Exception {
        File file = new File(fragment.requireContext().getCacheDir(), SAMPLE_NAME);
        if (!file.exists()) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write("Notes for the club.\n".getBytes(StandardCharsets.UTF_8));
            }
        }
        deliver(file.getAbsolutePath());
    }

    public void processResult(int requestCode, Intent data) {
        if (data != null && data.getData() != null) {
            deliver(data.getData().getPath());
        }
    }

    private void deliver(final String path) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFileChosen(new ChosenFile(path, extensionOf(path)));
                } else {
                    Log.e("FileChooserManager", "no listener");
                }
            }
        });
    }

    static String extensionOf(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }
}
