/*
 * Opens Settings > Campaigns for a signed-in member and checks the category switches per address,
 * the opt-out from all emails and the warning shown when no address is set. campaigns navigates to
 * the screen, and subscription finds one switch by category id and address. The assertions compare
 * switch states with what the server's seed kept and with the screen read back after leaving and
 * returning.
 */
package com.normevo.ccreakta.events;

import static com.normevo.ccreakta.events.EventsApp.calls;
import static com.normevo.ccreakta.events.EventsApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.dao.campaign.CampaignCategory;
import com.normevo.ccreakta.fragments.compaign.CampaignCategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The job "read campaign categories" (Settings > Campaigns) and the checks it rests on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CampaignCategoriesTest {

    /**
     * Signs in through EventsApp, opens Settings from the side menu and then Campaigns, and fails
     * unless the categories screen is on top.
     */
    private static AppDriver campaigns(String user, String password) {
        AppDriver app = EventsApp.signedIn(user, password);
        app.tap("linBackButton").tap("Settings").settle(1500);
        tap(app, "Campaigns").settle(1000);
        assertTrue(app.describe(), app.topFragment() instanceof CampaignCategoryFragment);
        return app;
    }

    /** The switch of the category for the address, as the screen lists them. */
    private static CompoundButton subscription(AppDriver app, int categoryId, String address) {
        // Each child of rootView may hold a switch; children without one are skipped by the null
        // check.
        LinearLayout rows = (LinearLayout) app.view("rootView");
        for (int i = 0; i < rows.getChildCount(); i++) {
            CompoundButton found = rows.getChildAt(i).findViewById(com.normevo.ccreakta.R.id.switchGeneralSettings);
            // A switch matches only when its tag, a CampaignCategory, has the id and its label
            // equals the address; one category appears once per address, so both must match.
            if (found != null && ((CampaignCategory) found.getTag()).getCategoryId() == categoryId && address.equals(found.getText().toString())) {
                return found;
            }
        }
        // Thrown as an AssertionError, so a missing switch fails the test and names the id and
        // address asked for.
        throw new AssertionError("no switch for " + categoryId + " " + address);
    }

    @Test
    public void memberLeavesAllClubEmailsToOneAddressAndTheChoiceIsKept() {
        AppDriver app = campaigns("john", "secret1");
        assertTrue(app.describe(), app.shows("Club News"));
        assertTrue(app.describe(), app.shows("Golf and Tennis"));
        String home = "j.carter@homemail.example";
        // Category 0 is the one the address's own tap turns off below; it starts on, 13 starts
        // off, and 12 starts enabled.
        assertTrue(subscription(app, 0, home).isChecked());
        assertFalse(subscription(app, 13, home).isChecked());
        assertTrue(subscription(app, 12, home).isEnabled());

        // Tapping the address text itself opts that address out of all club emails.
        tap(app, home);
        assertTrue(app.describe(), app.shows("Unsubscribed from All Club Emails."));
        tap(app, "Ok");
        // the address's categories are switched off with it; the other address keeps its own
        assertFalse(subscription(app, 12, home).isEnabled());
        assertTrue(subscription(app, 12, "john.carter@northridge.example").isEnabled());
        JsonObject kept = AppDriver.server().seed().object("campaign").getAsJsonObject("subscriptions").getAsJsonObject(home);
        // After the opt-out the server keeps category 0 for this address as 0.
        assertEquals(0, kept.get("0").getAsInt());

        // read back
        app.back().settle(1000);
        tap(app, "Campaigns").settle(1000);
        // The reopened screen takes its states from the server again, so both the opt-out and the
        // disabled category must persist.
        assertFalse(subscription(app, 0, home).isChecked());
        assertFalse(subscription(app, 12, home).isEnabled());
    }

    @Test
    public void aMemberWithoutACampaignAddressIsAskedForAValidOne() {
        // A member with no campaign address gets the warning row, yet the category names still
        // show.
        AppDriver app = campaigns("mary", "secret2");
        assertTrue(app.describe(), app.shows("No email address is set up for club campaigns. Tap here to add one."));
        assertTrue(app.describe(), app.shows("Club News"));
        // Tapping the warning section opens an input for the address.
        tap(app, "txtSection");
        app.type("edtWarningText", "mary.hill");
        tap(app, "Save");
        assertTrue(app.describe(), app.shows("Invalid email address"));
        // The malformed address is refused in the app, so the save path is never called.
        assertEquals(0, calls("member/save-member"));
        // closing the message asks again
        tap(app, "Ok");
        app.type("edtWarningText", "mary.hill@homemail.example");
        tap(app, "Save").settle(1000);
        assertTrue(app.describe(), app.shows("Changes Submitted for Approval Successfully!"));
        // The valid address lands in the seed's pending member changes, not on the member record,
        // which matches the approval message.
        JsonObject sent = AppDriver.server().seed().object("campaign").getAsJsonArray("pendingMemberChanges").get(0).getAsJsonObject();
        assertTrue(sent.toString(), sent.toString().contains("mary.hill@homemail.example"));
    }
}
