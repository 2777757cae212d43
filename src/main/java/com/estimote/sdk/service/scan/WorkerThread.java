/*
 * Runs posted Runnables one at a time, in posting order, on a HandlerThread started in the
 * constructor. After stop, post and postDelayed silently drop new work, while cancel can still
 * remove queued callbacks.
 */
package com.estimote.sdk.service.scan;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class WorkerThread {

    private final HandlerThread thread;
    private final Handler handler;
    private boolean stopped;

    public WorkerThread(String name, int priority) {
        thread = new HandlerThread(name, priority);
        thread.start();

        // getLooper blocks until the started thread has created its looper, so the handler is
        // bound to the worker thread and not the caller's.
        handler = new Handler(thread.getLooper());
        stopped = false;
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    public void post(Runnable runnable) {
        if (!stopped) {
            handler.post(runnable);
        }
    }

    public void postDelayed(Runnable runnable,
                            long delayMillis) {
        if (!stopped) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * On API 18 and later quitSafely lets already-due messages run and drops delayed ones; earlier
     * versions quit and drop everything pending.
     */
    public void stop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            thread.quitSafely();
        } else {
            thread.quit();
        }
        stopped = true;
    }

    public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
