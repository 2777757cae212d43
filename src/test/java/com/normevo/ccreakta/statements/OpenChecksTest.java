/*
 * Reaches club 1002's open checks by signing john in on the club-id screen and tapping the home's
 * check icon, then checks the listed checks, their items and the payment dialog. Payment results
 * are read from the club server's seed under statements.checkPayments. The server answers every
 * payment as not taken unless the test first calls StatementsEndpoints.acceptPayments. Each app is
 * launched after clearing the held web-service instance, so it talks to the current test's server.
 */
package com.normevo.ccreakta.statements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.newdesign.front.check.CheckFragment;

import clubserver.StatementsEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Open checks, from the check button of the new design's home (Lakeside Golf Club, 1002): the
 * member's open checks with their items, and paying one. The billing stand-in answers unpaid; only
 * when the test lets it take payments is the check paid and gone from the open checks.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class OpenChecksTest {

    static AppDriver openChecks() {
        // A fresh app process holds no open-checks service yet; the JVM of the tests keeps the one
        // built for an earlier test's server.
        com.normevo.ccreakta.newdesign.retrofit.RetrofitBaseInstance.clearWebServiceInstance();
        // The club id is entered and connected before the credentials; the 2500 ms settle lets
        // sign-in and home load before the check icon is tapped.
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1002").tap("Connect");
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(2500);
        return app.tap("imgCheck").settle(2000);
    }

    @Test
    public void showsOpenChecksAndAnswersPaymentUnpaid() {
        AppDriver app = openChecks();
        assertTrue(app.describe(), app.topFragment() instanceof CheckFragment);
        assertTrue(app.describe(), app.shows("#4520"));
        assertTrue(app.describe(), app.shows("#4533"));
        // texts() is the exact list of shown texts, and #4401, a paid check, must not be in it.
        assertFalse("a paid check is not open", app.texts().contains("#4401"));

        // Details opens the first check's items, including a modifier line under its dish.
        app.tap("Details").settle(1000);
        assertTrue(app.describe(), app.shows("Caesar Salad"));
        assertTrue(app.describe(), app.shows("Add Chicken"));

        app.tap("Pay Now").settle(1000);
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("Pay $63.18"));
        // imgHappy picks the happy survey answer, which reaches the club as remarks "Good" with
        // the payment.
        app.tap("imgHappy").tap("btnPayNow").settle(2000);
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("Your check was not paid"));
        // The refused payment is still recorded, with status Not processed, and the check stays
        // listed.
        assertEquals("Not processed", AppDriver.server().seed().object("statements").getAsJsonArray("checkPayments")
                .get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("Good", AppDriver.server().seed().object("statements").getAsJsonArray("checkPayments")
                .get(0).getAsJsonObject().getAsJsonObject("surveyFeedback").get("remarks").getAsString());
        assertTrue(app.describe(), app.shows("#4520"));
    }

    @Test
    public void takenPaymentClosesTheCheck() {
        AppDriver app = openChecks();
        // Called after the checks load and before paying, so this payment is taken: #4520 leaves
        // the list while #4533 stays.
        StatementsEndpoints.acceptPayments(AppDriver.server(), true);
        app.tap("Pay Now").settle(1000).tap("btnPayNow").settle(2500);
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("Check #4520 is paid"));
        assertFalse(app.describe(), app.texts().contains("#4520"));
        assertTrue(app.describe(), app.texts().contains("#4533"));
    }

    /** A tip chosen and then cleared: the payment still goes, without a tip. */
    @Test
    public void aClearedTipPaysWithoutATip() {
        com.normevo.ccreakta.newdesign.retrofit.RetrofitBaseInstance.clearWebServiceInstance();
        AppDriver app = new AppDriver().launch();
        // The tip setting is added to the seed after launch but before Connect, so the app's later
        // requests are answered with it.
        AppDriver.server().seed().object("settings").addProperty("showTipUI", true);
        app.type("edtClubId", "1002").tap("Connect");
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(2500);
        app.tap("imgCheck").settle(2000);
        // Choosing 15% and then emptying the tip field must still send exactly one payment, with a
        // tip of 0.
        app.tap("Pay Now").settle(1000).tap("btnTip15").type("edtTip", "").tap("btnPayNow").settle(2500);
        com.google.gson.JsonArray payments = AppDriver.server().seed().array("statements", "checkPayments");
        assertEquals(1, payments.size());
        assertEquals(0, payments.get(0).getAsJsonObject().get("tip").getAsDouble(), 0.001);
    }

    /** Cancel in the payment dialog sends nothing. */
    @Test
    public void cancelSendsNothing() {
        AppDriver app = openChecks();
        app.tap("Pay Now").settle(1000).tap("btnCancel").settle(1000);
        // The whole request log is searched as one string for the payment endpoint's name.
        assertFalse(AppDriver.server().requests().toString(), AppDriver.server().requests().toString().contains("do-check-payment"));
        assertTrue(app.describe(), app.shows("#4520"));
    }
}
