/*
 * Helpers the statements tests share on top of AppDriver: signing in and opening the statements
 * screen, reading and tapping text in every dialog still shown, finding pop-up windows, and
 * reaching the club server's seeded statement data. Dialogs come from Robolectric's list of shown
 * dialogs and pop-ups from the framework's list of window roots, read by reflection; both are
 * searched with the same recursive text walk. Each tap is followed by a settle, so the paused
 * looper runs what the click posted before the caller asserts.
 */
package com.normevo.ccreakta.statements;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * What the statements tests share: signing John in and opening My Account from the home tile,
 * the texts of every dialog still showing (AppDriver sees only the latest one), and the drop-down
 * pop-up windows the pay and card screens open (AppDriver looks at the activity and dialogs only).
 */
final class Statements {

    private Statements() {
    }

    /** Club 1001, member john, then the given home tile or side menu entry. */
    static AppDriver signedIn(String user, String password) {
        // Connects to club 1001 with the given credentials, whatever the method comment says;
        // settling after sign-in lets the home screen load before the caller taps.
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1001").tap("Connect");
        app.type("edtUserName", user).type("edtPassword", password).tap("btnSignIn").settle(2000);
        return app;
    }

    static AppDriver myAccount() {
        // The first seeded member, then the Statements tile.
        return signedIn("john", "secret1").tap("Statements").settle(2000);
    }

    /** The texts of every dialog that is showing, oldest first. */
    static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        // getShownDialogs also keeps dialogs that have since closed, so each is checked for still
        // showing; one without a window has nothing to read.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    /**
     * Matches by substring, so part of a message is enough.
     */
    static boolean dialogShows(String text) {
        for (String t : dialogTexts()) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the button reading text in a showing dialog. */
    static void tapInDialog(AppDriver app, String text) {
        // Dialogs are tried oldest first and only the first match is clicked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View found = AppDriver.findText(dialog.getWindow().getDecorView(), text, true);
                if (found != null) {
                    found.performClick();
                    app.settle(1500);
                    return;
                }
            }
        }
        // No showing dialog has the text: fails, listing what the dialogs do show.
        throw new AssertionError("no dialog shows '" + text + "': " + dialogTexts());
    }

    /** The root views of the windows on screen that are neither the activity nor a dialog: pop-ups. */
    static List<View> popupRoots(AppDriver app) throws Exception {
        // WindowManagerGlobal and its mViews list are hidden framework members, reached by
        // reflection; mViews holds the root view of every window added.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Method getInstance = global.getMethod("getInstance");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> out = new ArrayList<>();
        for (Object view : (List<?>) views.get(getInstance.invoke(null))) {
            View root = (View) view;
            // Drops the activity's own window and roots not shown, and keeps roots whose class
            // name contains PopupDecorView, the root class PopupWindow uses; dialog roots do not
            // match it.
            if (root != app.activity().getWindow().getDecorView() && root.isShown() && root.getClass().getName().contains("PopupDecorView")) {
                out.add(root);
            }
        }
        return out;
    }

    /** Taps the row or view reading text in an open pop-up window. */
    static void tapInPopup(AppDriver app, String text) throws Exception {
        // Each pop-up in turn; one without the text is skipped.
        for (View root : popupRoots(app)) {
            View found = AppDriver.findText(root, text, true);
            if (found == null) {
                continue;
            }
            View item = found;
            // Walks up from the matching text: inside a list or drop-down the tap goes to the row
            // as an item click with its position and id, because the list's item listener only
            // hears performItemClick, not a click on the text view.
            while (item.getParent() instanceof View) {
                View parent = (View) item.getParent();
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(item);
                    list.performItemClick(item, position, list.getItemIdAtPosition(position));
                    app.settle(1500);
                    return;
                }
                item = parent;
            }
            // No list around the match, so the text's own view is clicked.
            found.performClick();
            app.settle(1500);
            return;
        }
        throw new AssertionError("no pop-up shows '" + text + "'");
    }

    /**
     * Every visible text of every open pop-up, window by window, each walked depth first.
     */
    static List<String> popupTexts(AppDriver app) throws Exception {
        List<String> out = new ArrayList<>();
        for (View root : popupRoots(app)) {
            collect(root, out);
        }
        return out;
    }

    /**
     * Error text set on the EditText with that id name, or null when the field shows none.
     */
    static String error(AppDriver app, String idName) {
        CharSequence error = ((EditText) app.view(idName)).getError();
        return error == null ? null : error.toString();
    }

    static JsonObject member(String memberId) {
        // Returns the live seeded object, so a test can change what the club answers, as
        // missingDocumentIsNotPrinted does by removing a statement.
        return AppDriver.server().seed().object("statements").getAsJsonObject("members").getAsJsonObject(memberId);
    }

    static JsonArray of(String memberId, String list) {
        return member(memberId).getAsJsonArray(list);
    }

    /**
     * Depth first; a view that is not VISIBLE is skipped together with its children. Buttons and
     * EditTexts are TextViews too, so their labels and contents are collected, trimmed, and blank
     * texts dropped.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
