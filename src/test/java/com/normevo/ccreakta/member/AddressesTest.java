/*
 * Robolectric tests that drive the profile's addresses screen through AppDriver and check the
 * results against the club server's member-profile seed. Each test opens the screen with
 * addresses(). It then acts through the top bar's right button and its pop-up menu, and lets the
 * clock run with Members.pass so server replies are handled before anything is checked. Tests that
 * expect a refusal count the save-address requests first and require the same count afterwards,
 * which shows the form sent nothing. In paused looper mode, nothing on the main thread runs until
 * the test settles or passes time.
 */
package com.normevo.ccreakta.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The member's addresses (My Profile, the addresses tab): the strip of address names picks the
 * address shown; the top bar's menu edits it or adds one, checked before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AddressesTest {

    /**
     * Signs John in, opens My Profile and the addresses tab, then passes one second so the address
     * list has loaded.
     */
    private static AppDriver addresses() {
        AppDriver app = Members.menu("My Profile");
        app.tap("relAddresses");
        return Members.pass(app, 1000);
    }

    /**
     * Matches addressId as a string and returns null when no address matches, so a caller's get on
     * the result then throws.
     */
    private static JsonObject address(String id) {
        for (JsonElement element : Members.profileList("addresses")) {
            if (element.getAsJsonObject().get("addressId").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Counts every save-address request so far, including earlier ones, so tests compare a count
     * taken before an attempt with one taken after.
     */
    private static int saves() {
        int n = 0;
        for (String request : AppDriver.server().requests()) {
            if (request.contains("address/save-address")) n++;
        }
        return n;
    }

    @Test
    public void memberEditsTheShownAddressAndSeesItBack() throws Exception {
        AppDriver app = addresses();
        // The first address is shown on opening; tapping Office in the strip switches to the
        // second.
        assertTrue(app.describe(), app.shows("12 Fairway Drive"));
        app.tap("Office");
        Members.pass(app, 1000);
        assertTrue(app.describe(), app.shows("400 Market Street"));
        assertTrue(app.describe(), app.shows("Carter & Sons"));
        assertFalse(app.describe(), app.shows("12 Fairway Drive"));

        // The right button first opens the options pop-up; once the edit form is open, the same id
        // acts as the save tick.
        app.tap("iconRightButton");
        Members.tapInPopup(app, "Edit");
        app.type("edtAddress1", "410 Market Street");
        app.tap("iconRightButton");
        Members.pass(app, 1000);

        // The seed is checked by id: only address 2 changed, and address 1 kept its first line.
        assertEquals("410 Market Street", address("2").get("addressLine1").getAsString());
        assertEquals("12 Fairway Drive", address("1").get("addressLine1").getAsString());
        // the list is read again and starts at its first address
        assertTrue(app.describe(), app.shows("12 Fairway Drive"));
        app.tap("Office");
        Members.pass(app, 1000);
        assertTrue(app.describe(), app.shows("410 Market Street"));
    }

    /** The shown address moved to another country asks for a state of that country. */
    @Test
    public void anotherCountryAsksForItsOwnState() throws Exception {
        AppDriver app = addresses();
        // Taken before the edit, so an equal count after the tick shows that the missing state
        // stopped the save.
        int saves = saves();
        app.tap("iconRightButton");
        Members.tapInPopup(app, "Edit");
        // The country field opens a picker, and ActivitiesApp.pick chooses its entry by text.
        app.tap("edtCountry");
        com.normevo.ccreakta.activities.ActivitiesApp.pick(app, "Canada");
        app.type("edtZipCode", "H2X 1Y4");
        app.tap("iconRightButton");
        assertTrue(app.describe(), app.shows("Please select state"));
        assertEquals(saves, saves());
        app.tap("Ok");

        app.tap("edtState");
        com.normevo.ccreakta.activities.ActivitiesApp.pick(app, "Quebec");
        app.tap("iconRightButton");
        Members.pass(app, 1000);
        // The edit lands on address 1, the one shown first; choosing Canada and Quebec is expected
        // to store country 2 and state 5.
        assertEquals(2, address("1").get("countryId").getAsInt());
        assertEquals(5, address("1").get("stateId").getAsInt());
    }

    @Test
    public void aNewAddressNeedsItsFirstLineAndAValidEmail() throws Exception {
        AppDriver app = addresses();
        int saves = saves();
        app.tap("iconRightButton");
        Members.tapInPopup(app, "Add New");
        app.tap("edtAddressType");
        app.tap("iconRightButton");
        assertTrue(app.describe(), app.shows("Address Line 1 is mandatory"));
        app.tap("Ok");

        // A first line is now given but the email text is not an email address, so the next check
        // reached is the email format.
        app.type("edtAddress1", "7 Harbor Road").type("edtEmailAddress", "beach house");
        app.tap("iconRightButton");
        assertTrue(app.describe(), app.shows("Invalid Email format"));
        // Neither refused attempt sent a save request.
        assertEquals(saves, saves());
    }
}
