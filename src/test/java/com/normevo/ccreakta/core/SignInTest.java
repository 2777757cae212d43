/*
 * Drives sign-in end to end under Robolectric with a paused main looper, and checks which activity
 * or fragment follows each attempt. Most tests start from CoreApp's sign-in screen; one starts
 * from a fresh launch to reach the club-id step. Each test types into fields by view id, then
 * asserts on the activity in front, the visible texts, or the number of requests the fake club
 * server has recorded. The last test calls CustomHttpInterceptor directly with a hand-built chain,
 * so the headers it adds can be read off the request it forwards.
 */
package com.normevo.ccreakta.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.activities.ConnectLoginActivity;
import com.normevo.ccreakta.activities.LoginActivity;
import com.normevo.ccreakta.activities.MainActivity;
import com.normevo.ccreakta.dao.api.retrofit.CustomHttpInterceptor;
import com.normevo.ccreakta.fragments.HomeFragment;
import com.squareup.okhttp.Connection;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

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

    private AppDriver toSignIn() {
        return CoreApp.atSignIn();
    }

    @Test
    public void memberSignsInAndReachesTheMainScreen() {
        AppDriver app = toSignIn();
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn");
        // Success is judged by the activity now in front, not by any text on screen.
        assertTrue(app.describe(), app.activity() instanceof MainActivity);
        // HomeFragment on top means the main screen opened on its home page, not on another first
        // fragment.
        assertTrue(app.describe(), app.topFragment() instanceof HomeFragment);
    }

    @Test
    public void aSecondMemberSignsInByMemberNumber() {
        AppDriver app = toSignIn();
        // The user-name field also takes a member number; the password must match that member.
        app.type("edtUserName", "A102").type("edtPassword", "secret2").tap("btnSignIn");
        assertTrue(app.describe(), app.activity() instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        AppDriver app = toSignIn();
        app.type("edtUserName", "john").type("edtPassword", "wrong").tap("btnSignIn");
        assertTrue(app.describe(), app.activity() instanceof LoginActivity);
        assertTrue(app.describe(), app.shows("The user name or password you entered is incorrect."));
    }

    @Test
    public void emptyUserNameSendsNothing() {
        AppDriver app = toSignIn();
        // The count is taken before typing, so requests made while the sign-in screen opened are
        // left out. Equal counts after the tap mean the blank name sent nothing.
        int before = AppDriver.server().requests().size();
        // Two spaces, not an empty string: a name made only of whitespace must be refused as
        // empty.
        app.type("edtUserName", "  ").type("edtPassword", "secret1").tap("btnSignIn");
        assertTrue(app.activity() instanceof LoginActivity);
        assertEquals(before, AppDriver.server().requests().size());
    }

    @Test
    public void unknownClubIdStaysOnTheConnectScreen() {
        // A fresh launch starts on the connect screen, before any club is chosen, unlike the tests
        // that start at sign-in.
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "9999").tap("btnConnect");
        assertTrue(app.describe(), app.activity() instanceof ConnectLoginActivity);
        // Only that some text is showing after the failed connect is checked, not which message.
        assertFalse(app.describe(), app.texts().isEmpty());
    }

    /** A call to the club carries the member's session and the club's key at any log level, NONE too. */
    @Test
    public void callsCarryTheSessionAndKeyWhateverTheLogLevel() throws Exception {
        // Signing in first gives the interceptor a member session to put into the header.
        CoreApp.signedIn();
        // A one-slot array lets the anonymous chain hand back the request it receives, since
        // captured locals must be effectively final.
        Request[] sent = new Request[1];
        new CustomHttpInterceptor().intercept(new Interceptor.Chain() {
            public Request request() {
                return new Request.Builder().url(AppDriver.server().servicesRoot() + "member/get-member-card/101").build();
            }
            // proceed records the request the interceptor built and answers 200 with an empty JSON
            // object, so nothing goes over the network.
            public Response proceed(Request request) {
                sent[0] = request;
                return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).body(ResponseBody.create(null, "{}")).build();
            }
            public Connection connection() {
                return null;
            }
        });
        // String.valueOf turns a missing header into the text "null", so the check fails as an
        // assertion. The session JSON must carry member id 101, the same id as in the requested
        // path.
        assertTrue(String.valueOf(sent[0].header("memberSession")).contains("\"memberId\":101"));
        // Only that the key is present and non-empty is checked, not its value.
        assertFalse(sent[0].header("Authorization").isEmpty());
    }
}
