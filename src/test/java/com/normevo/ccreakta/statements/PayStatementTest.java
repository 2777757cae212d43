/*
 * Tests paying the amounts due from the Pay tab. payTab opens the tab and types the two amounts,
 * and a stored card or bank account is chosen. confirmAndApprove passes the amount confirmation
 * and reaches the surcharge breakdown, and Approve then sends the payment. Results are checked in
 * dialogs and in the club server's seed for member 101, under processedPayments and duePayments.
 * The server answers each payment as not taken, leaving the dues as they were, unless the test
 * first calls StatementsEndpoints.acceptPayments with true.
 */
package com.normevo.ccreakta.statements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.statements.SurchargeDetailsFragment;

import clubserver.StatementsEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Paying the amounts due from the Pay tab with a stored card or bank account: the surcharge
 * breakdown comes first, Approve sends the payment. The club server stand-in is a billing
 * stand-in: it answers unpaid and the amounts due stay; only when the test lets it take payments
 * do they go down.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PayStatementTest {

    /**
     * The Pay tab with both amounts due entered as payments (whether the app prefills them depends
     * on which of its two loads comes back first, so the test types them as a member would).
     */
    static AppDriver payTab() {
        // The amounts are set on the EditTexts directly, 416.40 in the first row and 120.00 in the
        // second, 536.40 in all; get(1) throws if the tab shows fewer than two rows.
        AppDriver app = Statements.myAccount().tap("txtPayTab").settle(2000);
        java.util.List<android.view.View> fields = amountFields(app);
        ((android.widget.EditText) fields.get(0)).setText("416.40");
        ((android.widget.EditText) fields.get(1)).setText("120.00");
        // The settle lets the tab react to the typed amounts before any caller reads it.
        return app.settle(500);
    }

    /**
     * Fails at once if the confirmation dialog or the surcharge screen does not appear, so callers
     * can tap Approve straight after.
     */
    static void confirmAndApprove(AppDriver app) {
        app.tap("Make Payment").settle(1000);
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("You want to proceed with amount"));
        Statements.tapInDialog(app, "Ok");
        assertTrue(app.describe(), app.topFragment() instanceof SurchargeDetailsFragment);
    }

    @Test
    public void storedCardPaymentIsAnsweredUnpaid() {
        AppDriver app = payTab();
        assertTrue(app.describe(), app.shows("Visa ending 4242"));
        assertTrue(app.describe(), app.shows("$536.40"));
        app.type("txtSecurityCode", "123");
        confirmAndApprove(app);
        // 3% card surcharge on 416.40 and 120.00
        assertTrue(app.describe(), app.shows("$12.49"));
        assertTrue(app.describe(), app.shows("$552.49"));

        app.tap("Approve").settle(2000);
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("Your payment was not taken"));
        // One payment is kept, marked Not processed, while the first due amount stays 416.40 and
        // is still shown.
        JsonArray kept = Statements.of("101", "processedPayments");
        assertEquals(1, kept.size());
        assertEquals("Not processed", kept.get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(416.40, Statements.of("101", "duePayments").get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
        assertTrue(app.describe(), app.shows("$416.40"));
    }

    /** Only the test's own call lets the billing stand-in take the payment. */
    @Test
    public void takenPaymentLowersTheAmountsDue() {
        AppDriver app = payTab();
        // Called before the code is typed and the payment sent, so the server takes it and the
        // first due amount drops to 0.
        StatementsEndpoints.acceptPayments(AppDriver.server(), true);
        app.type("txtSecurityCode", "123");
        confirmAndApprove(app);
        app.tap("Approve").settle(2000);
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("Your payment of $536.40 has been received."));
        JsonObject dues = Statements.of("101", "duePayments").get(0).getAsJsonObject();
        assertEquals(0.0, dues.get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void bankAccountPaymentHasADateAndNoSurcharge() throws Exception {
        AppDriver app = payTab();
        app.tap("txtInfo").settle(1000);
        // The popup lists every stored instrument, the checking account among them.
        assertTrue(Statements.popupTexts(app).toString(), Statements.popupTexts(app).contains("Mastercard ending 5454"));
        Statements.tapInPopup(app, "Checking ending 6789");
        assertTrue(app.describe(), app.shows("Checking ending 6789"));
        // A bank account needs no security code, so that field is not shown.
        assertTrue(app.describe(), !app.shows("Security Code"));
        confirmAndApprove(app);
        assertTrue(app.describe(), app.shows("Pay From :"));
        assertTrue(app.describe(), app.shows("Checking ending 6789"));
        // With a bank account the surcharge is $0.00, so the total stays 536.40.
        assertTrue(app.describe(), app.shows("$0.00"));
        assertTrue(app.describe(), app.shows("$536.40"));
    }

    /** Mistakes the pay tab checks for: no security code, then no amount. */
    @Test
    public void missingSecurityCodeOrAmountIsRefused() {
        AppDriver app = payTab();
        // Amounts are present but the security code is empty, so the app stops at that check
        // first.
        app.tap("Make Payment").settle(1000);
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("Security Code is required"));
        Statements.tapInDialog(app, "Ok");

        app.type("txtSecurityCode", "123");
        // Every amount row is emptied so the amount check is reached; no process-addon request may
        // have been sent.
        for (android.view.View field : amountFields(app)) {
            ((android.widget.EditText) field).setText("");
        }
        app.settle(500).tap("Make Payment").settle(1000);
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("Please enter some amount."));
        assertTrue(AppDriver.server().requests().toString(), !AppDriver.server().requests().toString().contains("process-addon"));
    }

    /**
     * Collects each linParentList row's txtPaymentAmt field in row order; a row without that field
     * adds null.
     */
    static java.util.List<android.view.View> amountFields(AppDriver app) {
        java.util.List<android.view.View> out = new java.util.ArrayList<>();
        android.view.ViewGroup rows = (android.view.ViewGroup) app.view("linParentList");
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(rows.getChildAt(i).findViewById(com.normevo.ccreakta.R.id.txtPaymentAmt));
        }
        return out;
    }
}
