// Stand-in for FileLoader (com.krishna.fileloader, not served): downloads a URL into a folder of the
// app's storage on a background thread and hands the file to the listener on the main thread; a file
// already there is reused unless a network load is asked for.
package com.krishna.fileloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileLoader {
    public static final int DIR_INTERNAL = 1;
    public static final int DIR_CACHE = 2;
    public static final int DIR_EXTERNAL_PRIVATE = 3;
    public static final int DIR_EXTERNAL_PUBLIC = 4;

    private final Context context;
    private String uri;
    private boolean forceLoadFromNetwork;
    private String directoryName = "";
    private int directoryType = DIR_CACHE;

    private FileLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context);
    }

    public FileLoader load(String uri, boolean forceLoadFromNetwork) {
        this.uri = uri;
        this.forceLoadFromNetwork = forceLoadFromNetwork;
        return this;
    }

    public FileLoader fromDirectory(String directoryName, int directoryType) {
        this.directoryName = directoryName;
        this.directoryType = directoryType;
        return this;
    }

    public void asFile(final FileRequestListener<File> listener) {
        final FileLoadRequest request = new FileLoadRequest(uri, forceLoadFromNetwork, directoryName, directoryType);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = download(request);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // The status is fixed at 200, even when a file already on disk is
                            // reused and no request was made.
                            listener.onLoad(request, new FileResponse<File>(200, file, file.length()));
                        }
                    });
                } catch (final Throwable t) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(request, t);
                        }
                    });
                }
            }
        }, "FileLoader").start();
    }

    private File directory() {
        File base;
        switch (directoryType) {
            case DIR_INTERNAL:
                base = context.getFilesDir();
                break;
            case DIR_EXTERNAL_PRIVATE:
            // DIR_EXTERNAL_PUBLIC gets the app's private external folder, the same as
            // DIR_EXTERNAL_PRIVATE.
            case DIR_EXTERNAL_PUBLIC:
                base = context.getExternalFilesDir(null);
                if (base == null) {
                    base = context.getFilesDir();
                }
                break;
            default:
                base = context.getCacheDir();
        }
        File dir = new File(base, directoryName == null ? "" : directoryName);
        dir.mkdirs();
        return dir;
    }

    private File download(FileLoadRequest request) throws Exception {
        if (request.getUri() == null || request.getUri().trim().isEmpty()) {
            throw new IllegalArgumentException("No file address");
        }
        String name = Uri.parse(request.getUri()).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "file" + Math.abs(request.getUri().hashCode());
        }
        File file = new File(directory(), name);
        if (file.exists() && file.length() > 0 && !request.isForceLoadFromNetwork()) {
            return file;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(true);
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new java.io.IOException("HTTP " + code + " for " + request.getUri());
        }
        File part = new File(file.getParentFile(), file.getName() + ".part");
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(part);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
            connection.disconnect();
        }
        if (file.exists()) {
            file.delete();
        }
        if (!part.renameTo(file)) {
            throw new java.io.IOException("Cannot save " + file);
        }
        return file;
    }
}
