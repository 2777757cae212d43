/*
 * Helpers shared by the events tests. They drive the app through one AppDriver, from launch to
 * sign-in to a side menu screen, and they read or change the registrations that the in-process
 * club server serves. Each UI helper returns that same driver, so calls chain. The registration
 * helpers write straight into the server's seed, so a test calls them before it opens the screen
 * that loads events.
 */
package com.normevo.ccreakta.events;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;

import java.time.Duration;

/**
 * Starts the app for the seed club (id 1001), signs a member in and opens a side menu item; taps
 * the way a member does, a moment apart (the app's screens take a second tap within a second as
 * the same tap).
 */
final class EventsApp {

    private EventsApp() {
    }

    /** Signed in at the seed club: the main screen. */
    static AppDriver signedIn(String user, String password) {
        // Each settle gives the paused looper time for the server's reply, so the next screen's
        // fields exist before they are typed into.
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1001").tap("Connect").settle(1500);
        app.type("edtUserName", user).type("edtPassword", password).tap("btnSignIn").settle(2000);
        return app;
    }

    /** Signed in as John Carter, the side menu item opened. */
    static AppDriver menu(String item) {
        AppDriver app = signedIn("john", "secret1");
        // The menu item is tapped right after linBackButton with no idle in between, and is found
        // by its shown text.
        app.tap("linBackButton").tap(item).settle(1500);
        return app;
    }

    /** A tap a moment after the last one. */
    static AppDriver tap(AppDriver app, String idOrText) {
        // Advancing the paused main looper by 1100 ms puts this tap just past the one-second
        // window, so it is not merged with the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return app.tap(idOrText).settle(500);
    }

    /** The calls to the club server so far whose path contains the text. */
    static long calls(String part) {
        // The match is by substring, and the count covers every request since the server started,
        // not only those from the current screen.
        return AppDriver.server().requests().stream().filter(r -> r.contains(part)).count();
    }

    /** The registrations the club server keeps for the run. */
    static JsonArray reservations() {
        // This is the live array inside the seed, so adding to it or editing its objects changes
        // what the server answers on later requests.
        return AppDriver.server().seed().object("events").getAsJsonArray("reservations");
    }

    /**
     * A registration the club already keeps before the member opens the app: John (and Sam, when
     * withSam) at the wine tasting, seating preference Indoor, as the app itself posts one.
     */
    static JsonObject keepWineTastingRegistration(boolean withSam) {
        // memberId 101 and eventId 501 are the keys that reservation(int, int) matches on; the
        // add-on amount of 5.0 is for a single attendee.
        JsonObject reservation = com.google.gson.JsonParser.parseString("{"
                + "\"reservationId\": 3001, \"memberId\": 101, \"eventId\": 501, \"status\": \"Confirmed\","
                + "\"scheduleIds\": [601], \"seatingIds\": [701], \"comments\": \"\","
                + "\"reservationPublished\": true, \"publishReservation\": true,"
                + "\"editableReservation\": true, \"allowCancelReservation\": true,"
                + "\"questionIdAndAnswerMap\": {\"901\": \"1\"},"
                + "\"questionAnswersList\": [{\"questionId\": 901, \"answer\": \"1\", \"eventAttendeeId\": 0}],"
                + "\"addonCharge\": {\"amount\": 5.0}, \"attendees\": []}").getAsJsonObject();
        // The start date is always five days after the run date, in MM/dd/yyyy form, so the
        // registration is upcoming whenever the test runs.
        reservation.addProperty("reservationStartDate", java.time.LocalDate.now().plusDays(5)
                .format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        reservation.getAsJsonArray("attendees").add(attendee(101, "John"));
        if (withSam) {
            reservation.getAsJsonArray("attendees").add(attendee(103, "Sam"));
            // A second attendee doubles the add-on charge, from 5.0 to 10.0.
            reservation.getAsJsonObject("addonCharge").addProperty("amount", 10.0);
        }
        // The object returned is the one held in the array, so any property a caller sets
        // afterwards reaches the server too.
        reservations().add(reservation);
        return reservation;
    }

    /**
     * Each attendee carries one selected ticket item at 45.0 with quantity 1; the last name is the
     * same for every attendee.
     */
    private static JsonObject attendee(int memberId, String firstName) {
        return com.google.gson.JsonParser.parseString("{\"memberId\": " + memberId + ", \"firstName\": \"" + firstName + "\","
                + "\"lastName\": \"Carter\", \"tagName\": \"" + firstName + " Carter\", \"systemMember\": true,"
                + "\"guestStatus\": \"U\", \"type\": 1, \"comments\": \"\", \"questionIdAndAnswerMap\": {},"
                + "\"items\": [{\"saleItemId\": 801, \"saleItemName\": \"Tasting Ticket\", \"price\": 45.0,"
                + "\"headCount\": true, \"quantity\": 1, \"selected\": true}]}").getAsJsonObject();
    }

    /** The kept registration of the member for the event, or null. */
    static JsonObject reservation(int memberId, int eventId) {
        // The scan is linear and the first match wins, so with duplicate member and event pairs
        // the earliest kept one is returned; null when none match.
        for (JsonElement r : reservations()) {
            JsonObject reservation = r.getAsJsonObject();
            if (reservation.get("memberId").getAsInt() == memberId && reservation.get("eventId").getAsInt() == eventId) {
                return reservation;
            }
        }
        return null;
    }
}
