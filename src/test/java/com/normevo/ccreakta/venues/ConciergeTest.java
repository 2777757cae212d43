package com.normevo.ccreakta.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.myrequests.CreateNewRequestFragment;
import com.normevo.ccreakta.fragments.myrequests.MyRequestsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Concierge requests: the member's requests and a new request of a chosen type. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ConciergeTest {

    private static AppDriver newRequest() {
        AppDriver app = Venues.opened("Concierge Requests");
        app.tap("iconRightButton").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof CreateNewRequestFragment);
        return app;
    }

    @Test
    public void aNewRequestShowsAmongMyRequests() {
        AppDriver app = Venues.opened("Concierge Requests");
        assertTrue(app.describe(), app.shows("Maintenance: Locker 112 does not lock"));
        assertTrue(app.describe(), app.shows("Status: Closed"));

        app.tap("iconRightButton").settle(1000);
        // the type picker opens; a tap on it takes the type shown, the first
        app.tap("linRequestType").tap("picker_request_type_picker");
        assertEquals("Housekeeping", ((android.widget.TextView) app.view("txtRequestTypeName")).getText().toString());
        app.type("txtComments", "Two extra towels for locker 112, please").tap("btnConfirm");
        assertTrue(app.describe(), app.shows("Your Housekeeping request has been sent to the concierge."));

        app.tap("Ok").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof MyRequestsFragment);
        // newest first
        int mine = app.texts().indexOf("Housekeeping: Two extra towels for locker 112, please");
        assertTrue(app.describe(), mine > 0 && mine < app.texts().indexOf("Maintenance: Locker 112 does not lock"));
        assertEquals("Status: Open", app.texts().get(mine + 1));
    }

    @Test
    public void aRequestWithoutATypeIsRefusedAndSendsNothing() {
        AppDriver app = newRequest();
        app.type("txtComments", "Towels").tap("btnConfirm");
        assertTrue(app.describe(), app.shows("Please add request type"));
        assertEquals(0, Venues.calls("create-service-request"));
    }

    /** Another type, turned to in the picker, goes with the request. */
    @Test
    public void theTypeTurnedToInThePickerIsSent() {
        AppDriver app = newRequest();
        app.tap("linRequestType");
        Venues.pick(app, (NumberPicker) app.view("picker_request_type_picker"), 1);
        assertEquals("Maintenance", ((android.widget.TextView) app.view("txtRequestTypeName")).getText().toString());
        app.type("txtComments", "The pool gate sticks").tap("btnConfirm");
        assertTrue(app.describe(), app.shows("Your Maintenance request has been sent to the concierge."));
        JsonObject sent = Venues.find("conciergeRequests", "requestedText", "The pool gate sticks");
        assertEquals(62, sent.getAsJsonObject("requestType").get("requestTypeId").getAsInt());
        assertEquals(101, sent.get("memberId").getAsInt());
    }
}
