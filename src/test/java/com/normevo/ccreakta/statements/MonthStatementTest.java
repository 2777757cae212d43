/*
 * Walks a member's monthly statements through the My Account screen, and checks one row binder
 * directly. The UI tests start from Statements.myAccount, tap the date arrows and rows by their
 * text, and wait with settle. They assert on visible text, on the top fragment, or on the fake
 * server's request log. The last test binds two different transactions into one row view, to check
 * that reusing the row leaves nothing of the first behind.
 */
package com.normevo.ccreakta.statements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.statements.MessagesDetailsFragment;
import com.normevo.ccreakta.fragments.statements.TransactionDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Monthly statements: My Account opens on the newest statement; the previous and next dates step
 * through the member's statements; a transaction row opens its details; "Important messages"
 * opens the statement's messages.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MonthStatementTest {

    @Test
    public void stepsThroughStatementsAndOpensDetailsAndMessages() {
        AppDriver app = Statements.myAccount();
        // The newest statement opens first, with its month title, its dues row and its amount.
        assertTrue(app.describe(), app.shows("Mar 2025"));
        assertTrue(app.describe(), app.shows("Monthly Dues - March"));
        assertTrue(app.describe(), app.shows("$416.40"));

        // txtPreviousDate steps one statement back: the dues row changes to the month before, and
        // the newer one is gone.
        app.tap("txtPreviousDate").settle(1500);
        assertTrue(app.describe(), app.shows("Statement date 02/28/2025"));
        assertTrue(app.describe(), app.shows("Monthly Dues - February"));
        assertFalse(app.describe(), app.shows("Monthly Dues - March"));

        // Stepping forward returns to the newest statement before its dues row is opened.
        app.tap("txtNextDate").settle(1500);
        app.tap("Monthly Dues - March").settle(1500);
        assertTrue(app.topFragment() instanceof TransactionDetailsFragment);
        assertTrue(app.describe(), app.shows("Full Membership Dues"));
        assertTrue(app.describe(), app.shows("Charge Detail"));

        // back returns to the statement, where the messages link sits.
        app.back();
        app.tap("Important messages").settle(1500);
        assertTrue(app.topFragment() instanceof MessagesDetailsFragment);
        assertTrue(app.describe(), app.shows("The clubhouse is closed on April 21 for maintenance."));
    }

    /** The oldest statement has no previous one: the date stays blank and a tap changes nothing. */
    @Test
    public void previousOnTheOldestStatementStaysPut() {
        AppDriver app = Statements.myAccount();
        // Two steps back from the newest statement reach the oldest one.
        app.tap("txtPreviousDate").settle(1500).tap("txtPreviousDate").settle(1500);
        assertTrue(app.describe(), app.shows("Statement date 01/31/2025"));
        // Requests are counted before the third tap; an equal count after it shows that the tap
        // asked the server for nothing.
        int calls = AppDriver.server().requests().size();
        app.tap("txtPreviousDate").settle(1500);
        assertTrue(app.describe(), app.shows("Statement date 01/31/2025"));
        assertEquals("no statement is asked for", calls, AppDriver.server().requests().size());
    }

    /** A payment row opens the payment's details from the club. */
    @Test
    public void paymentRowShowsThePayment() {
        AppDriver app = Statements.myAccount();
        app.tap("Payment - Thank You").settle(1500);
        assertTrue(app.describe(), app.shows("Payment Detail"));
        assertTrue(app.describe(), app.shows("Visa ending 4242"));
        // The request log shows the details came from the server's payment endpoint, for payment
        // 7001.
        assertTrue(app.describe(), AppDriver.server().requests().contains("GET /club/api/payment/get-payment/7001"));
    }

    /** A statement-date row bound into a recycled transaction row shows only its own text. */
    @Test
    public void aStatementDateRowTakesOverARecycledRow() {
        AppDriver app = Statements.signedIn("john", "secret1");
        // The binder is used apart from any list. One row view is created and reused for both
        // binds, as a recycler would reuse it.
        com.normevo.ccreakta.viewbinders.MonthlyStatementBinder binder = new com.normevo.ccreakta.viewbinders.MonthlyStatementBinder(app.activity(), null, false, null);
        android.view.View row = binder.createView(app.activity());
        com.normevo.ccreakta.dao.statement.StatementTransaction dues = new com.normevo.ccreakta.dao.statement.StatementTransaction();
        // The first bind is a transaction of row type 4, with a description and a date.
        dues.setRowDisplayType(4);
        dues.setTransDesc1("Monthly Dues - March");
        dues.setTransactionDate("03/01/2025");
        // Positions 0, then 1, of a two-row list, as when a recycled view moves on to the next
        // row.
        binder.bindView(dues, 0, 2, row, app.activity());
        com.normevo.ccreakta.dao.statement.StatementTransaction date = new com.normevo.ccreakta.dao.statement.StatementTransaction();
        date.setRowDisplayType(com.normevo.ccreakta.viewbinders.MonthlyStatementBinder.ROW_DISPLAY_TYPE_STATEMENT_DATE);
        date.setTransDesc1("Statement date 03/31/2025");
        binder.bindView(date, 1, 2, row, app.activity());
        // After the second bind, the three-section block is GONE and the message holds only the
        // date line, so nothing from the dues row still shows.
        assertEquals(android.view.View.GONE, row.findViewById(com.normevo.ccreakta.R.id.linThreeSections).getVisibility());
        assertEquals("Statement date 03/31/2025", ((android.widget.TextView) row.findViewById(com.normevo.ccreakta.R.id.txtMessage)).getText().toString());
    }
}
