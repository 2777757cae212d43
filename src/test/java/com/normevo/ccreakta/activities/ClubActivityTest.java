/*
 * Checks the Club Activity screen (reached from the side menu) end to end through AppDriver under
 * Robolectric. Each test signs in with ActivitiesApp.signedIn and may pass a callback that edits
 * the club server's seed JSON: emptying the venues, adding a reservation, or billing one member to
 * another. The tests then tap through the member list, the detail screen and the location filter,
 * and check the rows shown. Every assertion passes app.describe() as its message, so a failure
 * prints what was on screen.
 */
package com.normevo.ccreakta.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.clubactivity.ClubActivityDetailFragment;
import com.normevo.ccreakta.fragments.clubactivity.ClubActivityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Club activity (side menu): the members at the club's venues, a member's details, and the
 * location filter, which narrows the list to one venue's members until it is removed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ClubActivityTest {

    @Test
    public void membersAtTheClubAreListedOpenedAndFilteredByVenue() {
        // A null callback leaves the seed data unchanged.
        AppDriver app = ActivitiesApp.signedIn(null);
        // The home screen's back button opens the side menu, where the Club Activity entry is
        // tapped.
        app.tap("linBackButton").tap("Club Activity");
        assertTrue(app.describe(), app.topFragment() instanceof ClubActivityFragment);
        assertTrue(app.describe(), app.shows("Hill, Mary") && app.shows("Tennis Centre") && app.shows("45 mins ago"));
        assertTrue(app.describe(), app.shows("Carter, Sam") && app.shows("Clubhouse"));

        app.tap("Hill, Mary");
        assertTrue(app.describe(), app.topFragment() instanceof ClubActivityDetailFragment);
        assertTrue(app.describe(), app.shows("Member Type: Full Member") && app.shows("Email: mary.hill@northridge.example"));
        // Returns to the list so that the search query bar can be opened for the filters.
        app.back();

        // the filters: the location list groups the venues under their types
        app.tap("txtSearchQuery").tap("txtEventLocation");
        assertTrue(app.describe(), app.shows("All Locations") && app.shows("Sports") && app.shows("Dining"));
        // Choosing a venue does not reload the list by itself; txtSearch applies the choice.
        app.tap("Clubhouse").tap("txtSearch");
        assertTrue(app.describe(), app.shows("Carter, Sam"));
        // Mary was listed at Tennis Centre, so narrowing to Clubhouse must drop her row.
        assertFalse(app.describe(), app.shows("Hill, Mary"));

        // Removing the filter does not reload the list; the query must be opened and searched
        // again before both members reappear.
        app.tap("btnRemoveFilter").tap("txtSearchQuery").tap("txtSearch");
        assertTrue(app.describe(), app.shows("Hill, Mary") && app.shows("Carter, Sam"));
    }

    /** A club with no venues set up: removing the filters leaves the screen as it is. */
    @Test
    public void filtersAreRemovedWhenTheClubHasNoVenues() {
        // An empty venues array leaves the location filter with nothing to list. The only check is
        // that removing the filter keeps the Club Activity list on top.
        AppDriver app = ActivitiesApp.signedIn(() -> AppDriver.server().seed().object("activities").add("venues", new com.google.gson.JsonArray()));
        app.tap("linBackButton").tap("Club Activity");
        app.tap("txtSearchQuery").tap("btnRemoveFilter");
        assertTrue(app.describe(), app.topFragment() instanceof ClubActivityFragment);
    }

    /** Narrowed to the clubhouse, Sam's row shows none of Mary's reservations. */
    @Test
    public void aMembersRowShowsNoneOfAnotherMembersReservations() {
        // Adds a reservation for member 102 on activity 1, area 11. The unfiltered list renders it
        // as "Tennis at Court 1" with its date and start time.
        AppDriver app = ActivitiesApp.signedIn(() -> {
            com.google.gson.JsonObject mary = new com.google.gson.JsonObject();
            mary.addProperty("reservationId", 5001);
            mary.addProperty("memberId", 102);
            mary.addProperty("activityId", 1);
            mary.addProperty("areaId", 11);
            mary.addProperty("reservationDate", "12/15/2026");
            mary.addProperty("reservationStartTime", "09:00 AM");
            AppDriver.server().seed().object("activities").getAsJsonArray("reservations").add(mary);
        });
        app.tap("linBackButton").tap("Club Activity");
        assertTrue(app.describe(), app.shows("- Tennis at Court 1, 12/15/2026 09:00 AM"));
        app.tap("txtSearchQuery").tap("txtEventLocation").tap("Clubhouse").tap("txtSearch");
        assertTrue(app.describe(), app.shows("Carter, Sam"));
        // Sam's row must not carry the reservation line that Mary's row showed before the list was
        // narrowed.
        assertFalse(app.describe(), app.shows("- Tennis at Court 1, 12/15/2026 09:00 AM"));
    }

    /** Left before the club answers with Mary's family and reservations, the details screen takes the late answers quietly. */
    @Test
    public void lateAnswersAfterLeavingAMembersDetailsAreIgnored() {
        // Billing member 103 to 102 gives Mary's details something extra to load.
        AppDriver app = ActivitiesApp.signedIn(() -> clubserver.Seed.find(AppDriver.server().seed().array("members"), "memberId", 103).addProperty("billToMemberId", 102));
        // The seed object is also the lock taken in the block below.
        clubserver.Seed seed = AppDriver.server().seed();
        app.tap("linBackButton").tap("Club Activity");
        android.widget.ListView list = (android.widget.ListView) app.view("listMenu");
        android.view.View mary = AppDriver.findText(list, "Hill, Mary", false);
        synchronized (seed) {
            // the club answers only once the member has gone back
            list.performItemClick(mary, list.getPositionForView(mary), 0);
            // Runs the main looper's pending tasks without moving the clock forward, so the detail
            // screen appears.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(app.describe(), app.shows("Member Type: Full Member"));
            app.activity().onBackPressed();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // Clears the log so that only exceptions raised after the screen was left are
            // examined.
            org.robolectric.shadows.ShadowLog.clear();
        }
        // Gives the delayed answers time to arrive at the detail fragment that is no longer shown.
        app.settle(1500);
        // Looks for any logged throwable whose stack trace passes through
        // ClubActivityDetailFragment.
        assertFalse("a late answer threw", org.robolectric.shadows.ShadowLog.getLogs().stream()
                .anyMatch(log -> log.throwable != null && java.util.Arrays.toString(log.throwable.getStackTrace()).contains("ClubActivityDetailFragment")));
    }
}
