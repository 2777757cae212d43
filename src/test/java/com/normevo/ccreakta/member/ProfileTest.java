/*
 * Drives the signed-in member's own profile through AppDriver and checks two things: what the
 * screen shows, and the member record that Members.member reads back. Every test starts from
 * profile(). The same iconRightButton is tapped twice for an edit: the first tap opens the fields
 * and the second tap submits them, so the order of taps matters. Saves are counted from the
 * server's request log by path. A test can then prove that nothing was sent without depending on
 * requests made earlier in the run.
 */
package com.normevo.ccreakta.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.newdesign.Gallery;
import com.normevo.ccreakta.fragments.user.profile.ProfileAbstractFragment;
import com.normevo.ccreakta.fragments.user.profile.memberprofile.MemberProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The member's profile from the side menu's My Profile: the personal details (viewed, edited and
 * read back), the picture, and the tabs with the dependants, committees and education.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ProfileTest {

    /**
     * Asserting the fragment type here makes a wrong menu landing fail at once, with the screen
     * description as the message, rather than later at an unrelated text check.
     */
    private static AppDriver profile() {
        AppDriver app = Members.menu("My Profile");
        assertTrue(app.describe(), app.topFragment() instanceof ProfileAbstractFragment);
        return app;
    }

    @Test
    public void memberEditsTheirDetailsAndSeesThemBack() {
        AppDriver app = profile();
        assertTrue(app.describe(), app.shows("John Carter"));
        assertTrue(app.describe(), app.shows("john.carter@northridge.example"));
        assertTrue(app.describe(), app.shows("555-0111"));

        // This first tap only opens the editable fields. The tap after typing is the one that
        // submits.
        app.tap("iconRightButton");
        app.type("edtEmailAddress", "john@carter.example").type("edtHomePhoneNo", "555-0199");
        app.tap("iconRightButton");
        assertTrue(app.describe(), app.shows("Your profile has been updated."));
        Members.quiet(app.tap("Ok"));

        // The stored record is checked as well as the screen. A change that only reached the view
        // would fail here.
        JsonObject kept = Members.member("101");
        assertEquals("john@carter.example", kept.get("email").getAsString());
        assertEquals("555-0199", kept.get("homePhone").getAsString());
        assertTrue(app.describe(), app.shows("john@carter.example"));
        assertTrue(app.describe(), app.shows("555-0199"));
        // The email field is hidden again after a successful save, which shows that edit mode has
        // ended.
        assertEquals(View.GONE, app.view("edtEmailAddress").getVisibility());
    }

    @Test
    public void anInvalidEmailIsRefusedAndTheProfileStaysAsItWas() {
        AppDriver app = profile();
        app.tap("iconRightButton");
        assertEquals(app.describe(), View.VISIBLE, app.view("edtEmailAddress").getVisibility());
        app.type("edtEmailAddress", "john.carter");
        app.tap("iconRightButton");
        Members.quiet(app);
        assertTrue(app.describe(), app.shows("Please enter a valid email address."));
        app.tap("Ok");
        // The stored email still holds the original value, so the malformed address never reached
        // the record.
        assertEquals("john.carter@northridge.example", Members.member("101").get("email").getAsString());
        // still editing: the member can put it right
        assertEquals(View.VISIBLE, app.view("edtEmailAddress").getVisibility());
    }

    @Test
    public void savingWithoutAChangeSendsNothingAndLeavesEditing() {
        AppDriver app = profile();
        // The count is taken after the profile has loaded, so earlier requests do not matter. The
        // test needs the count unchanged, not zero.
        int saves = saves();
        app.tap("iconRightButton");
        assertEquals(View.VISIBLE, app.view("edtHomePhoneNo").getVisibility());
        app.tap("iconRightButton");
        assertEquals(saves, saves());
        assertEquals(View.GONE, app.view("edtHomePhoneNo").getVisibility());
    }

    /**
     * Counts every logged request whose text contains the save path. Callers compare a before and
     * an after value rather than expecting zero.
     */
    private static int saves() {
        int n = 0;
        for (String request : AppDriver.server().requests()) {
            if (request.contains("member/save-member")) n++;
        }
        return n;
    }

    @Test
    public void theTabsShowDependantsCommitteesAndEducation() {
        AppDriver app = profile();
        app.tap("relDependantsTab");
        assertTrue(app.describe(), app.shows("Dependants"));
        assertTrue(app.describe(), app.shows("sam.carter@northridge.example"));
        app.tap("relCommittees");
        assertTrue(app.describe(), app.shows("Greens Committee"));
        assertTrue(app.describe(), app.shows("House Committee"));
        // The negative check catches a tab that lists committee names it should leave out. A match
        // anywhere on screen would fail it.
        assertFalse(app.describe(), app.shows("Social Committee"));
        app.tap("relEducation");
        assertTrue(app.describe(), app.shows("State University"));
        assertTrue(app.describe(), app.shows("Business School"));
    }

    @Test
    public void aDependantsProfileOpensFromTheListAndIsEdited() {
        AppDriver app = profile();
        app.tap("relDependantsTab");
        Members.pass(app, 1000);
        // The list shows the dependant surname first ("Carter, Sam"), while the profile heading
        // below reads "Sam Carter".
        Members.quiet(app.tap("Carter, Sam"));
        assertTrue(app.describe(), app.topFragment() instanceof MemberProfileFragment);
        assertTrue(app.describe(), app.shows("Sam Carter"));
        assertTrue(app.describe(), app.shows("Member No. A101-1"));
        app.tap("iconRightButton");
        app.type("edtCellPhone", "555-0133");
        Members.quiet(app.tap("iconRightButton"));
        assertTrue(app.describe(), app.shows("Your profile has been updated."));
        // The dependant's change is stored under member 103, not under the signed-in member 101.
        assertEquals("555-0133", Members.member("103").get("cellPhone").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picker shows the gallery's pictures
    public void thePictureIsChangedWhenTheCameraMayBeUsed() {
        AppDriver app = profile();
        // The camera permission is granted before editing. Without it, imgEdit shows a permission
        // message instead of the picker, as the last test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A one-colour PNG is put in the gallery so the picker has "portrait.png" to tap.
        Gallery.add("portrait.png", 0x3F7FBF);
        app.tap("iconRightButton");
        app.tap("imgEdit").tap("portrait.png");
        Members.pass(app, 1000);
        assertTrue(app.describe(), app.shows("Your picture has been updated."));
        // One upload takes pictureVersion from absent to 1.
        assertEquals(1, Members.member("101").get("pictureVersion").getAsInt());
    }

    @Test
    public void withoutTheCameraThePictureStaysAndTheMemberIsTold() {
        AppDriver app = profile();
        app.tap("iconRightButton");
        app.tap("imgEdit");
        assertTrue(app.describe(), app.shows("Camera permissions not available"));
        // has() is used rather than a value check, because with no upload the field is never
        // written at all.
        assertFalse(Members.member("101").has("pictureVersion"));
    }
}
