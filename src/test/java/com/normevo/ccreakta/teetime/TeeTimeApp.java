/*
 * Helpers shared by the tee time tests. They start and sign in the app, tap with a clock gap
 * between taps, find views by id, text or hint, and read or seed the club server's tee time state.
 * teeSheet must run first, because every other helper acts on the AppDriver it returns or on the
 * server it has started. Taps go through pause, so the looper's clock moves 1.1 s before each one.
 * find searches a showing dialog before the activity, so the n in tapNth and longPressNth counts
 * dialog matches first. The server readers filter the seed's reservations array, leaving out
 * cancelled entries and keeping other members' bookings apart from John's.
 */
package com.normevo.ccreakta.teetime;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.teetime.TeeSheetInfoFragment;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app for the seed club (id 1001), signs John Carter (member 101) in and opens the
 * tee sheet from the side menu, on tomorrow (today's times may have passed on the phone's clock).
 * Taps come a moment apart, as a member's do (some screens take a second tap within a second as
 * the same tap); a place of a list can be tapped by its order on screen.
 */
final class TeeTimeApp {

    /**
     * The member id that reservationAt matches; it is the member teeSheet signs in.
     */
    static final int JOHN = 101;

    private TeeTimeApp() {
    }

    /** Signed in, the tee sheet of the North course open on tomorrow. */
    static AppDriver teeSheet() {
        AppDriver app = new AppDriver().launch();
        // The club id must connect before the sign-in fields appear, so the two steps run in this
        // order, each with time to settle.
        app.type("edtClubId", "1001").tap("Connect").settle(1500);
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(2000);
        // linBackButton opens the side menu, where Tee Times is listed.
        app.tap("linBackButton").tap("Tee Times").settle(1500);
        assertTrue(app.describe(), app.topFragment() instanceof TeeSheetInfoFragment);
        // Tomorrow is chosen only after the fragment check, so a failure points at the screen that
        // failed to open.
        app.tap("Tomorrow").settle(1000);
        return app;
    }

    /** The phone's clock runs on a moment. */
    static void pause() {
        // With the main looper paused, idleFor moves its clock on by 1100 ms and runs the tasks
        // that fall due. That gap is longer than one second, so two taps are never taken as one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** A tap a moment after the last one. */
    static AppDriver tap(AppDriver app, String idOrText) {
        pause();
        // The shorter settle after the tap gives the screen time to react before the next check.
        return app.tap(idOrText).settle(500);
    }

    /** Taps the n-th (from 0) view on screen that shows the text (or its hint) or has that id. */
    static AppDriver tapNth(AppDriver app, String textOrId, int n) {
        List<View> found = find(app, textOrId);
        assertTrue(textOrId + " #" + n + " not on screen: " + app.texts(), found.size() > n);
        View v = found.get(n);
        // A matching text often sits inside a clickable row, so the walk climbs to the first
        // clickable ancestor. If none is clickable it stops at the top view, whose parent is not a
        // View.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        pause();
        v.performClick();
        return app.settle(1000);
    }

    /** Long-presses the n-th (from 0) view on screen that shows the text. */
    static AppDriver longPressNth(AppDriver app, String text, int n) {
        List<View> found = find(app, text);
        assertTrue(text + " #" + n + " not on screen: " + app.texts(), found.size() > n);
        View v = found.get(n);
        // The same climb as for taps, but it looks for a long-clickable ancestor. No pause comes
        // first here, so two long presses can follow each other straight away.
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        return app.settle(500);
    }

    /** The views on screen (a showing dialog first) that show the text (or hint) or have the id. */
    static List<View> find(AppDriver app, String textOrId) {
        List<View> out = new ArrayList<>();
        // Only the latest dialog is searched, and only while it is showing, so a dismissed dialog
        // adds nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            find(dialog.getWindow().getDecorView(), textOrId, out);
        }
        find(app.activity().getWindow().getDecorView(), textOrId, out);
        return out;
    }

