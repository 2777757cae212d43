/*
 * Static helpers for the member tests, built on AppDriver and Robolectric's main looper. Tests
 * start with menu or signedIn, which launch the app, connect to a club and sign in. They then use
 * quiet to wait until the server is no longer called and every reply is handled, or pass to move
 * the phone's clock on by a set time. Pop-up windows are found through Android's window list by
 * reflection, because AppDriver does not search them. The seed accessors read the fake server's
 * JSON, which tests use to see what the app sent.
 */
package com.normevo.ccreakta.member;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.activities.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the member tests share: signing a member in and opening a side menu entry, letting the
 * phone's clock run (the app's debounced searches and its guard against double taps wait on it),
 * the pop-up windows (the addresses screen's options) that AppDriver does not look into, and the
 * club server's member seed.
 */
final class Members {

    private Members() {
    }

    /** Club 1001, the member signed in, on the main screen. */
    static AppDriver signedIn(String user, String password) {
        return signedIn("1001", user, password);
    }

    /** The club found by its id, the member signed in, on the (old or new design's) main screen. */
    static AppDriver signedIn(String club, String user, String password) {
        // Waits up to ten half-second settles for the sign-in form after Connect, because the club
        // lookup is answered by the server.
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", club).tap("Connect");
        for (int i = 0; i < 10 && !onScreen(app, "edtUserName"); i++) {
            app.settle(500);
        }
        app.type("edtUserName", user).type("edtPassword", password).tap("btnSignIn");
        // Waits the same way for MainActivity. It returns even if that never appears and leaves
        // the failure to the test's own checks.
        for (int i = 0; i < 10 && !(app.activity() instanceof MainActivity); i++) {
            app.settle(500);
        }
        return app;
    }

    /**
     * AppDriver.view signals a missing view with AssertionError, and that is turned into false
     * here.
     */
    private static boolean onScreen(AppDriver app, String idName) {
        try {
            app.view(idName);
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    /** John signed in, then the side menu entry. */
    static AppDriver menu(String entry) {
        AppDriver app = signedIn("john", "secret1");
        // linBackButton is tapped on the main screen before the entry's text, which is expected to
        // show in the side menu.
        app.tap("linBackButton").tap(entry);
        return quiet(app);
    }

    /**
     * Settles until the club server is called no more and every reply has been handled: a screen
     * that loads in steps (one reply asking for the next) is then whole, and no late reply can
     * redraw it under the next tap. Up to about 30 s.
     */
    static AppDriver quiet(AppDriver app) {
        // calm counts consecutive 300 ms settles in which no new request reached the server, no
        // call was in flight and the main looper was idle. Two calm rounds in a row end the wait,
        // and any activity resets the count to zero. For example, a reply that triggers a
        // follow-up request in round 3 resets calm, so two more quiet rounds must follow. The loop
        // runs at most 60 rounds.
        int calm = 0;
        for (int i = 0; i < 60 && calm < 2; i++) {
            int served = AppDriver.server().requests().size();
            app.settle(300);
            boolean still = served == AppDriver.server().requests().size() && !AppDriver.callsInFlight()
                    && shadowOf(Looper.getMainLooper()).isIdle();
            calm = still ? calm + 1 : 0;
        }
        return app;
    }

    /** Whether an OkHttp call (not a web socket's reading loop) is on its way. */

    /** Lets millis of the phone's clock pass, running what falls due. */
    static AppDriver pass(AppDriver app, long millis) {
        // Advances the clock in 250 ms steps and settles 50 ms after each, so work posted by the
        // tasks that fell due also runs. 1000 ms takes four steps. A value that is not a multiple
        // of 250 rounds up: 600 gives three steps, or 750 ms. A final 500 ms settle follows.
        for (long passed = 0; passed < millis; passed += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            app.settle(50);
        }
        return app.settle(500);
    }

    /** The root views of the windows on screen that are neither the activity nor a dialog: pop-ups. */
    static List<View> popupRoots(AppDriver app) throws Exception {
        // WindowManagerGlobal is not public API, so its instance and its private mViews list of
        // window root views are reached by reflection.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Method getInstance = global.getMethod("getInstance");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> out = new ArrayList<>();
        for (Object view : (List<?>) views.get(getInstance.invoke(null))) {
            View root = (View) view;
            // Pop-up roots are recognised by a class name containing PopupDecorView. The
            // activity's own decor view is excluded, and windows not shown are skipped.
            if (root != app.activity().getWindow().getDecorView() && root.isShown()
                    && root.getClass().getName().contains("PopupDecorView")) {
                out.add(root);
            }
        }
        return out;
    }

    /** Taps the view reading text in an open pop-up window. */
    static void tapInPopup(AppDriver app, String text) throws Exception {
        // The first pop-up that contains the text wins. The 1.5 s settle after the click lets the
        // chosen option's screen open. If no pop-up has the text, the method fails with
        // AssertionError.
        for (View root : popupRoots(app)) {
            View found = AppDriver.findText(root, text, true);
            if (found != null) {
                found.performClick();
                app.settle(1500);
                return;
            }
        }
        throw new AssertionError("no pop-up shows '" + text + "'");
    }

    /** The view on screen whose text (trimmed) reads text. */
    static View labelled(AppDriver app, String text) {
        // Searches only the activity's window. The error lists the texts on screen to help read a
        // failure.
        View found = AppDriver.findText(app.activity().getWindow().getDecorView(), text, true);
        if (found == null) {
            throw new AssertionError("nothing reads '" + text + "': " + app.texts());
        }
        return found;
    }

    /** The text of the text view with that id name. */
    static String text(AppDriver app, String idName) {
        return String.valueOf(((TextView) app.view(idName)).getText());
    }

    /** Every view of that class under v, in view order. */
    static <T extends View> List<T> collect(View v, Class<T> type, List<T> out) {
        // Walks the tree depth-first, parent before children, appending to out. out is also
        // returned, so a fresh list can be passed inline.
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
        return out;
    }

    /** The club server's member (members.json) with that id. */
    static JsonObject member(String memberId) {
        // Compares memberId as a string and returns null when no member matches.
        for (com.google.gson.JsonElement element : AppDriver.server().seed().array("members")) {
            if (element.getAsJsonObject().get("memberId").getAsString().equals(memberId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A list of the member part's seed tree (member-profile.json). */
    static JsonArray profileList(String name) {
        // Reads the same seed tree the server's replies reflect, so tests use it to see what a
        // save changed.
        return AppDriver.server().seed().object("member-profile").getAsJsonArray(name);
    }

}
