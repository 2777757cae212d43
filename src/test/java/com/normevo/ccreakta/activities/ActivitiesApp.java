/*
 * Drives the activities screens through AppDriver and reads back the club server's seed and
 * request log, so tests can seed data, sign in, move between screens and then check what the
 * server kept. signedIn is the entry point every flow builds on. Its clubData hook runs after
 * launch and before the club id is sent. sheet and tomorrowsCourt2At7 chain onto it. pick,
 * underHour and inRow find views in the live window by the text they show, because list rows
 * repeat ids. reservations, reservation and calls read the data that AppDriver.server() keeps for
 * the run.
 */
package com.normevo.ccreakta.activities;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.Device;
import com.normevo.ccreakta.newdesign.front.activities.NewActivitiesInfoFragment;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * What the activities tests share: John (member 101) signed in at club 1001, the club server's
 * activities data, dates relative to today, a picker turned as a member's swipe turns it, and the
 * view of an id inside the list row that reads a text (list rows repeat ids).
 */
public final class ActivitiesApp {

    /**
     * Static helpers only; nothing creates an instance.
     */
    private ActivitiesApp() {
    }

    /** Club 1001, member john, the home screen; clubData changes this run's club data first. */
    static AppDriver signedIn(Runnable clubData) {
        // The app is launched before clubData runs, and btnConnect is tapped only after it, so the
        // hook's seed edits are in place before the club id is sent.
        AppDriver app = new AppDriver().launch();
        // A null clubData leaves the seed as it is.
        if (clubData != null) {
            clubData.run();
        }
        app.type("edtClubId", "1001").tap("btnConnect");
        // the club's theme and fonts may still be on their way
        long end = System.currentTimeMillis() + 15000;
        // Polls every 300 ms for up to 15 s of wall-clock time until the user-name field exists.
        // If it never appears, the loop simply ends and the typing below goes ahead anyway.
        while (!has(app, "edtUserName") && System.currentTimeMillis() < end) {
            app.settle(300);
        }
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn");
        return app;
    }

