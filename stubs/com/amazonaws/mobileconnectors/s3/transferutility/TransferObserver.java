// Stand-in for the AWS S3 transfer utility (cloud upload, an outside service): one transfer, whose
// listener hears its outcome on the main thread (at once if the transfer is already over).
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

public class TransferObserver {
    private final int id;
    private TransferListener listener;
    private TransferState state = TransferState.IN_PROGRESS;
    private Exception error;
    private long bytes;

    TransferObserver(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public TransferState getState() {
        return state;
    }

    public synchronized void setTransferListener(TransferListener listener) {
        this.listener = listener;
        if (state != TransferState.IN_PROGRESS) {
            report();
        }
    }

    synchronized void finish(long bytes, Exception error) {
        this.bytes = bytes;
        this.error = error;
        this.state = error == null ? TransferState.COMPLETED : TransferState.FAILED;
        if (listener != null) {
            report();
        }
    }

    /**
     * Only the final outcome is reported: either one error, or one progress call with current
     * equal to total, and then the end state. The AWS SDK also reports each step and state while
     * the transfer runs.
     */
    private void report() {
        final TransferListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    target.onError(id, error);
                } else {
                    target.onProgressChanged(id, bytes, bytes);
                }
                target.onStateChanged(id, state);
            }
        });
    }
}
