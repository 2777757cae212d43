/*
 * Robolectric tests of the member search screen reached from the dining booking flow. A guest is
 * added by hand, or a member is picked by name, and the tick returns to the reservation details.
 * The counter of chosen people against open places shows what has been accepted.
 */
package com.normevo.ccreakta.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.MemberSearchFragment;
import com.normevo.ccreakta.fragments.reservations.ReservationDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The member search every booking screen opens (here the dining part's, for a table for two):
 * members found by name, guests added by hand with their name and email checked, and the chosen
 * ones handed back with the tick.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MemberSearchTest {

    /**
     * Goes from Dining through the guest and request controls to the add-guests button, waiting
     * with quiet for the server after each step, and checks that the member search is on top.
     */
    private static AppDriver search() {
        AppDriver app = Members.menu("Dining");
        Members.quiet(app.tap("imgAddGuests"));
        Members.quiet(app.tap("Request")).tap("imgBtnAddGuests");
        Members.quiet(app);
        assertTrue(app.describe(), app.topFragment() instanceof MemberSearchFragment);
        return app;
    }

    @Test
    public void aGuestNeedsANameAndAValidEmailAndIsHandedToTheTable() {
        AppDriver app = search();
        // Before anyone is chosen, the counter reads 0 of 1.
        assertTrue(app.describe(), app.shows("0 of 1 members"));
        app.tap("btnAddGuest");
        assertTrue(app.describe(), app.shows("Please enter the guest's name."));
        app.tap("Ok");

        // A name with an email lacking a domain is refused, and the counter stays at 0.
        app.type("edtTextGuestName", "Alex Stone").type("edtTextGuestEmail", "alex.stone").tap("btnAddGuest");
        assertTrue(app.describe(), app.shows("Please enter a valid email address."));
        app.tap("Ok");
        assertTrue(app.describe(), app.shows("0 of 1 members"));

        app.type("edtTextGuestEmail", "alex@stone.example").tap("btnAddGuest");
        assertTrue(app.describe(), app.shows("1 of 1 members"));
        // Once the guest is accepted, the name field is cleared for the next one.
        assertEquals("", Members.text(app, "edtTextGuestName"));

        app.tap("iconRightButton");
        assertTrue(app.describe(), app.topFragment() instanceof ReservationDetailsFragment);
        // Back on the reservation, the list counts 2 of 2 and shows the guest as last name, first
        // name.
        assertTrue(app.describe(), app.shows("Members and guests (2 of 2)"));
        assertTrue(app.describe(), app.shows("Stone, Alex"));
    }

    @Test
    public void aMemberFoundByNameIsChosenOnce() {
        AppDriver app = search();
        // settle(1000) gives the search time to run, since the app waits after typing before it
        // searches.
        app.type("edtTxtMemberSearch", "Mary").settle(1000);
        assertTrue(app.describe(), app.shows("Mary Hill"));
        assertFalse(app.describe(), app.shows("Sam Carter"));
        // Tapping the found member chooses them and fills the one open place.
        app.tap("Mary Hill");
        assertTrue(app.describe(), app.shows("1 of 1 members"));
        app.tap("iconRightButton");
        assertTrue(app.describe(), app.shows("Hill, Mary"));
    }
}
