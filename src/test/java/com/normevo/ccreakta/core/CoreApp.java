/*
 * Shared setup for the core tests. atSignIn launches the app and connects to club 1001, and
 * signedIn builds on it with a seeded member's credentials. menu and pass advance the paused main
 * looper so that taps gated by time are accepted. Each step asserts the screen it expects, so a
 * broken setup fails at the step that went wrong.
 */
package com.normevo.ccreakta.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.activities.ConnectLoginActivity;
import com.normevo.ccreakta.activities.LoginActivity;
import com.normevo.ccreakta.activities.MainActivity;

import java.time.Duration;

/** What the core tests share: the app opened on club 1001's sign-in screen, or john signed in. */
final class CoreApp {

    /**
     * Static helpers only, so the class is never instantiated.
     */
    private CoreApp() {
    }

    static AppDriver atSignIn() {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.activity() instanceof ConnectLoginActivity);
        app.type("edtClubId", "1001").tap("btnConnect");
        assertTrue(app.describe(), app.activity() instanceof LoginActivity);
        return app;
    }

    static AppDriver signedIn() {
        AppDriver app = atSignIn();
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn");
        assertTrue(app.describe(), app.activity() instanceof MainActivity);
        return app;
    }

    /** The side menu's entry, after a second of the phone's clock (menus and lists drop quick taps). */
    static AppDriver menu(AppDriver app, String entry) {
        // In the side menu, entries are tapped by their visible label.
        app.tap("linBackButton").tap(entry);
        return pass(app);
    }

    /** A second of the phone's clock passes. */
    static AppDriver pass(AppDriver app) {
        // With the tests' paused looper, posted work runs only when the clock is advanced; idleFor
        // moves it on one second and runs what falls due, and settle(500) follows for the app's
        // remaining work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return app.settle(500);
    }
}
