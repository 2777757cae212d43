/*
 * Covers the connect and sign-in screens: a good sign-in by user name or by member number, a wrong
 * password, a blank user name and an unknown club id. All but the last start from
 * CoreApp.atSignIn, already connected. The last launches afresh so a wrong club id can be typed.
 */
package com.normevo.ccreakta.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.activities.ConnectLoginActivity;
import com.normevo.ccreakta.activities.LoginActivity;
import com.normevo.ccreakta.activities.MainActivity;
import com.normevo.ccreakta.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The core jobs: the app opens, finds the club and signs a member in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SignInTest {

    /**
     * Every sign-in test starts already connected to the seeded club, on the user-name screen.
     */
    private AppDriver toSignIn() {
        return CoreApp.atSignIn();
    }

    @Test
    public void memberSignsInAndReachesTheMainScreen() {
        AppDriver app = toSignIn();
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn");
        assertTrue(app.describe(), app.activity() instanceof MainActivity);
        // HomeFragment on top confirms the main screen opened on home, not just that the activity
        // changed.
        assertTrue(app.describe(), app.topFragment() instanceof HomeFragment);
    }

    @Test
    public void aSecondMemberSignsInByMemberNumber() {
        AppDriver app = toSignIn();
        app.type("edtUserName", "A102").type("edtPassword", "secret2").tap("btnSignIn");
        assertTrue(app.describe(), app.activity() instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        AppDriver app = toSignIn();
        app.type("edtUserName", "john").type("edtPassword", "wrong").tap("btnSignIn");
        assertTrue(app.describe(), app.activity() instanceof LoginActivity);
        // The asserted text is the server's message, shown as the server sent it.
        assertTrue(app.describe(), app.shows("The user name or password you entered is incorrect."));
    }

    @Test
    public void emptyUserNameSendsNothing() {
        AppDriver app = toSignIn();
        // The request count is taken after the connect step, so only requests caused by the
        // sign-in tap could change it.
        int before = AppDriver.server().requests().size();
        // Two spaces rather than nothing: a user name made only of whitespace must count as empty.
        app.type("edtUserName", "  ").type("edtPassword", "secret1").tap("btnSignIn");
        assertTrue(app.activity() instanceof LoginActivity);
        // An unchanged count means the tap sent no request at all.
        assertEquals(before, AppDriver.server().requests().size());
    }

    @Test
    public void unknownClubIdStaysOnTheConnectScreen() {
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "9999").tap("btnConnect");
        assertTrue(app.describe(), app.activity() instanceof ConnectLoginActivity);
        // Only the presence of some text on screen is required here, not any particular message.
        assertFalse(app.describe(), app.texts().isEmpty());
    }
}
