/*
 * Opens the Member Card screen from the side menu for several members and checks the card list,
 * the drawn code bitmaps, the welcome lines and the family strip. memberCard signs in, opens the
 * side menu with iconLeft and taps Member Card, settling after each step. The strip tests wait
 * with Device.stay before touching the strip, because the screen follows the strip only a moment
 * after the cards arrive. Tapping a family member replaces the card list with that member's cards.
 */
package com.normevo.ccreakta.statements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.Device;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.member.model.MemberCard;
import com.normevo.ccreakta.fragments.user.MemberShipCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The membership card from the side menu's Member Card: the member's cards with their codes drawn
 * by zxing (a barcode, and a QR code below when the club's code type asks for both), the welcome
 * lines of the card preferences, and the family members whose cards can be shown.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MemberCardTest {

    /**
     * The 1500 and 2500 ms settles let the menu open and the cards and their codes load before the
     * tests read them.
     */
    static AppDriver memberCard(String user, String password) {
        AppDriver app = Statements.signedIn(user, password);
        app.tap("iconLeft").settle(1500);
        return app.tap("Member Card").settle(2500);
    }

    @Test
    public void showsTheCardsWithTheirCodes() {
        AppDriver app = memberCard("john", "secret1");
        assertTrue(app.describe(), app.topFragment() instanceof MemberShipCardFragment);
        assertTrue(app.describe(), app.shows("John Carter"));
        assertTrue(app.describe(), app.shows("Full Member since 2011"));
        assertTrue(app.describe(), app.shows("Membership Card"));
        assertTrue(app.describe(), app.shows("Sam Carter"));

        ListView cards = (ListView) app.view("listMemberCards");
        // John has two cards, and the second in adapter order is the Golf Card.
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals("Golf Card", ((MemberCard) cards.getAdapter().getItem(1)).getCardName());
        // getChildAt(0) is the first visible row, which is the first card while the list is
        // unscrolled.
        View first = cards.getChildAt(0);
        ImageView barcode = first.findViewById(R.id.imgBarcode);
        ImageView qr = first.findViewById(R.id.imgBarcodeBottom);
        // A non-null bitmap shows a code was drawn; the QR view below must be visible and drawn
        // too, since John's club asks for both.
        assertNotNull(((BitmapDrawable) barcode.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    /** A junior member without dependants: his own card with its codes, under his club's lines. */
    @Test
    public void aJuniorMemberSeesHisOwnCard() {
        AppDriver app = memberCard("sam", "secret3");
        assertTrue(app.describe(), app.shows("Junior Member") && app.shows("Show this card at the front desk"));
        ListView cards = (ListView) app.view("listMemberCards");
        assertEquals(1, cards.getAdapter().getCount());
        // The card code is read from the adapter item, not from the drawn image.
        assertEquals("A101-1-5520", ((MemberCard) cards.getAdapter().getItem(0)).getCardCode());
        assertNotNull(((BitmapDrawable) ((ImageView) cards.getChildAt(0).findViewById(R.id.imgBarcode)).getDrawable()).getBitmap());
    }

    /**
     * A family member's card: a moment after the cards show (the screen follows the strip from
     * 300 ms after they arrive), tapping Sam Carter in the strip shows Sam's card.
     */
    @Test
    public void tappingAFamilyMemberShowsHisCard() {
        AppDriver app = memberCard("john", "secret1");
        // Waits 1000 ms, past the 300 ms after which the screen follows the strip, so that follow
        // cannot undo the tap.
        Device.stay(app, 1000);
        app.tap("Sam Carter");
        Device.stay(app, 1500);
        ListView cards = (ListView) app.view("listMemberCards");
        // After the tap the list holds only Sam's single card.
        assertEquals(1, cards.getAdapter().getCount());
        assertEquals("Junior Membership Card", ((MemberCard) cards.getAdapter().getItem(0)).getCardName());
    }

    /**
     * The family strip draws the centred member's neighbours too: Sam Carter shows beside John, and
     * a touch where he is drawn shows Sam's card.
     */
    @Test
    public void theStripShowsTheNeighboursToTap() {
        AppDriver app = memberCard("john", "secret1");
        Device.stay(app, 1000);
        View sam = AppDriver.findText(app.view("listViewMemberCards"), "Sam Carter", false);
        Rect drawn = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen, so this proves
        // Sam is drawn beside John and fills the rect the touch aims at.
        assertTrue("Sam Carter is not drawn in the strip", sam.getGlobalVisibleRect(drawn));
        long now = SystemClock.uptimeMillis();
        // A down and up pair 50 ms apart at the rect's centre goes through the activity's normal
        // touch dispatch, so it reaches whatever view is drawn at that point.
        app.activity().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, drawn.centerX(), drawn.centerY(), 0));
        app.activity().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, drawn.centerX(), drawn.centerY(), 0));
        Device.stay(app, 1500);
        ListView cards = (ListView) app.view("listMemberCards");
        assertEquals("Junior Membership Card", ((MemberCard) cards.getAdapter().getItem(0)).getCardName());
    }

    /** A club whose code type is a barcode only draws no QR code. */
    @Test
    public void barcodeOnlyForThatCodeType() {
        AppDriver app = memberCard("mary", "secret2");
        assertTrue(app.describe(), app.shows("Mary Hill"));
        ListView cards = (ListView) app.view("listMemberCards");
        assertEquals(1, cards.getAdapter().getCount());
        View card = cards.getChildAt(0);
        assertNotNull(((BitmapDrawable) ((ImageView) card.findViewById(R.id.imgBarcode)).getDrawable()).getBitmap());
        // GONE means the QR view takes no space, not only that it is hidden.
        assertEquals(View.GONE, card.findViewById(R.id.imgBarcodeBottom).getVisibility());
    }
}
