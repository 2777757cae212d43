/*
 * Drives the concierge screens: the member's list of requests and the form for a new one. The test
 * adds two requests of different types, one chosen by turning the picker and one by tapping it. It
 * checks each request in what the club server received and in the order and status of the list.
 * Screens open through the Venues helpers, which also read the server's calls and kept records.
 */
package com.normevo.ccreakta.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.myrequests.CreateNewRequestFragment;
import com.normevo.ccreakta.fragments.myrequests.MyRequestsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Concierge requests: the member's requests and new requests of a chosen type. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ConciergeTest {

    /**
     * A request without a type is refused and sends nothing; the type turned to in the picker goes
     * with the request; each new request heads the member's list, open.
     */
    @Test
    public void newRequestsOfTheChosenTypeShowAmongMyRequests() {
        AppDriver app = Venues.opened("Concierge Requests");
        assertTrue(app.describe(), app.shows("Maintenance: Locker 112 does not lock"));
        assertTrue(app.describe(), app.shows("Status: Closed"));

        // The right-hand header icon opens the form for a new request.
        app.tap("iconRightButton").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof CreateNewRequestFragment);
        app.type("txtComments", "The pool gate sticks").tap("btnConfirm");
        assertTrue(app.describe(), app.shows("Please add request type"));
        // No create call reached the server, so the refusal happens on the phone.
        assertEquals(0, Venues.calls("create-service-request"));
        app.tap("Ok");

        app.tap("linRequestType");
        // Index 1 of the request type picker is Maintenance, as the label check below shows.
        Venues.pick(app, (NumberPicker) app.view("picker_request_type_picker"), 1);
        assertEquals("Maintenance", ((TextView) app.view("txtRequestTypeName")).getText().toString());
        app.tap("btnConfirm");
        assertTrue(app.describe(), app.shows("Your Maintenance request has been sent to the concierge."));
        // The kept request is found by its comment text, then checked for the chosen type's id and
        // the member's id.
        JsonObject sent = Venues.find("conciergeRequests", "requestedText", "The pool gate sticks");
        assertEquals(62, sent.getAsJsonObject("requestType").get("requestTypeId").getAsInt());
        assertEquals(101, sent.get("memberId").getAsInt());
        app.tap("Ok").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof MyRequestsFragment);

        // a second one: a tap on the picker takes the type it shows, the first
        app.tap("iconRightButton").settle(1000);
        // Tapping the picker without turning it takes the value it shows first.
        app.tap("linRequestType").tap("picker_request_type_picker");
        assertEquals("Housekeeping", ((TextView) app.view("txtRequestTypeName")).getText().toString());
        app.type("txtComments", "Two extra towels for locker 112, please").tap("btnConfirm");
        assertTrue(app.describe(), app.shows("Your Housekeeping request has been sent to the concierge."));
        app.tap("Ok").settle(1000);

        // newest first, each open; the club's earlier one last
        int towels = app.texts().indexOf("Housekeeping: Two extra towels for locker 112, please");
        int gate = app.texts().indexOf("Maintenance: The pool gate sticks");
        assertTrue(app.describe(), towels >= 0 && towels < gate && gate < app.texts().indexOf("Maintenance: Locker 112 does not lock"));
        // The status line comes straight after its title in texts, so index + 1 gives the status
        // of each new request.
        assertEquals("Status: Open", app.texts().get(towels + 1));
        assertEquals("Status: Open", app.texts().get(gate + 1));
    }
}
