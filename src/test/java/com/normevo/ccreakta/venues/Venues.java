/*
 * Static helpers the venues tests call to drive the app and to read the club server. Every test
 * starts from signedIn, which launches AppDriver, optionally changes the seed, connects to club
 * 1001 and signs in. The wait helpers then poll with settle and short real sleeps, because screens
 * search on timers. The lookup helpers read the same venues seed tree that the server changes, so
 * a test sees a booking as soon as the app has sent it.
 */
package com.normevo.ccreakta.venues;

import android.view.View;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * What the venues tests share: John signed in at club 1001, a side menu entry opened, waiting for
 * the screens that search on a timer of their own, the shown view of an id (list rows repeat ids,
 * the first may be hidden), a picker turned as a member's swipe turns it, and the club server's
 * venues data.
 */
final class Venues {

    private Venues() {
    }

    /** Club 1001, member john, the home screen. */
    static AppDriver signedIn() {
        return signedIn(null);
    }

    /** The same, with the club's data changed first (clubData runs on this run's fresh server). */
    static AppDriver signedIn(Runnable clubData) {
        // clubData runs after launch but before the club id is typed, so the app's first request
        // to the club already meets the changed data.
        AppDriver app = new AppDriver().launch();
        if (clubData != null) {
            clubData.run();
        }
        app.type("edtClubId", "1001").tap("Connect");
        // the club's theme and fonts may still be on their way
        until(app, () -> has(app, "edtUserName"), 10000);
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(2000);
        return app;
    }

    /** Signed in, then the side menu entry reading menuText. */
    static AppDriver opened(String menuText) {
        AppDriver app = signedIn();
        return app.tap("linBackButton").tap(menuText).settle(1500);
    }

    /**
     * app.view fails with an AssertionError when it finds no view for the id; that error is turned
     * into false, and any other error still propagates.
     */
    static boolean has(AppDriver app, String idName) {
        try {
            app.view(idName);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Lets the app run until the condition holds (at most millis), else fails with the screen. */
    static void until(AppDriver app, BooleanSupplier condition, long millis) {
        // The deadline is wall-clock time and the condition is checked before it, so a condition
        // that is already true returns without settling. Each failed check runs the app 200 ms
        // through settle and sleeps 100 ms of real time. An interrupt restores the thread's flag
        // and returns without failing.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited " + millis + " ms in vain; " + app.describe());
            }
            app.settle(200);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Waits until the screen shows the text. */
    static void untilShown(AppDriver app, String text, long millis) {
        until(app, () -> app.shows(text), millis);
    }

    /** The first shown view with that id in the activity. */
    static View shown(AppDriver app, String idName) {
        // getIdentifier turns the id name into the app's resource id, looked up in the
        // application's own package.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        View found = AppDriver.shown(app.activity().getWindow().getDecorView(), id);
        if (found == null) {
            throw new AssertionError("no shown view with id " + idName + "; " + app.describe());
        }
        return found;
    }

    /** The view of that id in the list row that shows rowText. */
    static View inRow(AppDriver app, String rowText, String idName) {
        View text = AppDriver.findText(app.activity().getWindow().getDecorView(), rowText, false);
        if (text == null) {
            throw new AssertionError("no row reads " + rowText + "; " + app.describe());
        }
        View row = text;
        // Climbs from the text to the child of the nearest AdapterView or RecyclerView, which is
        // the row, so the id is searched only inside that row. With no list above it, the climb
        // ends at the top view and the whole screen is searched.
        while (row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)
                && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        View found = AppDriver.shown(row, RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName()));
        if (found == null) {
            throw new AssertionError("the row of " + rowText + " has no shown " + idName);
        }
        return found;
    }

    /** Turns the picker to value as a swipe does: the value changes and the picker's listener hears of it. */
    static void pick(AppDriver app, NumberPicker picker, int value) {
        try {
            // setValueInternal is NumberPicker's private setter; its true flag calls the
            // OnValueChangedListener, which setValue does not, and the following settle lets the
            // listener's work run. A missing method or a failed call becomes an
            // IllegalStateException.
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(picker, value, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.settle(1000);
    }

    /** The venues seed tree the club server keeps for the run. */
    static JsonObject venues() {
        return AppDriver.server().seed().object("venues");
    }

    /**
     * Returns the first record in the named list whose field, compared as text, equals value, so
     * Integer 501 matches the JSON number 501. A record lacking the field or holding JSON null is
     * skipped, and no match gives null.
     */
    static JsonObject find(String list, String field, Object value) {
        for (JsonElement e : venues().getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    static JsonArray list(String name) {
        return venues().getAsJsonArray(name);
    }

    /** How many calls the app made to a path containing part. */
    static long calls(String part) {
        // Counts by substring, so a longer path that merely contains part also counts.
        return AppDriver.server().requests().stream().filter(r -> r.contains(part)).count();
    }
}
