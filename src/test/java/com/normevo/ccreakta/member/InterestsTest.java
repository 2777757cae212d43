/*
 * Robolectric tests of the interests screen opened from the side menu. They change attribute
 * values through the UI and then read what the club server kept in its member-profile seed. The
 * save tick stays hidden until something changes, and saving sends every attribute, so untouched
 * ones keep their values. The seed stores interests per member under memberInterests, and both
 * tests read the list under key 101.
 */
package com.normevo.ccreakta.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.user.memberinterestsmvp.MemberInterestsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The member's interests from the side menu: each interest's attributes (a number typed in, a
 * choice of two, a value from the picker); the tick shows once something changed and saves all.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class InterestsTest {

    /**
     * Fails at once if the menu entry did not open MemberInterestsFragment, so later failures are
     * not misread as missing views.
     */
    private static AppDriver interests() {
        AppDriver app = Members.menu("Interests");
        assertTrue(app.describe(), app.topFragment() instanceof MemberInterestsFragment);
        return app;
    }

    /**
     * Compares interestId and attributeId as strings. Returns the stored value as a string, or
     * null when the interest or the attribute is absent.
     */
    private static String kept(String interestId, String attributeId) {
        JsonObject byMember = AppDriver.server().seed().object("member-profile").getAsJsonObject("memberInterests");
        for (JsonElement interest : byMember.getAsJsonArray("101")) {
            if (interest.getAsJsonObject().get("interestId").getAsString().equals(interestId)) {
                JsonArray attributes = interest.getAsJsonObject().getAsJsonArray("attributes");
                for (JsonElement attribute : attributes) {
                    if (attribute.getAsJsonObject().get("attributeId").getAsString().equals(attributeId)) {
                        return attribute.getAsJsonObject().get("value").getAsString();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void memberChangesTwoInterestsAndFindsThemAgain() {
        AppDriver app = interests();
        assertTrue(app.describe(), app.shows("Golf"));
        assertTrue(app.describe(), app.shows("Tennis"));
        // Starting state from the seed: 12 typed for the number, Intermediate ticked and no save
        // tick shown.
        assertEquals("12", ((EditText) app.view("edtSingleValue")).getText().toString());
        assertTrue(((CheckBox) Members.labelled(app, "Intermediate")).isChecked());
        assertFalse(app.view("iconRightButton").getVisibility() == View.VISIBLE);

        // Typing a number and choosing Beginner both count as changes. Ticking Beginner clears
        // Intermediate, so the two boxes act as one choice.
        app.type("edtSingleValue", "9");
        app.tap("Beginner");
        assertEquals(View.VISIBLE, app.view("iconRightButton").getVisibility());
        assertFalse(((CheckBox) Members.labelled(app, "Intermediate")).isChecked());
        app.tap("iconRightButton");
        assertTrue(app.describe(), app.shows("Your interests have been saved."));
        assertEquals("9", kept("1", "11"));
        assertEquals("Beginner", kept("2", "21"));
        // Attribute 12 was never touched yet still reads Blue, showing that the save sent it
        // unchanged.
        assertEquals("Blue", kept("1", "12"));

        // After Ok and the two back taps, Interests is opened afresh and quiet waits for its
        // loading, so the values shown are the saved ones.
        Members.quiet(app.tap("Ok").tap("linBackButton").tap("linBackButton").tap("Interests"));
        assertEquals("9", ((EditText) app.view("edtSingleValue")).getText().toString());
        assertTrue(((CheckBox) Members.labelled(app, "Beginner")).isChecked());
    }

    @Test
    public void uncheckingTheChosenLevelLeavesNoneChosen() {
        AppDriver app = interests();
        // Tapping the ticked level unticks it without ticking the other, so the choice can be left
        // empty.
        app.tap("Intermediate");
        assertFalse(((CheckBox) Members.labelled(app, "Intermediate")).isChecked());
        assertFalse(((CheckBox) Members.labelled(app, "Beginner")).isChecked());
        app.tap("iconRightButton");
        // The first attribute of interest 2 holds the level. After saving it must be absent or
        // JSON null, not a leftover value.
        JsonObject byMember = AppDriver.server().seed().object("member-profile").getAsJsonObject("memberInterests");
        for (JsonElement interest : byMember.getAsJsonArray("101")) {
            if (interest.getAsJsonObject().get("interestId").getAsInt() == 2) {
                JsonObject level = interest.getAsJsonObject().getAsJsonArray("attributes").get(0).getAsJsonObject();
                assertFalse(level.toString(), level.has("value") && !level.get("value").isJsonNull());
            }
        }
    }
}
