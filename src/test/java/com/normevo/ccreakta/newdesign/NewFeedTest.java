/*
 * Exercises the new-design feed through the UI, both as a plain member and as a staff member, and
 * calls FeedManager directly for the failure paths. Tests sign in through NewDesignApp, open the
 * feed tab, and wait with settle or clockRuns. Effects on the server are read from the fake
 * server's seed data through post(title), and request counts through NewDesignApp.requests. The
 * helpers reach private fields by reflection. pullToRefresh fires the swipe layout's listener
 * without a gesture, and findInPopups searches the filter pop-up's content view, which lies
 * outside the activity's view tree.
 */
package com.normevo.ccreakta.newdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.newdesign.front.feed.addfeed.AddFeedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The feed: reading the club's posts with their pictures, and club staff adding a post. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class NewFeedTest {

    @Test
    public void memberReadsThePostsWithTheirPictures() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("linFeed").settle(2500);
        // Three posts are checked by title once the feed has settled.
        assertTrue(app.describe(), app.shows("Clubhouse terrace reopens"));
        assertTrue(app.describe(), app.shows("Greens aerated"));
        assertTrue(app.describe(), app.shows("Your March statement is ready"));
        // The picture is requested once as soon as the feed settles, before it is shown.
        assertEquals(1, NewDesignApp.requests("/feed-images/terrace.png"));
        // The picture comes once the phone's clock has run a little.
        NewDesignApp.clockRuns(app, 1);
        android.widget.ImageView picture = (android.widget.ImageView) app.view("imgFeed");
        assertEquals(View.VISIBLE, picture.getVisibility());
        // At mdpi one dp is one pixel, so 96 is the decoded picture's own width, with no scaling.
        assertEquals(96, picture.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void staffMemberAddsAPostWithAPicture() {
        // Puts a picture named sunset.png, filled with one RGB colour, into the gallery so Add
        // Photo has something to pick.
        Gallery.add("sunset.png", 0xDD6043);
        // This account is staff, and only staff get the Add Post button.
        AppDriver app = NewDesignApp.signedIn("mary", "secret2");
        app.tap("linFeed").settle(2500);
        app.tap("Add Post");
        assertTrue(app.describe(), app.topFragment() instanceof AddFeedFragment);
        app.type("edtPostTitle", "Junior clinic").type("edtDescription", "Junior golf clinic every Saturday at 9 am.");
        // Add Photo, then the file name, picks the picture; the wait lets it load into the form.
        app.tap("Add Photo").tap("sunset.png").settle(2000);
        app.tap("btnSubmitFeed").settle(2500);

        // The post is read back from the server's seed data, which the submit has updated.
        JsonObject post = post("Junior clinic");
        assertNotNull(post);
        // The stored picture got a generated name under /feed-images/post-, so the post carries
        // the server's path, not the local file.
        assertTrue(post.toString(), post.get("filePath").getAsString().startsWith("/feed-images/post-"));
        app.tap("linFeed").settle(2500);
        // Counting texts equal to the title proves the new post shows exactly once after the feed
        // reloads.
        assertEquals(app.describe(), 1, app.texts().stream().filter("Junior clinic"::equals).count());
        // One request for the stored picture shows the feed loaded it from the server.
        assertEquals(1, NewDesignApp.requests(post.get("filePath").getAsString()));
    }

    @Test
    public void afterAPostTheFeedListsEachPostOnce() {
        AppDriver app = NewDesignApp.signedIn("mary", "secret2");
        app.tap("linFeed").settle(2500);
        app.tap("Add Post");
        app.type("edtPostTitle", "Range notice").type("edtDescription", "The range closes at noon on Friday.");
        app.tap("btnSubmitFeed").settle(2500);
        app.tap("linFeed").settle(2500);
        // The new post and an older one each show once, so reloading after a post does not add the
        // list to itself.
        assertEquals(app.describe(), 1, app.texts().stream().filter("Range notice"::equals).count());
        assertEquals(app.describe(), 1, app.texts().stream().filter("Clubhouse terrace reopens"::equals).count());
    }

    @Test
    public void onlyClubStaffGetTheAddPostButton() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("linFeed").settle(2500);
        assertFalse(app.describe(), app.shows("Add Post"));
        // Plain members get the filter menu, ic_more, but not Add Post.
        assertEquals(View.VISIBLE, app.view("ic_more").getVisibility());
    }

    @Test
    public void aPostNeedsATitleAndADescription() {
        AppDriver app = NewDesignApp.signedIn("mary", "secret2");
        app.tap("linFeed").settle(2500);
        app.tap("Add Post");
        app.type("edtPostTitle", "Junior clinic");
        // With only a title, the submit button stays disabled.
        assertFalse(app.view("btnSubmitFeed").isEnabled());
        app.type("edtDescription", "Every Saturday.");
        assertTrue(app.view("btnSubmitFeed").isEnabled());
        // Clearing the title disables the button again, so the rule is checked on every change,
        // not only once.
        app.type("edtPostTitle", "");
        assertFalse(app.view("btnSubmitFeed").isEnabled());
        // No add-feed request went out at any point, since submit could not be tapped.
        assertEquals(0, NewDesignApp.requests("add-feed"));
    }

    @Test
    public void aLikeCountsOnceAndIsKept() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("linFeed").settle(2500);
        // The label pairs the count with the verb: tapping "4 Like" gives "5 Liked".
        app.tap("4 Like");
        assertTrue(app.describe(), app.shows("5 Liked"));
        // The server's count rose from 4 to 5, so the like reached the club, not only the screen.
        assertEquals(5, post("Clubhouse terrace reopens").get("likeCount").getAsInt());
        // Pulled again from the club, the post still reads liked; a second tap takes it back.
        pullToRefresh(app);
        assertTrue(app.describe(), app.shows("5 Liked"));
        // The feed takes one tap a second, so the member taps again a moment later.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        app.tap("5 Liked");
        assertTrue(app.describe(), app.shows("4 Like"));
        // Unliking brings the server's count back to 4.
        assertEquals(4, post("Clubhouse terrace reopens").get("likeCount").getAsInt());
    }

    @Test
    public void theFilterHidesPostsOfATypeTurnedOff() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("linFeed").settle(2500);
        app.tap("ic_more");
        // The Golf label's switch sits in the same row, so it is found through the label's parent.
        TextView golf = findInPopups(app, "Golf");
        ((View) golf.getParent()).findViewById(com.normevo.ccreakta.R.id.switcFilter).performClick();
        // Done applies the filter, and the feed then reloads.
        findInPopups(app, "Done").performClick();
        app.settle(2500);
        // The greens post is hidden while the terrace post stays, so only the turned-off type is
        // dropped.
        assertFalse(app.describe(), app.shows("Greens aerated"));
        assertTrue(app.describe(), app.shows("Clubhouse terrace reopens"));
    }

    /** A delete or a fetch of a post the club no longer has still answers the caller, as a failure. */
    @Test
    public void aMissingPostAnswersDeleteAndFetchWithAFailure() {
        AppDriver app = NewDesignApp.signedIn("mary", "secret2");
        // FeedManager is built on the signed-in activity and called directly, without going
        // through the screens.
        com.normevo.ccreakta.model.newdesign.feed.FeedManager feeds = new com.normevo.ccreakta.model.newdesign.feed.FeedManager(app.activity());
        // Two slots collect the delete and fetch answers; a slot still null after settle means
        // that callback never ran.
        com.normevo.ccreakta.dao.Response[] answers = new com.normevo.ccreakta.dao.Response[2];
        // Both calls use id 9999, which the club does not have.
        feeds.deleteFeed(9999, response -> answers[0] = response);
        feeds.getFeed(9999, 1, response -> answers[1] = response);
        app.settle(1500);
        for (com.normevo.ccreakta.dao.Response answer : answers) {
            assertNotNull("no answer", answer);
            // Both answers carry the same message for the missing post.
            assertEquals("This post is no longer available.", answer.getResponseMessage());
        }
    }

    /** Offline, the post types and the feed still answer the caller, as a failure. */
    @Test
    public void offlineThePostTypesAndTheFeedAnswerWithAFailure() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        // Clearing the active network info makes the app see no connection.
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) app.activity().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        com.normevo.ccreakta.dao.Response[] answer = new com.normevo.ccreakta.dao.Response[2];
        com.normevo.ccreakta.model.newdesign.feed.FeedManager feedManager = new com.normevo.ccreakta.model.newdesign.feed.FeedManager(app.activity());
        feedManager.getFeedTypes(response -> answer[0] = response);
        feedManager.getFeeds(new com.normevo.ccreakta.model.newdesign.feed.FeedRequestCriteria(101, 0, null, new java.util.ArrayList<>()), response -> answer[1] = response);
        app.settle(1500);
        assertNotNull("no answer", answer[0]);
        // isValid false marks the answer as a failure rather than an empty success.
        assertFalse(answer[0].isValid());
        assertNotNull("no feed answer", answer[1]);
        assertFalse(answer[1].isValid());
    }

    /** The member pulls the feed down to have it again from the club. */
    private static void pullToRefresh(AppDriver app) {
        try {
            View layout = app.view("swipeToRefresh");
            // mListener is SwipeRefreshLayout's private refresh listener; calling onRefresh on it
            // does what a pull-down would, without faking touch events.
            java.lang.reflect.Field field = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an unchecked exception, so the helper needs no throws
            // clause.
            throw new IllegalStateException(e);
        }
        app.settle(2500);
    }

    /** A text of the feed's filter pop-up (a window of its own over the screen). */
    private static TextView findInPopups(AppDriver app, String text) {
        try {
            androidx.fragment.app.Fragment home = app.topFragment();
            for (androidx.fragment.app.Fragment child : home.getChildFragmentManager().getFragments()) {
                if (child instanceof com.normevo.ccreakta.newdesign.front.feed.FeedFragmentNewDesign) {
                    // popUpFeedsFilter is the fragment's private pop-up. Its content view is
                    // searched because a PopupWindow is not in the activity's view tree.
                    java.lang.reflect.Field field = child.getClass().getDeclaredField("popUpFeedsFilter");
                    field.setAccessible(true);
                    TextView found = NewDesignApp.text(((android.widget.PopupWindow) field.get(child)).getContentView(), text);
                    // The first match is returned. If no feed fragment holds the text, the loop
                    // ends and the AssertionError below names the text and the screen.
                    if (found != null) return found;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no " + text + " in the filter: " + app.describe());
    }

    private static JsonObject post(String title) {
        // Searches the seed's newdesign feeds array for an exact title match, and returns null if
        // none matches.
        for (JsonElement feed : AppDriver.server().seed().object("newdesign").getAsJsonArray("feeds")) {
            if (title.equals(feed.getAsJsonObject().get("title").getAsString())) return feed.getAsJsonObject();
        }
        return null;
    }
}
