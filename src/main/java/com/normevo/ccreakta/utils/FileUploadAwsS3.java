/*
 * AsyncTask that first copies the file into the chat cache off the main thread. Then, on the main
 * thread, it starts the upload through the given TransferUtility and reports the end state to the
 * callback. The copy and the upload are independent: a failed copy is only logged, and the upload
 * still starts from the original file. Only the COMPLETED and FAILED states reach the callback.
 */
package com.normevo.ccreakta.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.model.chat.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uploads one chat file (a picture, video or document, or a group picture) to the chat bucket
 * under its key ("data/NAME" or "group/NAME"). The file is first kept in the app's chat cache
 * (cache/nschat/KEY), where the chat screens look before they download. When the upload is done
 * the callback gets the key and the position it was started with; a failed upload calls back with
 * a null key.
 */
public class FileUploadAwsS3 extends AsyncTask<Void, Void, Void> {
    private final String key;
    private final TransferUtility transferUtility;
    private final File file;
    private final int position;
    private final Context context;
    private final OnReceivedCallBack callBack;
    private final String bucketName;

    public FileUploadAwsS3(String key, TransferUtility transferUtility, File file, int position, Context context,
                           OnReceivedCallBack callBack, String bucketName) {
        this.key = key;
        this.transferUtility = transferUtility;
        this.file = file;
        this.position = position;
        this.context = context;
        this.callBack = callBack;
        this.bucketName = bucketName;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            File cached = new File(context.getCacheDir(), Constants.CHAT_FILE_ROOT_PATH + key);
            // The copy is skipped when the file already sits at its cache path; otherwise the same
            // file would be opened for reading and truncated for writing at once.
            if (!cached.getAbsolutePath().equals(file.getAbsolutePath())) {
                // Creates the folders named in the key. The result is not checked, so a failure
                // shows up as an exception from the output stream.
                cached.getParentFile().mkdirs();
                // try-with-resources closes both streams even when a read or write fails; data
                // moves in 8 KB blocks.
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(cached)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the main thread after the copy. The listener sees every state change; states
        // other than the two below, and progress, are ignored.
        transferUtility.upload(bucketName, key, file).setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {
                    // position lets the caller match the result to the row that started the
                    // upload.
                    callBack.onReceived(key, position);
                } else if (state == TransferState.FAILED) {
                    callBack.onReceived(null, position);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                // Errors are only logged here; the callback waits for the FAILED state.
                Utilities.log(ex);
            }
        });
    }
}
