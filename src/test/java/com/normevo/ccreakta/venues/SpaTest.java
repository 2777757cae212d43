package com.normevo.ccreakta.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.spa.SpaReservationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Spa: the provider tab (site, spa type, service, provider, day and the free times), the service
 * tab (a time picked from the search), the reservation and its details.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SpaTest {

    private static String today() {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(new Date());
    }

    /** The spa screen once its first search (1.5 s after the last change, on a timer) has answered. */
    private static AppDriver spa() {
        return spa(null);
    }

    /** The same, with the club's data changed first (after sign-in, on this run's server). */
    private static AppDriver spa(Runnable before) {
        AppDriver app = Venues.signedIn(before);
        app.tap("linBackButton").tap("Spa");
        Venues.untilShown(app, "09:00 AM", 8000);
        return app;
    }

    /** John already has Swedish Massage with Anna (501) today from 09:00 to 10:00. */
    private static void johnHasNineWithAnna() {
        JsonObject r = new JsonObject();
        r.addProperty("reservationId", 8001);
        r.addProperty("memberId", 101);
        r.addProperty("providerId", 501);
        r.addProperty("serviceName", "Swedish Massage");
        r.addProperty("reservationDate", today());
        r.addProperty("reservationStartTime", "09:00 AM");
        r.addProperty("reservationEndTime", "10:00 AM");
        r.addProperty("startTime", "09:00 AM");
        Venues.list("spaReservations").add(r);
    }

    @Test
    public void aSpaTimeIsBookedAndItsDetailsOpenFromMyReservations() {
        AppDriver app = spa();
        app.tap("09:00 AM");
        assertTrue(app.describe(), app.topFragment() instanceof SpaReservationFragment);
        assertTrue(app.describe(), app.shows("Anna"));
        app.tap("btnConfirm");
        String booked = "Swedish Massage with Anna on " + today() + " at 09:00 AM";
        assertTrue(app.describe(), app.shows("Your spa reservation is confirmed: " + booked + "."));
        JsonObject kept = Venues.find("spaReservations", "providerId", 501);
        assertEquals(101, kept.get("memberId").getAsInt());
        assertEquals(111, kept.get("serviceId").getAsInt());

        app.tap("Ok").tap("linBackButton").tap("linBackButton").tap("My Reservations").settle(1500);
        app.tap("Spa: " + booked).settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof SpaReservationFragment);
        assertTrue(app.describe(), app.shows("Edit Reservation"));
        assertTrue(app.describe(), app.shows("Swedish Massage") && app.shows("Anna") && app.shows("09:00 AM"));
    }

    /** A member has one appointment at a time: the club refuses the second, the form stays. */
    @Test
    public void aSecondAppointmentAtTheSameTimeIsRefused() {
        AppDriver app = spa(SpaTest::johnHasNineWithAnna);
        app.tap("09:00 AM");
        assertTrue(app.describe(), app.shows("Tom"));
        app.tap("btnConfirm");
        assertTrue(app.describe(), app.shows("You already have a spa appointment at 09:00 AM on " + today() + "."));
        app.tap("Ok");
        assertTrue(app.describe(), app.topFragment() instanceof SpaReservationFragment);
        assertEquals(1, Venues.list("spaReservations").size());
    }

    /** A chosen provider: only her free times are offered, and the booking is with her. */
    @Test
    public void aChosenProviderOffersOnlyHerFreeTimes() {
        AppDriver app = spa(SpaTest::johnHasNineWithAnna);
        app.tap("linSelectProvider");
        NumberPicker providers = (NumberPicker) app.view("picker_provider");
        assertEquals("Anna", providers.getDisplayedValues()[1]);
        Venues.pick(app, providers, 1);
        Venues.until(app, () -> !app.shows("09:00 AM"), 8000);
        assertTrue(app.describe(), app.shows("10:00 AM"));
        app.tap("10:00 AM");
        assertTrue(app.describe(), app.shows("Anna") && app.shows("10:00 AM"));
    }

    /** The service tab books the time chosen in its time picker. */
    @Test
    public void theServiceTabBooksTheChosenTime() {
        AppDriver app = spa();
        app.tap("txtServiceTab");
        NumberPicker times = (NumberPicker) app.view("picker_time");
        Venues.until(app, () -> times.getDisplayedValues() != null && times.getDisplayedValues().length == 6, 8000);
        Venues.pick(app, times, 2);
        app.tap("txtBookSlot");
        assertTrue(app.describe(), app.topFragment() instanceof SpaReservationFragment);
        assertTrue(app.describe(), app.shows("11:00 AM"));
        assertFalse(app.describe(), app.shows("09:00 AM"));
    }

    /** Each spa site has its own spa types. */
    @Test
    public void anotherSiteShowsItsOwnSpaTypes() {
        AppDriver app = spa();
        app.tap("Lakeside Spa");
        Venues.untilShown(app, "Classic Manicure", 5000);
        assertTrue(app.describe(), app.shows("Manicure"));
        assertFalse(app.describe(), app.shows("Swedish Massage"));
    }
}
