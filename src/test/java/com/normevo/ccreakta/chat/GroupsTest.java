package com.normevo.ccreakta.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.buddy.BuddyManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.buddygroup.BuddyGroupInfoFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The Groups tab of Chat: a new group needs participants (the app says so), then gets a name and
 * two buddies; Mary's group shows its info and participants from its chat's top bar, and John
 * leaves it, there or from the group's long-press menu.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
public class GroupsTest {

    @Test
    public void createsAGroupThenLeavesAnother() {
        AppDriver app = ChatApp.chat().tap("imgGroups").settle(1500);
        assertTrue(app.describe(), app.shows("Saturday Foursome"));

        app.tap("iconRightButton").settle(1500);
        app.tap("iconRightButton").settle(1000);
        assertTrue(app.describe(), app.shows("Please add participants"));
        app.back();
        app.type("edtGroupName", "Sunday Brunch").tap("Mary Hill").settle(1000).tap("Peter Quinn").settle(1000);
        assertTrue(app.describe(), app.shows("2 Participants"));
        app.tap("iconRightButton").settle(2000);
        assertTrue(app.describe(), app.shows("The group Sunday Brunch is created."));
        JsonObject brunch = ChatApp.find("groups", "groupId", 2);
        assertNotNull(brunch);
        assertEquals("Sunday Brunch", brunch.get("groupName").getAsString());
        assertEquals("[101,102,105]", brunch.get("participants").toString());
        app.tap("Ok").settle(1500);
        assertTrue(app.describe(), app.shows("Sunday Brunch"));

        app.tap("Saturday Foursome").settle(2000).tap("iconRightButton").settle(2000);
        assertTrue(app.describe(), app.shows("Created by: Mary Hill"));
        assertTrue(app.describe(), app.shows("John Carter") && app.shows("Mary Hill") && app.shows("Peter Quinn"));
        app.tap("Leave").settle(1000).tap("YES").settle(2000);
        assertEquals("[102,105]", ChatApp.find("groups", "groupId", 1).get("participants").toString());
        assertFalse(app.describe(), app.shows("Group Info"));
    }

    /** A member leaves Mary's group from its long-press menu in the recent chats. */
    @Test
    public void leavesAGroupFromTheRecentChatsMenu() {
        longPress(ChatApp.chat(), "Saturday Foursome").tap("Leave").settle(1000).tap("YES").settle(2000);
        assertEquals("[102,105]", ChatApp.find("groups", "groupId", 1).get("participants").toString());
    }

    /** And from its long-press menu in the Groups tab. */
    @Test
    public void leavesAGroupFromTheGroupsTabMenu() {
        longPress(ChatApp.chat().tap("imgGroups").settle(1500), "Saturday Foursome").tap("Leave").settle(2000);
        assertEquals("[102,105]", ChatApp.find("groups", "groupId", 1).get("participants").toString());
    }

    /** The older group info screen, given Mary's group as the stand-in sends it, names Mary as its creator. */
    @Test
    public void groupInfoNamesTheMemberWhoCreatedIt() {
        AppDriver app = ChatApp.chat();
        new BuddyManager(app.activity()).getBuddyAndGroups(101, response -> {
            Bundle args = new Bundle();
            args.putString("KEY_GROUP", new Gson().toJson(((List<?>) response.getResponse()).get(0)));
            BaseFragment info = BuddyGroupInfoFragment.newInstance();
            info.setArguments(args);
            ((BaseFragment) app.topFragment()).replaceFragment(info);
        });
        app.settle(2000);
        assertTrue(app.describe(), app.shows("Group Created By Hill, Mary"));
    }

    private static AppDriver longPress(AppDriver app, String text) {
        View row = AppDriver.findText(app.activity().getWindow().getDecorView(), text, true);
        while (row.getId() != R.id.linRoot) row = (View) row.getParent();
        row.performLongClick();
        return app.settle(1000);
    }
}
