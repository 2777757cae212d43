/*
 * Shared steps for the new-design tests. toSignIn launches the app and connects with club 1002,
 * and signedIn continues from there through the sign-in screen. clockRuns advances the main looper
 * in small steps so delayed work runs. text searches a view tree for an exact visible text.
 * requests counts matching entries in the server's request log. Tests call signedIn first and
 * clockRuns afterwards wherever pictures or timers must have fired.
 */
package com.normevo.ccreakta.newdesign;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevo.ccreakta.AppDriver;

/**
 * Starts the app for the new design's club, Lakeside Golf Club (id 1002, whose settings select
 * the new design), and signs a member in through its sign-in screen.
 */
final class NewDesignApp {

    static final String CLUB_ID = "1002";

    private NewDesignApp() {
    }

    /** The app opened, the new design's club found: its sign-in screen. */
    static AppDriver toSignIn() {
        AppDriver app = new AppDriver().launch();
        // settle(1500) gives the club lookup time, so the sign-in screen is in place when the
        // caller types.
        app.type("edtClubId", CLUB_ID).tap("btnConnect").settle(1500);
        return app;
    }

    /** Signed in as the member: the new home. */
    static AppDriver signedIn(String user, String password) {
        AppDriver app = toSignIn();
        // settle(2500) lets the sign-in request finish before the caller looks at the home screen.
        app.type("edtUserName", user).type("edtPassword", password).tap("btnSignIn").settle(2500);
        return app;
    }

    /** The phone's clock runs for the seconds: delayed work (pictures arriving, timers) happens. */
    static void clockRuns(AppDriver app, int seconds) {
        // The loop takes seconds times four steps of 250 ms, each followed by settle(100). For
        // example, clockRuns(app, 1) idles 1000 ms of looper time in four steps, and zero or a
        // negative count does nothing.
        for (int i = 0; i < seconds * 4; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            app.settle(100);
        }
    }

    /** The first view under root that shows exactly the text. */
    static TextView text(View root, String text) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so only texts the
        // member could see are found.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The search is depth-first in child order. contentEquals compares the characters of any
        // CharSequence, styled or plain.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** How many requests to the server so far contain the text. */
    static long requests(String part) {
        // Counts every request containing the part anywhere, so a short part can match several
        // different paths.
        return AppDriver.server().requests().stream().filter(r -> r.contains(part)).count();
    }
}
