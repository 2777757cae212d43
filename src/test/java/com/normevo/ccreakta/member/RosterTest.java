/*
 * Drives the member roster through AppDriver and checks three things: the names in the list, the
 * roster requests in the server log, and the read-only profile opened from a row. Names are listed
 * surname first but appear first name first on the profile. Searches wait on a two-second delay,
 * so each test passes 2500 to Members.pass before checking results, leaving half a second of
 * margin.
 */
package com.normevo.ccreakta.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.user.MembersRoastersFragment;
import com.normevo.ccreakta.fragments.user.profile.ProfileAbstractFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The members roster from the side menu: every member, a search by name (run two seconds after
 * the last key), and a member's profile opened from the list, to read only.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class RosterTest {

    private static AppDriver roster() {
        AppDriver app = Members.menu("Member Roster");
        // The fragment type is asserted up front so a wrong menu entry fails with a description of
        // the screen.
        assertTrue(app.describe(), app.topFragment() instanceof MembersRoastersFragment);
        return app;
    }

    @Test
    public void memberSearchesTheRosterAndOpensAMembersProfile() {
        AppDriver app = roster();
        assertTrue(app.describe(), app.shows("Carter, John"));
        assertTrue(app.describe(), app.shows("Hill, Mary"));
        assertTrue(app.describe(), app.shows("Carter, Sam"));

        app.type("edtSearch", "hill");
        // 2500 is longer than the two-second delay, so the search for "hill" has been sent by the
        // time results are checked.
        Members.pass(app, 2500);
        assertTrue(app.describe(), app.shows("Hill, Mary"));
        // The missing "Carter, John" proves the list was filtered, not just that Mary is still
        // present.
        assertFalse(app.describe(), app.shows("Carter, John"));

        Members.quiet(app.tap("Hill, Mary"));
        assertTrue(app.describe(), app.topFragment() instanceof ProfileAbstractFragment);
        assertTrue(app.describe(), app.shows("Mary Hill"));
        assertTrue(app.describe(), app.shows("Member No. A102"));
        // a roster member's profile is read only
        assertNotEquals(View.VISIBLE, app.view("iconRightButton").getVisibility());
    }

    @Test
    public void aSearchNobodyMatchesEmptiesTheListAndClearingItBringsEveryoneBack() {
        AppDriver app = roster();
        app.type("edtSearch", "zzz");
        Members.pass(app, 2500);
        assertFalse(app.describe(), app.shows("Carter, John"));
        assertFalse(app.describe(), app.shows("Hill, Mary"));

        // The names are checked straight after the reset tap, with no Members.pass call in
        // between.
        app.tap("imgResetSearch");
        assertTrue(app.describe(), app.shows("Carter, John"));
        assertTrue(app.describe(), app.shows("Hill, Mary"));
    }

    @Test
    public void typingFastSendsOneSearchForTheLastText() {
        AppDriver app = roster();
        // The count before typing, so only searches caused by the three edits are counted.
        int before = searches();
        app.type("edtSearch", "c").type("edtSearch", "ca").type("edtSearch", "car");
        Members.pass(app, 2500);
        // Three quick edits give one request. The result matches "car": Sam Carter is shown and
        // Mary Hill is not.
        assertEquals(before + 1, searches());
        assertTrue(app.describe(), app.shows("Carter, Sam"));
        assertFalse(app.describe(), app.shows("Hill, Mary"));
    }

    /**
     * Counts logged roster requests by path, in the same way as the save count in the profile
     * tests.
     */
    private static int searches() {
        int n = 0;
        for (String request : AppDriver.server().requests()) {
            if (request.contains("member/get-member-roster")) n++;
        }
        return n;
    }
}
