/*
 * Opens the add-card and add-bank-account forms from the Pay tab's account popup, fills them, and
 * checks the app's messages and what the club server's seed keeps in member 101's
 * paymentInstruments. open builds on PayStatementTest.payTab, so each test starts on a signed-in
 * member's Pay tab with amounts typed; txtInfo opens the account popup and Statements.tapInPopup
 * picks the entry. Member 101 starts with three stored instruments, so a kept account makes four
 * and a refused one leaves three.
 */
package com.normevo.ccreakta.statements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.statements.AddNewCreditCardFragment;
import com.normevo.ccreakta.fragments.statements.CreateNewACHEFTFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.Calendar;

/**
 * Adding a credit card and an ACH/EFT bank account from the Pay tab's account list: the club keeps
 * the new account and it is offered with the stored ones; fields left empty or numbers the club
 * refuses show the app's messages.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AddPaymentAccountTest {

    /**
     * The entry text chooses the form, "Add New Credit Card" or "Add New ACH EFT"; the last settle
     * lets the form's loads finish before the test reads it.
     */
    static AppDriver open(String entry) throws Exception {
        AppDriver app = PayStatementTest.payTab();
        app.tap("txtInfo").settle(1000);
        Statements.tapInPopup(app, entry);
        return app.settle(1500);
    }

    /**
     * Picks May of the year two after the current calendar year, so the expiry lies in the future
     * whenever the test runs; months and years are chosen in popups.
     */
    static void pickExpiry(AppDriver app) throws Exception {
        app.tap("txtCardExpiration").settle(500);
        Statements.tapInPopup(app, "May");
        Statements.tapInPopup(app, Integer.toString(Calendar.getInstance().get(Calendar.YEAR) + 2));
    }

    @Test
    public void addsACreditCard() throws Exception {
        AppDriver app = open("Add New Credit Card");
        assertTrue(app.describe(), app.topFragment() instanceof AddNewCreditCardFragment);
        // The form opens prefilled with the card type and the member's billing address.
        assertTrue(app.describe(), app.shows("Visa"));
        assertTrue(app.describe(), app.shows("12 Fairway Drive"));
        pickExpiry(app);
        app.type("txtCardNumber", "4111111111111111").type("txtSecurityCode", "123");
        app.tap("Save").settle(2000);

        // The name is the card type plus the typed number's last four digits.
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("Your Visa ending 1111 has been added."));
        JsonArray instruments = Statements.of("101", "paymentInstruments");
        assertEquals(4, instruments.size());
        // The new card is appended, so it sits at index 3 after the three stored ones.
        assertEquals("Visa ending 1111", instruments.get(3).getAsJsonObject().get("instrumentName").getAsString());
        // Back on the Pay tab the new card is offered with the stored ones.
        Statements.tapInDialog(app, "Ok");
        app.tap("txtInfo").settle(1000);
        assertTrue(Statements.popupTexts(app).toString(), Statements.popupTexts(app).contains("Visa ending 1111"));
    }

    @Test
    public void cardNumberLeftEmptyOrWrongIsRefused() throws Exception {
        AppDriver app = open("Add New Credit Card");
        pickExpiry(app);
        app.type("txtSecurityCode", "123").tap("Save").settle(1000);
        // With no card number the app's own check stops the save and puts the message on the
        // field.
        assertEquals("Please enter card number", Statements.error(app, "txtCardNumber"));

        // This number passes the app's checks and is refused by the club: its dialog shows and the
        // stored instruments stay at three.
        app.type("txtCardNumber", "4111111111111112").tap("Save").settle(2000);
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("The card number is not valid."));
        assertEquals(3, Statements.of("101", "paymentInstruments").size());
    }

    @Test
    public void addsABankAccount() throws Exception {
        AppDriver app = open("Add New ACH EFT");
        assertTrue(app.describe(), app.topFragment() instanceof CreateNewACHEFTFragment);
        assertTrue(app.describe(), app.shows("Checking"));
        app.type("txtBankName", "First National").type("txtRoutingNumber", "021000021").type("txtAccountNumber", "12344321");
        app.tap("Save").settle(2000);

        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("Your First National account ending 4321 has been added."));
        JsonArray instruments = Statements.of("101", "paymentInstruments");
        // The kept name is the account type plus the account number's last four digits, 12344321
        // giving 4321; the last element is read because the new account is appended.
        assertEquals("Checking ending 4321", instruments.get(instruments.size() - 1).getAsJsonObject().get("instrumentName").getAsString());
        assertEquals(2, instruments.get(instruments.size() - 1).getAsJsonObject().get("typeId").getAsInt());
    }

    /** A field left empty shows the app's message; a short routing number too; the club refuses a wrong one. */
    @Test
    public void bankFieldsAreChecked() throws Exception {
        AppDriver app = open("Add New ACH EFT");
        // Save with every field empty: the first error lands on the bank name.
        app.tap("Save").settle(1000);
        assertEquals("Please enter bank name", Statements.error(app, "txtBankName"));

        app.type("txtBankName", "First National").type("txtRoutingNumber", "02100002").type("txtAccountNumber", "12344321");
        app.tap("Save").settle(1000);
        // An eight-digit routing number fails the app's length check before anything is sent.
        assertEquals("Bank Routing Number must be 9 digit", Statements.error(app, "txtRoutingNumber"));

        app.type("txtRoutingNumber", "021000022").tap("Save").settle(2000);
        // Nine digits pass the app's check, so the club decides and refuses; nothing is kept and
        // no payment was ever recorded.
        assertTrue(Statements.dialogTexts().toString(), Statements.dialogShows("The routing number is not valid."));
        assertEquals(3, Statements.of("101", "paymentInstruments").size());
        assertNull(Statements.member("101").get("processedPayments"));
    }
}
