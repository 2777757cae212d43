/*
 * Walks the recent activity tab of the statements screen against the club's seeded data. One test
 * checks the recent charges, opens a check's items and then the credit books; the other signs in a
 * member without credit books. Each step taps by visible text or view id and settles the paused
 * looper before asserting, and app.describe() is the failure message, so a failed check prints the
 * screen.
 */
package com.normevo.ccreakta.statements;

import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.statements.creditbook.MemberCreditBookFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Recent activity and the credit book: the Recent tab shows the balance forward, this period's
 * charges, the amount due and the member minimum; a check opens its items; "Credit Book Details"
 * opens the member's and the dependants' credit books.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class RecentActivityTest {

    @Test
    public void recentChargesCheckDetailsAndCreditBooks() {
        // The statements screen opens on the statement itself, so the recent tab is selected
        // first.
        AppDriver app = Statements.myAccount().tap("txtRecentTab").settle(2000);
        assertTrue(app.describe(), app.shows("RECENT CHARGES"));
        assertTrue(app.describe(), app.shows("Range Balls"));
        assertTrue(app.describe(), app.shows("$553.15"));
        assertTrue(app.describe(), app.shows("Food & Beverage Minimum"));

        // Tapping a check's row opens its items on a detail screen.
        app.tap("Grill Room - Check #4520").settle(1500);
        assertTrue(app.describe(), app.shows("Check Detail"));
        assertTrue(app.describe(), app.shows("Caesar Salad"));
        assertTrue(app.describe(), app.shows("$63.18"));

        // Back from the detail screen, so the credit book link is on screen again.
        app.back();
        app.tap("Credit Book Details").settle(1500);
        // The credit books open on their own screen, which must be the top fragment.
        assertTrue(app.topFragment() instanceof MemberCreditBookFragment);
        assertTrue(app.describe(), app.shows("Pro Shop Gift Credit"));
        assertTrue(app.describe(), app.shows("Dining Credit"));
        // A dependant's name and credit book show together with the member's own.
        assertTrue(app.describe(), app.shows("Sam Carter"));
        assertTrue(app.describe(), app.shows("Junior Golf Credit"));
    }

    /** A member with no credit books is told so and stays on the recent activity. */
    @Test
    public void noCreditBooksSaysSo() {
        // Another seeded member, with no credit books, signed in through signedIn directly.
        AppDriver app = Statements.signedIn("mary", "secret2").tap("Statements").settle(2000)
                .tap("txtRecentTab").settle(2000);
        app.tap("Credit Book Details").settle(1500);
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("Credit Book is not available."));
        // After the dialog the app has not pushed the credit book screen.
        assertTrue(app.describe(), !(app.topFragment() instanceof MemberCreditBookFragment));
    }
}
