// Stand-in for Firebase Crash Reporting (com.google.firebase:firebase-crash, not served): a crash
// agent; a reported exception is only written to the log.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {
    private FirebaseCrash() {
    }

    public static void report(Throwable throwable) {
        // Only writes the throwable to the log, where Firebase Crash Reporting sends it as a
        // non-fatal report.
        Log.w("FirebaseCrash", "report: " + throwable);
    }
}
