/*
 * Checks the new-design sign-in screen reached through NewDesignApp.toSignIn. Correct details lead
 * to the new MainActivity showing HomeAbstractFragment and the member's name. A wrong password
 * leaves LoginActivityNewDesign with the server's message on screen. Blank fields, including those
 * holding only spaces, send no validate-member request, which is proved by comparing request
 * counts taken before and after the taps.
 */
package com.normevo.ccreakta.newdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.newdesign.activities.LoginActivityNewDesign;
import com.normevo.ccreakta.newdesign.activities.MainActivity;
import com.normevo.ccreakta.newdesign.front.HomeAbstractFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Sign-in where the club's settings select the new design. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class NewDesignSignInTest {

    @Test
    public void memberSignsInThroughTheNewDesignAndReachesItsHome() {
        AppDriver app = NewDesignApp.toSignIn();
        // The club's settings select the new design, so its own login activity is on top before
        // any details are typed.
        assertTrue(app.describe(), app.activity() instanceof LoginActivityNewDesign);
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(2500);
        assertTrue(app.describe(), app.activity() instanceof MainActivity);
        assertTrue(app.describe(), app.topFragment() instanceof HomeAbstractFragment);
        assertTrue(app.describe(), app.shows("John Carter"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        AppDriver app = NewDesignApp.toSignIn();
        // No settle is called after this tap. The message and the activity are checked straight
        // away.
        app.type("edtUserName", "john").type("edtPassword", "wrong").tap("btnSignIn");
        assertTrue(app.describe(), app.activity() instanceof LoginActivityNewDesign);
        assertTrue(app.describe(), app.shows("The user name or password you entered is incorrect."));
    }

    @Test
    public void blankFieldsSendNoSignIn() {
        AppDriver app = NewDesignApp.toSignIn();
        // Counted before the taps, so only attempts made by this test count.
        long before = NewDesignApp.requests("validate-member");
        // A password of spaces counts as blank, and so does a user name of one space on the next
        // line.
        app.type("edtUserName", "john").type("edtPassword", "   ").tap("btnSignIn");
        app.type("edtUserName", " ").type("edtPassword", "secret1").tap("btnSignIn");
        assertTrue(app.activity() instanceof LoginActivityNewDesign);
        // The count is unchanged: neither attempt reached the server.
        assertEquals(before, NewDesignApp.requests("validate-member"));
    }
}
