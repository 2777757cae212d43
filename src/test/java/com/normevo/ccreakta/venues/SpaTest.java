/*
 * Books spa times through the spa screen and checks both the dialogs shown and the spaReservations
 * list in the club server's seed data. Each test signs in fresh through spa(), which waits for the
 * provider tab's first search to show 09:00 AM. Because that search runs on a timer, every later
 * change of picker or site is followed by a wait for the expected time or service to appear or
 * disappear. Providers are chosen by turning picker_provider with Venues.pick, where index 0 is
 * any provider and index 1 is Anna.
 */
package com.normevo.ccreakta.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

/**
 * Spa: the provider tab (site, spa type, service, provider, day and the free times), the service
 * tab (a time picked from the search), the reservation and its details.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SpaTest {

    /** The spa screen once its first search (1.5 s after the last change, on a timer) has answered. */
    private static AppDriver spa() {
        AppDriver app = Venues.signedIn();
        app.tap("linBackButton").tap("Spa");
        // Fails with the screen's description if 09:00 AM has not shown within 8 s.
        Venues.untilShown(app, "09:00 AM", 8000);
        return app;
    }

    /**
     * The provider tab's first free time is booked with the first provider; the same time again
     * (now with the next provider) is refused by the club, the form stays; a chosen provider offers
     * only her free times and a second time is booked with her; both show among My Reservations
     * and one opens on its details.
     */
    @Test
    public void spaTimesAreBookedAndTheirDetailsOpenFromMyReservations() {
        AppDriver app = spa();
        app.tap("09:00 AM");
        // Tapping a free time opens the reservation form with the provider the search offered for
        // that time, here Anna.
        assertTrue(app.describe(), app.topFragment() instanceof SpaReservationFragment);
        assertTrue(app.describe(), app.shows("Anna"));
        app.tap("btnConfirm");
        // The booking is looked up in the server's data by Anna's providerId 501; null here means
        // the confirm stored nothing.
        JsonObject kept = Venues.find("spaReservations", "providerId", 501);
        assertNotNull(app.describe(), kept);
        assertEquals(101, kept.get("memberId").getAsInt());
        // serviceId 111 is the Swedish Massage named in the confirmation below.
        assertEquals(111, kept.get("serviceId").getAsInt());
        // the date is the app's today
        String date = kept.get("reservationDate").getAsString();
        // Reading the date back from the stored booking keeps the expected text in the app's own
        // date format, whatever today is.
        assertTrue(app.describe(), app.shows("Your spa reservation is confirmed: Swedish Massage with Anna on " + date + " at 09:00 AM."));
        app.tap("Ok");

        // one appointment at a time: the club refuses a second at 09:00
        Venues.until(app, () -> app.shows("09:00 AM"), 8000);
        app.tap("09:00 AM");
        // With Anna booked at 09:00, the search offers that time with the next provider, Tom.
        assertTrue(app.describe(), app.shows("Tom"));
        app.tap("btnConfirm");
        assertTrue(app.describe(), app.shows("You already have a spa appointment at 09:00 AM on " + date + "."));
        app.tap("Ok");
        assertTrue(app.describe(), app.topFragment() instanceof SpaReservationFragment);
        // Still one booking: the refusal stored nothing, and the form stays open until back is
        // pressed.
        assertEquals(1, Venues.list("spaReservations").size());
        app.back();

        // Anna chosen: her 09:00 is gone, her 10:00 is booked
        app.tap("linSelectProvider");
        NumberPicker providers = (NumberPicker) app.view("picker_provider");
        // Index 0 of the provider picker is any provider, so Anna is index 1.
        assertEquals("Anna", providers.getDisplayedValues()[1]);
        Venues.pick(app, providers, 1);
        // Waiting for 09:00 AM to go shows that the search for Anna alone has answered, not the
        // earlier any-provider one.
        Venues.until(app, () -> !app.shows("09:00 AM"), 8000);
        assertTrue(app.describe(), app.shows("10:00 AM"));
        app.tap("10:00 AM");
        assertTrue(app.describe(), app.shows("Anna") && app.shows("10:00 AM"));
        app.tap("btnConfirm");
        assertTrue(app.describe(), app.shows("Your spa reservation is confirmed: Swedish Massage with Anna on " + date + " at 10:00 AM."));
        assertEquals(2, Venues.list("spaReservations").size());
        app.tap("Ok");

        app.tap("linBackButton").tap("linBackButton").tap("My Reservations").settle(1500);
        // Both bookings are listed; the earlier 09:00 one opens in the same form, now as Edit
        // Reservation with its service, provider and time.
        assertTrue(app.describe(), app.shows("Spa: Swedish Massage with Anna at 10:00 AM"));
        app.tap("Spa: Swedish Massage with Anna at 09:00 AM").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof SpaReservationFragment);
        assertTrue(app.describe(), app.shows("Edit Reservation"));
        assertTrue(app.describe(), app.shows("Swedish Massage") && app.shows("Anna") && app.shows("09:00 AM"));
    }

    /** The service tab books the time chosen in its time picker; each spa site has its own spa types. */
    @Test
    public void theServiceTabBooksTheChosenTimeAndEachSiteHasItsTypes() {
        AppDriver app = spa();
        app.tap("txtServiceTab");
        NumberPicker times = (NumberPicker) app.view("picker_time");
        // picker_time is filled by the service tab's search; waiting for exactly six values makes
        // sure the results have arrived before picking. Index 2 then books 11:00 AM, as the form
        // shows.
        Venues.until(app, () -> times.getDisplayedValues() != null && times.getDisplayedValues().length == 6, 8000);
        Venues.pick(app, times, 2);
        app.tap("txtBookSlot");
        assertTrue(app.describe(), app.topFragment() instanceof SpaReservationFragment);
        assertTrue(app.describe(), app.shows("11:00 AM"));
        // 09:00 AM being absent means the form took the picked time rather than the first one.
        assertFalse(app.describe(), app.shows("09:00 AM"));
        app.back();

        app.tap("txtProviderTab");
        // The provider tab's search must show its times again before the site is changed.
        Venues.untilShown(app, "09:00 AM", 8000);
        // Choosing Lakeside Spa replaces the spa types: Manicure and its Classic Manicure service
        // appear, and Swedish Massage is gone.
        app.tap("Lakeside Spa");
        Venues.untilShown(app, "Classic Manicure", 5000);
        assertTrue(app.describe(), app.shows("Manicure"));
        assertFalse(app.describe(), app.shows("Swedish Massage"));
    }

    /** On a spa type with a holding area, the provider gender switched on before confirming is the one booked. */
    @Test
    public void theProviderGenderChosenOnTheReservationIsBooked() {
        AppDriver app = spa();
        // Index 1 of the spa type picker is the type whose service is Classic Facial; the next
        // wait shows that its services have loaded.
        Venues.pick(app, (NumberPicker) app.view("picker_spa_types"), 1);
        Venues.untilShown(app, "Classic Facial", 5000);
        // The 2.5 s settle outlasts the 1.5 s search timer, so the times waited for next are the
        // new type's; otherwise a 09:00 AM left from the earlier search would end that wait at
        // once.
        app.settle(2500);
        Venues.untilShown(app, "09:00 AM", 8000);
        app.tap("09:00 AM");
        assertTrue(app.describe(), app.topFragment() instanceof SpaReservationFragment);
        app.tap("switchFemale").tap("btnConfirm");
        JsonObject kept = Venues.find("spaReservations", "serviceId", 121);
        assertNotNull(app.describe(), kept);
        // The stored preference is Female because switchFemale was tapped after the form opened
        // and before btnConfirm.
        assertEquals("Female", kept.getAsJsonObject("providerPreference").get("providerGender").getAsString());
    }

    /**
     * Anna is booked all morning: her search shows three afternoon times and leaves the row's fourth
     * button empty; back on any provider that button shows 01:00 PM, and it takes the tap.
     */
    @Test
    public void aTimeShownWhereAnEarlierSearchHadNoneCanBeTaken() {
        // Today as MM/dd/yyyy, written into each seeded booking's reservationDate.
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        // The three bookings fill provider 501 (Anna) from 09:00 to 11:00 and are added before the
        // app connects, so its first search already sees them.
        AppDriver app = Venues.signedIn(() -> {
            for (String time : new String[] {"09:00 AM", "10:00 AM", "11:00 AM"}) {
                JsonObject booked = new JsonObject();
                booked.addProperty("providerId", 501);
                booked.addProperty("reservationDate", today);
                booked.addProperty("startTime", time);
                Venues.list("spaReservations").add(booked);
            }
        });
        app.tap("linBackButton").tap("Spa");
        Venues.untilShown(app, "09:00 AM", 8000);
        app.tap("linSelectProvider");
        Venues.pick(app, (NumberPicker) app.view("picker_provider"), 1);
        // Anna's search answers with afternoon times only: 03:00 PM is present and 09:00 AM is
        // gone.
        Venues.until(app, () -> app.shows("03:00 PM") && !app.shows("09:00 AM"), 8000);
        app.tap("linSelectProvider");
        // Back to any provider (index 0): once 09:00 AM shows again, 01:00 PM sits in the button
        // Anna's search left empty, and tapping it must open the form.
        Venues.pick(app, (NumberPicker) app.view("picker_provider"), 0);
        Venues.untilShown(app, "09:00 AM", 8000);
        app.tap("01:00 PM");
        assertTrue(app.describe(), app.topFragment() instanceof SpaReservationFragment);
    }
}
