/*
 * Moves the first two event schedules in the seed into the current month, works out every event
 * day of this month from the seed, then signs in and opens Calendar. collectDotted walks the view
 * tree of the month on show and gathers the day numbers whose text carries a DotSpan. The test
 * passes only when the two sets of days match exactly.
 */
package com.normevo.ccreakta.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.calendar.CalendarFragment;
import com.prolificinteractive.materialcalendarview.d0.DotSpan;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The club calendar (side menu, Calendar) marks each day of the month that has an event with the
 * calendar's dot span (materialcalendarview d0), through the app's EventDecorator.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
public class CalendarEventDotsTest {

    @Test
    public void eventDaysOfTheMonthCarryADot() {
        AppDriver app = new AppDriver().launch();
        // The seed's events lie some days ahead; two are moved to today and a later day of this
        // month, so that the month surely has some.
        LocalDate today = LocalDate.now();
        // The second offset is capped at the days left in the month. On the 30th of a 31-day
        // month, min(2, 1) = 1 gives the 31st; on the last day both offsets are 0.
        int[] offsets = {0, Math.min(2, today.lengthOfMonth() - today.getDayOfMonth())};
        Set<Integer> eventDays = new TreeSet<>();
        // n counts schedules across all events, so only the first two schedules overall are moved,
        // whichever events they belong to.
        int n = 0;
        for (JsonElement event : AppDriver.server().seed().array("events", "events")) {
            for (JsonElement s : event.getAsJsonObject().getAsJsonArray("schedules")) {
                JsonObject schedule = s.getAsJsonObject();
                // The remaining schedules keep their own dayOffset and count only if that offset
                // still falls in this month.
                if (n < offsets.length) schedule.addProperty("dayOffset", offsets[n++]);
                LocalDate day = today.plusDays(schedule.get("dayOffset").getAsInt());
                // A TreeSet collapses several schedules on one day into one entry, matching the
                // single dot such a day gets.
                if (YearMonth.from(day).equals(YearMonth.from(today))) eventDays.add(day.getDayOfMonth());
            }
        }

        app.type("edtClubId", "1001").tap("btnConnect");
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(2000);
        app.tap("iconLeft").settle(1500);
        app.tap("Calendar").settle(3000);
        assertTrue(app.describe(), app.topFragment() instanceof CalendarFragment);

        Set<Integer> dotted = new TreeSet<>();
        collectDotted(app.activity().getWindow().getDecorView(), dotted);
        // Set equality fails both on an event day without a dot and on a dot with no event.
        assertEquals(app.describe(), eventDays, dotted);
    }

    /** The day numbers of the month on show whose text carries the calendar's dot span. */
    private static void collectDotted(View v, Set<Integer> days) {
        // Only Spanned text can carry a DotSpan, so plain strings are skipped.
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) v).getText();
            // A dotted text must parse as a day number after trimming; any other text would make
            // parseInt throw.
            if (text.getSpans(0, text.length(), DotSpan.class).length > 0) days.add(Integer.parseInt(text.toString().trim()));
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // the month pager keeps the months beside the shown one too: only the shown page counts
                if (v instanceof ViewPager && child.getLeft() != v.getScrollX()) continue;
                collectDotted(child, days);
            }
        }
    }
}
