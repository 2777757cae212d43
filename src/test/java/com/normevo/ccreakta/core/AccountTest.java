/*
 * Drives the account tasks around sign-in through AppDriver and checks two things each time: what
 * the screen shows and what the server recorded. Each test starts from CoreApp's sign-in screen or
 * its signed-in state and acts through widget ids or visible texts. Afterwards it reads the
 * server's request log or the seed's arrays and objects. The seed is read only after the taps, so
 * the assertions see what the app's requests changed.
 */
package com.normevo.ccreakta.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.activities.LoginActivity;
import com.normevo.ccreakta.activities.RegistrationActivity;
import com.normevo.ccreakta.activities.WebViewActivity;
import com.normevo.ccreakta.fragments.ReportBugFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The member's account around sign-in: sign up, forgot password, report a problem, sign out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AccountTest {

    @Test
    public void signingUpWithAnEmailTheClubHasIsRefused() {
        AppDriver app = CoreApp.atSignIn().tap("btnSignUp");
        assertTrue(app.describe(), app.activity() instanceof RegistrationActivity);
        String email = "john.carter@northridge.example";
        app.type("edtFirstName", "Johnny").type("edtLastName", "Carter").type("edtEmail", email).type("edtEmailConfirm", email);
        // a picker field takes its first value when opened; a second tap closes it
        for (String picker : new String[]{"txtMemberType", "txtAddresType", "txtCountry", "txtState"}) {
            app.tap(picker).tap(picker);
        }
        app.type("edtAddress1", "12 Elm Street").type("edtCity", "Northridge").type("edtZipCode", "91324");
        app.tap("iconRightButton");
        // The request log shows the form passed the app's own checks and reached the server, so
        // the refusal checked next comes from the server's answer and not from local validation.
        assertTrue(app.describe(), AppDriver.server().requests().contains("POST /club/api/guest/add-new-member"));
        assertTrue(app.describe(), app.shows("This email address is already registered with the club."));
        assertTrue(app.describe(), app.activity() instanceof RegistrationActivity);
        // An empty registrations array shows the refused sign-up stored nothing.
        assertEquals(0, AppDriver.server().seed().array("registrations").size());
    }

    @Test
    public void aHyphenatedNameSignsUp() {
        AppDriver app = CoreApp.atSignIn().tap("btnSignUp");
        String email = "anne-marie.oneil@example.com";
        // The hyphen in the first name and the apostrophe in the last are what this test covers;
        // the pickers and address are filled as in the refused case, so only the names and email
        // differ.
        app.type("edtFirstName", "Anne-Marie").type("edtLastName", "O'Neil").type("edtEmail", email).type("edtEmailConfirm", email);
        for (String picker : new String[]{"txtMemberType", "txtAddresType", "txtCountry", "txtState"}) {
            app.tap(picker).tap(picker);
        }
        app.type("edtAddress1", "12 Elm Street").type("edtCity", "Northridge").type("edtZipCode", "91324");
        app.tap("iconRightButton");
        // Exactly one entry means the sign-up was stored once.
        assertEquals(1, AppDriver.server().seed().array("registrations").size());
    }

    @Test
    public void forgotPasswordShowsTheClubsAnswerOnTheSignInScreen() {
        AppDriver app = CoreApp.atSignIn().tap("txtForgotPassword");
        assertTrue(app.describe(), app.activity() instanceof WebViewActivity);
        // submitForm fills the web page's userName field and submits it; the app must then leave
        // the web view and return to sign-in with the club's message.
        app.submitForm("userName", "john");
        assertTrue(app.describe(), app.activity() instanceof LoginActivity);
        assertTrue(app.describe(), app.shows("A password reset link has been sent to your email."));
        // The first recorded reset must carry member id 101, which ties the typed user name to
        // that member.
        assertEquals(101, AppDriver.server().seed().array("password-resets").get(0).getAsJsonObject().get("memberId").getAsInt());
    }

    @Test
    public void aReportedProblemReachesTheClubsHelpDesk() {
        AppDriver app = CoreApp.menu(CoreApp.signedIn(), "Report a Problem");
        assertTrue(app.describe(), app.topFragment() instanceof ReportBugFragment);
        app.type("edtBugSubject", "The locker room door").type("edtBugDescription", "It does not lock.");
        app.tap("btnSubmit");
        assertTrue(app.describe(), app.shows("Your request has been submitted."));
        JsonObject ticket = AppDriver.server().seed().array("tickets").get(0).getAsJsonObject();
        assertEquals("The locker room door", ticket.get("subject").getAsString());
        // Only the end of the description is checked, so whatever the app puts before the member's
        // text does not fail the test.
        assertTrue(ticket.get("description").getAsString().endsWith("It does not lock."));
    }

    @Test
    public void signingOutEndsTheSessionAndShowsTheSignInScreen() {
        AppDriver app = CoreApp.signedIn();
        // The back button opens the side menu here; Logout asks for confirmation, and Yes answers
        // it.
        app.tap("linBackButton").tap("Logout").tap("Yes");
        assertTrue(app.describe(), app.activity() instanceof LoginActivity);
        // The seed's session flag turning false shows the sign-out reached the server, not just
        // the screen.
        assertFalse(AppDriver.server().seed().object("session").get("signedIn").getAsBoolean());
    }
}