    /**
     * app.view reports a missing view by throwing AssertionError, so catching it turns the lookup
     * into a yes or no that the wait loop can poll.
     */
    private static boolean has(AppDriver app, String idName) {
        try {
            app.view(idName);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Signed in, then the activity sheet from the side menu. */
    public static AppDriver sheet() {
        AppDriver app = signedIn(null);
        app.tap("linBackButton").tap("Activities");
        // The assertion message is the driver's dump of the screen, so a failure shows where the
        // app actually is.
        assertTrue(app.describe(), app.topFragment() instanceof NewActivitiesInfoFragment);
        return app;
    }

    /** The sheet turned to tomorrow, and Court 2's free slot at 07:00 AM opened: its reservation screen. */
    public static AppDriver tomorrowsCourt2At7() {
        AppDriver app = sheet();
        app.tap("txtDate");
        // The picker's displayed values read like "Mon, Dec 14", so the pattern "EE, MMM d" must
        // produce exactly that text, or pick throws.
        pick(app, day(1, "EE, MMM d"));
        // The view returned is the court's text inside the 07:00 AM group, and clicking it opens
        // that slot's reservation screen.
        underHour(app, "07:00 AM", "Court 2").performClick();
        return app.settle(1500);
    }

    /** A day from today, as the date picker shows it ("Mon, Dec 14") or as the club sends it. */
    public static String day(int fromToday, String format) {
        // Calendar.add on DAY_OF_MONTH carries over month and year ends, so day(1, ...) on a
        // month's last day gives the first of the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        Date date = calendar.getTime();
        // Patterns that start with "EE" use the default locale, matching the picker's localized
        // day names. Every other pattern uses Locale.US, so numeric club dates such as
        // "MM/dd/yyyy" come out the same on every machine.
        return new SimpleDateFormat(format, format.startsWith("EE") ? Locale.getDefault() : Locale.US).format(date);
    }

    /**
     * Turns the shown picker that offers the value to it, as a swipe does, and lets go of it: the
     * value changes, the picker's listener hears of it and the wheel comes to rest on it (a tap).
     */
    public static void pick(AppDriver app, String value) {
        // The search starts from the window's decor view, so a picker inside the activity's own
        // layout is found as well as one in a dialog attached there.
        NumberPicker picker = pickerOffering(app.activity().getWindow().getDecorView(), value);
        if (picker == null) {
            throw new AssertionError("no shown picker offers " + value + "; " + app.describe());
        }
        // Displayed values are indexed from 0, but picker values start at getMinValue, so the
        // value set is min + index. For example, with min 1 and the wanted text at index 2, the
        // picker moves to 3.
        int index = java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(value);
        try {
            // setValueInternal is NumberPicker's private setter. Its true flag makes it notify the
            // OnValueChangeListener, which the public setValue does not.
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(picker, picker.getMinValue() + index, true);
        } catch (ReflectiveOperationException e) {
            // Only a missing or inaccessible method lands here; it fails the test as an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        // The click after the value change stands for letting go of the wheel, so whatever the
        // picker does on a tap sees the new value.
        picker.performClick();
        // a chosen date reloads the sheet a second later on the phone's clock
        Device.stay(app, 1250);
    }

    /**
     * Depth-first search for the first visible NumberPicker whose displayed values contain the
     * value. A view that is not VISIBLE prunes its whole subtree. A picker with plain numbers
     * (null displayed values) never matches.
     */
    private static NumberPicker pickerOffering(View v, String value) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof NumberPicker) {
            String[] values = ((NumberPicker) v).getDisplayedValues();
            return values != null && java.util.Arrays.asList(values).contains(value) ? (NumberPicker) v : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = pickerOffering(((ViewGroup) v).getChildAt(i), value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The hours the sheet lists (its section headers), in order. */
    static java.util.List<String> hours(AppDriver app) {
        android.widget.ExpandableListView sheet = (android.widget.ExpandableListView) app.view("expandableListView");
        java.util.List<String> out = new java.util.ArrayList<>();
        // Each group object is turned into text with String.valueOf, so the list holds exactly
        // what the header equality in underHour compares against.
        for (int i = 0; i < sheet.getExpandableListAdapter().getGroupCount(); i++) {
            out.add(String.valueOf(sheet.getExpandableListAdapter().getGroup(i)));
        }
        return out;
    }

    /**
     * The sheet's hour reading header, opened (tapped open unless it is open already), and the
     * first shown text under it that reads text.
     */
    public static View underHour(AppDriver app, String header, String text) {
        android.widget.ExpandableListView sheet = (android.widget.ExpandableListView) app.view("expandableListView");
        int group = -1;
        // The loop does not stop at a match, so if two headers read the same, the last one wins.
        for (int i = 0; i < sheet.getExpandableListAdapter().getGroupCount(); i++) {
            if (header.equals(String.valueOf(sheet.getExpandableListAdapter().getGroup(i)))) {
                group = i;
            }
        }
        // A missing hour fails with the screen dump instead of returning null.
        if (group < 0) {
            throw new AssertionError("the sheet has no hour " + header + "; " + app.describe());
        }
        // Selecting the group scrolls it into view, so its rows are laid out as list children
        // before they are searched.
        sheet.setSelectedGroup(group);
        app.settle(300);
        // Tapping an expanded header would collapse it, so the header is tapped only while its
        // group is closed.
        if (!sheet.isGroupExpanded(group)) {
            app.tap(header);
        }
        // Only laid-out rows are children of the list. Each child index plus
        // getFirstVisiblePosition gives its flat position, which is unpacked into group and type.
        // The group's own header and rows of other groups are skipped.
        for (int i = 0; i < sheet.getChildCount(); i++) {
            View row = sheet.getChildAt(i);
            long position = sheet.getExpandableListPosition(sheet.getFirstVisiblePosition() + i);
            int rowGroup = android.widget.ExpandableListView.getPackedPositionGroup(position);
            boolean child = android.widget.ExpandableListView.getPackedPositionType(position) == android.widget.ExpandableListView.PACKED_POSITION_TYPE_CHILD;
            if (child && rowGroup == group) {
                View found = AppDriver.findText(row, text, false);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new AssertionError("nothing under " + header + " reads " + text + "; " + app.describe());
    }

    /** The shown view of that id in the list row that reads rowText. */
    static View inRow(AppDriver app, String rowText, String idName) {
        // The first view in the window that reads rowText marks the row. Its parents are climbed
        // until the next one is an AdapterView or RecyclerView, so row ends as the list item, and
        // the id is looked up only inside it.
        View text = AppDriver.findText(app.activity().getWindow().getDecorView(), rowText, false);
        if (text == null) {
            throw new AssertionError("no row reads " + rowText + "; " + app.describe());
        }
        View row = text;
        while (row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)
                && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        // The id is resolved from its name in the app's package at run time; getIdentifier gives 0
        // for an unknown name.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        View found = AppDriver.shown(row, id);
        if (found == null) {
            throw new AssertionError("the row of " + rowText + " has no shown " + idName);
        }
        return found;
    }

    /** The activity reservations the club server keeps for the run. */
    static JsonArray reservations() {
        // The tests add seed reservations through this array before sign-in, and later read fields
        // the server has set on them.
        return AppDriver.server().seed().array("activities", "reservations");
    }

    /** The kept reservation of an area on a date, or null. */
    static JsonObject reservation(int areaId, String date) {
        // areaId is compared as text, so a numeric and a string areaId both match. The first match
        // wins if an area has two reservations on one date.
        for (com.google.gson.JsonElement e : reservations()) {
            JsonObject r = e.getAsJsonObject();
            if (String.valueOf(areaId).equals(r.get("areaId").getAsString()) && date.equals(r.get("reservationDate").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /** How many calls the app made to a path containing part. */
    static long calls(String part) {
        // Counts logged requests that contain part anywhere, so "activities/reserve" also counts
        // any longer path that includes it.
        return AppDriver.server().requests().stream().filter(r -> r.contains(part)).count();
    }
}
