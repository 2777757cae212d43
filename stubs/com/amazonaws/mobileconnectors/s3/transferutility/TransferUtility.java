// Stand-in for the AWS S3 transfer utility (cloud upload, an outside service). The bucket is the
// club server stand-in: upload PUTs the file (as base64 text) to http://HOST:PORT/club/files/BUCKET/KEY, where the
// stand-in keeps it for the run, and download GETs it from there into the given file. HOST and
// PORT are the app's central-server setting (the central.server.host/port System properties, see
// dao/Configuration). Transfers run on a background thread.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
    private static final AtomicInteger IDS = new AtomicInteger();
    /**
     * One daemon thread runs every transfer in turn, so a long upload delays later ones. The AWS
     * SDK runs transfers in parallel on a pool.
     */
    private static final ExecutorService TRANSFERS = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "transfer-utility");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The context is ignored here. The AWS SDK uses it for its transfer database and service.
     */
    public TransferUtility(Context context) {
    }

    public TransferObserver upload(final String bucket, final String key, final File file) {
        final TransferObserver observer = new TransferObserver(IDS.incrementAndGet());
        TRANSFERS.execute(() -> {
            try {
                HttpURLConnection connection = open(bucket, key);
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                byte[] bytes = Files.readAllBytes(file.toPath());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(Base64.getEncoder().encode(bytes));
                }
                check(connection);
                observer.finish(bytes.length, null);
            } catch (Exception e) {
                observer.finish(0, e);
            }
        });
        return observer;
    }

    public TransferObserver download(final String bucket, final String key, final File file) {
        final TransferObserver observer = new TransferObserver(IDS.incrementAndGet());
        TRANSFERS.execute(() -> {
            try {
                HttpURLConnection connection = open(bucket, key);
                check(connection);
                // The stand-in answers a key it does not hold with its JSON error reply.
                if (String.valueOf(connection.getContentType()).startsWith("application/json")) {
                    throw new IOException("No such key: " + key);
                }
                file.getParentFile().mkdirs();
                long total = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        total += read;
                    }
                }
                observer.finish(total, null);
            } catch (Exception e) {
                file.delete();
                observer.finish(0, e);
            }
        });
        return observer;
    }

    private static HttpURLConnection open(String bucket, String key) throws IOException {
        String host = System.getProperty("central.server.host", "127.0.0.1");
        String port = System.getProperty("central.server.port", "8089");
        return (HttpURLConnection) new URL("http://" + host + ":" + port + "/club/files/" + bucket + "/" + key).openConnection();
    }

    private static void check(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code != 200) {
            throw new IOException("The bucket answered " + code + " for " + connection.getURL());
        }
    }
}