    private static void find(View v, String textOrId, List<View> out) {
        // A view that is not VISIBLE cuts off its whole subtree, so nothing hidden or gone is ever
        // matched.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids of zero or below (View.NO_ID is -1) are never looked up.
        String id = v.getId() > 0 ? safeName(v) : "";
        // An id match wins over text. The children are still searched, so a group matched by id
        // and a child matched by text can both be added.
        if (textOrId.equals(id)) {
            out.add(v);
        } else if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString().trim();
            // The text is trimmed and compared without regard to case. The hint counts only when
            // the text is empty, which is how an empty "Select player" place is found.
            if (textOrId.equalsIgnoreCase(text) || (text.isEmpty() && t.getHint() != null && textOrId.equalsIgnoreCase(t.getHint().toString()))) {
                out.add(v);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), textOrId, out);
            }
        }
    }

    private static String safeName(View v) {
        try {
            // getResourceEntryName throws for ids that have no resource name, such as ids made at
            // run time. Such views then fall through to the text check.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException noName) {
            return "";
        }
    }

    /** The club server's tee time seed and state for this run. */
    static JsonObject seed() {
        return AppDriver.server().seed().object("teetime");
    }

    /** Another member's 18-hole tee time tomorrow on the first tee of course 1, kept at the club server. */
    static void keepReservation(int reservationId, int memberId, String time, JsonObject... players) {
        // The reservation is built and added while holding the seed's monitor.
        synchronized (AppDriver.server().seed()) {
            JsonObject reservation = new JsonObject();
            reservation.addProperty("reservationId", reservationId);
            // The resulting entry has the same fields that reservations and reservationAt read.
            // With no players passed, the players array is empty.
            reservation.addProperty("memberId", memberId);
            reservation.addProperty("courseId", 1);
            reservation.addProperty("reservationDate", clubserver.TeetimeEndpoints.day(1));
            reservation.addProperty("time", time);
            reservation.addProperty("teeOff", 1);
            reservation.addProperty("holes", 18);
            JsonArray list = new JsonArray();
            for (JsonObject player : players) {
                list.add(player);
            }
            reservation.add("players", list);
            seed().getAsJsonArray("reservations").add(reservation);
        }
    }

    static JsonObject player(int memberId, String name) {
        JsonObject p = new JsonObject();
        // referenceId and memberId both take the member id.
        p.addProperty("referenceId", memberId);
        p.addProperty("memberId", memberId);
        p.addProperty("displayName", name);
        return p;
    }

    /** The live (not cancelled) tee times the club server keeps. */
    static List<JsonObject> reservations() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed().getAsJsonArray("reservations")) {
            // Any entry with a "cancelled" key is left out, whatever that key's value.
            if (!e.getAsJsonObject().has("cancelled")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The member's live tee time at the time (any date, any course), or null. */
    static JsonObject reservationAt(String time) {
        for (JsonObject r : reservations()) {
            // The time must match the string exactly, so "7:00 AM" does not find "07:00 AM". The
            // first match in the seed's order is returned.
            if (r.get("memberId").getAsInt() == JOHN && r.get("time").getAsString().equals(time)) {
                return r;
            }
        }
        return null;
    }

    /** The display names of a kept reservation's players. */
    static List<String> players(JsonObject reservation) {
        List<String> out = new ArrayList<>();
        JsonArray players = reservation.getAsJsonArray("players");
        for (JsonElement p : players) {
            // Names come back in the order the server stored the players, which the tests compare
            // against.
            out.add(p.getAsJsonObject().get("displayName").getAsString());
        }
        return out;
    }

    /** The calls to the club server so far whose path contains the text. */
    static long calls(String part) {
        // This is a substring count over every request so far, so a short part can match more than
        // one path.
        return AppDriver.server().requests().stream().filter(r -> r.contains(part)).count();
    }
}
