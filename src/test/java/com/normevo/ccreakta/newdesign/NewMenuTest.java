/*
 * Exercises the new design's menu tab and the home's check icon after NewDesignApp signs john in.
 * The menu groups items by category, its search filters them, and an entry opens its screen.
 * Logout from the menu returns to the new-design sign-in, and the check icon opens the member's
 * open checks. Every tap is followed by a settle because the looper is paused.
 */
package com.normevo.ccreakta.newdesign;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.user.MyAccountsFragment;
import com.normevo.ccreakta.newdesign.activities.LoginActivityNewDesign;
import com.normevo.ccreakta.newdesign.front.check.CheckFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The new design's menu tab, and the open checks from the home's check icon. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
public class NewMenuTest {

    @Test
    public void theMenuListsItemsByCategoryAndOpensOne() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("linMenu").settle(2000);
        assertTrue(app.describe(), app.shows("Golf & Activities"));
        assertTrue(app.describe(), app.shows("Dining & Spa"));
        assertTrue(app.describe(), app.shows("My Account"));
        // Statements is a My Account entry; it lands on the same MyAccountsFragment the balance
        // glance opens.
        app.tap("Statements").settle(2000);
        assertTrue(app.describe(), app.topFragment() instanceof MyAccountsFragment);
    }

    @Test
    public void theCheckIconOpensTheMembersOpenChecks() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("imgCheck").settle(2000);
        assertTrue(app.describe(), app.topFragment() instanceof CheckFragment);
        assertTrue(app.describe(), app.shows("#4520"));
        assertTrue(app.describe(), app.shows("$63.18"));
    }

    @Test
    public void menuSearchShowsOnlyMatchingItems() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("linMenu").settle(2000);
        // Each type replaces the whole search text: "din" keeps the dining items and hides
        // Statements, "zzz" matches nothing and shows the empty message, and an empty text brings
        // the full list back.
        app.type("edtSearchMenu", "din");
        assertTrue(app.describe(), app.shows("Dining"));
        assertFalse(app.describe(), app.shows("Statements"));
        app.type("edtSearchMenu", "zzz");
        assertTrue(app.describe(), app.shows("No menu items found"));
        app.type("edtSearchMenu", "");
        assertTrue(app.describe(), app.shows("Statements"));
    }

    @Test
    public void logoutFromTheMenuReturnsToTheNewDesignSignIn() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("linMenu").settle(2000);
        app.tap("Logout").settle(1000);
        assertTrue(app.describe(), app.shows("Are you sure you want to log out?"));
        // Logout asks first; only Yes ends the session, after which the server must have received
        // at least one logout-from-app request.
        app.tap("Yes").settle(2000);
        assertTrue(app.describe(), app.activity() instanceof LoginActivityNewDesign);
        assertTrue(app.describe(), NewDesignApp.requests("logout-from-app") > 0);
    }
}
