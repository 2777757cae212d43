/*
 * Opens the club calendar and checks its month list, its list for one day, the dots on event days,
 * the events filter with the member's registrations, an empty month and search by title. Two
 * reflection helpers reach inside the screen. monthView pulls the month widget out of the
 * fragment's private fields, and dotted asks that widget's decorator list whether an
 * EventDecorator marks a day. Expected days are computed from today, so they move with the day the
 * test runs.
 */
package com.normevo.ccreakta.events;

import static com.normevo.ccreakta.events.EventsApp.calls;
import static com.normevo.ccreakta.events.EventsApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.customviews.calendar.CalendarView;
import com.normevo.ccreakta.fragments.calendar.CalendarFragment;
import com.normevo.ccreakta.customviews.calendar.EventDecorator;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone.EventDetailsFragmentExtended;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

/** The job "the club calendar by month with its filters and day decorations". */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ClubCalendarTest {

    /**
     * The app's exact empty-month text, including the missing space after the full stop; it must
     * be kept as written for the match to hold.
     */
    private static final String NOTHING_THIS_MONTH = "No Events or Reservations available to show in this month.Try searching next month";

    /** The month view inside the calendar screen. */
    private static MaterialCalendarView monthView(AppDriver app) throws Exception {
        // Reads the fragment's private calendarView and then that view's private
        // materialCalendarView; renaming either field makes getDeclaredField throw
        // NoSuchFieldException, and the test fails there.
        Field field = CalendarFragment.class.getDeclaredField("calendarView");
        field.setAccessible(true);
        CalendarView calendar = (CalendarView) field.get(app.topFragment());
        Field inner = CalendarView.class.getDeclaredField("materialCalendarView");
        inner.setAccessible(true);
        return (MaterialCalendarView) inner.get(calendar);
    }

    /** Whether the month view marks the day with an event's dot. */
    @SuppressWarnings("unchecked")
    private static boolean dotted(AppDriver app, LocalDate day) throws Exception {
        Field field = MaterialCalendarView.class.getDeclaredField("dayViewDecorators");
        field.setAccessible(true);
        // LocalDate counts months from 1 to 12; the subtraction gives the zero-based month this
        // CalendarDay.from takes, so a June date passes 5.
        CalendarDay calendarDay = CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        for (DayViewDecorator decorator : (List<DayViewDecorator>) field.get(monthView(app))) {
            // Only EventDecorator instances count and other decorators are skipped; the first one
            // that decorates the day is enough.
            if (decorator instanceof EventDecorator && decorator.shouldDecorate(calendarDay)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theMonthShowsItsEventsAndADayShowsThatDaysOnes() throws Exception {
        AppDriver app = EventsApp.menu("Calendar");
        assertTrue(app.describe(), app.topFragment() instanceof CalendarFragment);
        // Opening the calendar fetches the month's event dates exactly once.
        assertEquals(1, calls("calendar/get-calendar-event-dates"));
        assertTrue(app.describe(), app.shows("Wine Tasting Evening"));
        // the wine tasting's day (in five days, or this month's last): only its events
        LocalDate wineTasting = LocalDate.now().plusDays(5);
        LocalDate monthEnd = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());
        // Worked case: on the 28th of a 30-day month, five days on is the 3rd of the next month,
        // which is after the month's end, so the expected day is clamped to the 30th; on the 10th
        // it stays the 15th.
        wineTasting = wineTasting.isAfter(monthEnd) ? monthEnd : wineTasting;
        // its day has a dot, the day before (no event) none
        assertTrue(dotted(app, wineTasting));
        assertFalse(dotted(app, wineTasting.minusDays(1)));
        // The day is tapped by its number shown as text.
        tap(app, Integer.toString(wineTasting.getDayOfMonth())).settle(1000);
        // Once the day is chosen, the events path must have been called twice in all.
        assertEquals(2, calls("calendar/get-calendar-events"));
        assertTrue(app.describe(), app.shows("Wine Tasting Evening"));
        // The golf scramble falls on another day, so its absence shows the list narrowed to the
        // chosen day.
        assertFalse(app.describe(), app.shows("Member Golf Scramble"));
        tap(app, "Wine Tasting Evening").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof EventDetailsFragmentExtended);
        // 40 places are free with no registration; EventRegistrationTest sees 38 after a
        // two-person registration.
        assertTrue(app.describe(), app.shows("Available : 40"));
    }

    @Test
    public void theFiltersShowTheMembersRegistrationAndOpenIt() {
        AppDriver app = EventsApp.signedIn("john", "secret1");
        // The registration goes into the seed after sign-in but before the calendar opens, so the
        // calendar's first fetch already sees it.
        EventsApp.keepWineTastingRegistration(true);
        app.tap("linBackButton").tap("Calendar").settle(1500);
        // The member's registration is listed under its own title with the confirmed head count.
        assertTrue(app.describe(), app.shows("Wine Tasting Evening (Confirmed: 2)"));
        // events off: the registrations alone
        tap(app, "imgMenu");
        tap(app, "Events").settle(1000);
        // texts().contains compares whole texts, so the registration's title, which begins with
        // the event's name, is not counted as the event.
        assertFalse(app.describe(), app.texts().contains("Wine Tasting Evening"));
        assertTrue(app.describe(), app.shows("Wine Tasting Evening (Confirmed: 2)"));
        // The filter menu is closed before a list row is tapped.
        tap(app, "imgMenu");
        tap(app, "Wine Tasting Evening (Confirmed: 2)").settle(1500);
        // Opening the registration asks the server for the event by member 101 and reservation
        // 3001, exactly once.
        assertEquals(1, calls("events-reservation/get-event-by-reservation-id/101/3001"));
        assertTrue(app.describe(), app.topFragment() instanceof EventDetailsFragmentExtended);
        assertTrue(app.describe(), app.shows("Confirmed: 2"));
    }

    @Test
    public void aFilterOrAMonthWithoutEventsSaysSo() throws Exception {
        AppDriver app = EventsApp.menu("Calendar");
        // the member has no registrations: with events off nothing is left
        tap(app, "imgMenu");
        tap(app, "Events").settle(1000);
        // With events off and no registrations nothing remains, so the empty-month message
        // appears.
        assertTrue(app.describe(), app.shows(NOTHING_THIS_MONTH));
        tap(app, "Ok");
        // Tapping Events again turns events back on, and the wine tasting returns.
        tap(app, "Events").settle(1000);
        assertTrue(app.describe(), app.shows("Wine Tasting Evening"));
        tap(app, "imgMenu");
        // two months on, past every event: swiped to
        MaterialCalendarView month = monthView(app);
        // Each goToNext is followed by a settle, so that month's fetch runs before the next swipe.
        month.goToNext();
        app.settle(1000);
        month.goToNext();
        app.settle(1500);
        assertTrue(app.describe(), app.shows(NOTHING_THIS_MONTH));
    }

    @Test
    public void searchByTitle() {
        AppDriver app = EventsApp.menu("Calendar");
        tap(app, "imgSearch");
        app.type("edtSearch", "wine");
        tap(app, "btnSearch").settle(1000);
        // The lower-case query still finds the capitalised title, and the other two events are
        // filtered out.
        assertTrue(app.describe(), app.shows("Wine Tasting Evening"));
        assertFalse(app.describe(), app.shows("Sunday Jazz Brunch"));
        assertFalse(app.describe(), app.shows("Member Golf Scramble"));
    }
}
