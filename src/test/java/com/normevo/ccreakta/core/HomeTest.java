/*
 * Checks two paths from the signed-in home screen. The mic opens the voice assistant, which greets
 * the member and answers a spoken question. Tapping a banner event by its title opens that event's
 * details with its Reserve action.
 */
package com.normevo.ccreakta.core;

import static org.junit.Assert.assertTrue;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.apiai.ApiAiFragment;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone.EventDetailsFragmentExtended;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The home screen's mic (the voice assistant) and its banner of club events. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeTest {

    @Test
    public void theMicOpensTheAssistantWhichAnswersWhatTheMemberAsks() {
        AppDriver app = CoreApp.signedIn().tap("imgMic");
        assertTrue(app.describe(), app.topFragment() instanceof ApiAiFragment);
        assertTrue(app.describe(), app.shows("Hello, member A101."));
        // say hands the spoken words to the assistant once micButton starts listening; the next
        // two checks expect both the member's words echoed back and the reply.
        app.tap("micButton").say("what is 12 plus 30");
        assertTrue(app.describe(), app.shows("what is 12 plus 30"));
        assertTrue(app.describe(), app.shows("12 plus 30 is 42."));
    }

    @Test
    public void aBannerEventOpensItsDetails() {
        AppDriver app = CoreApp.signedIn().tap("Wine Tasting Evening");
        assertTrue(app.describe(), app.topFragment() instanceof EventDetailsFragmentExtended);
        assertTrue(app.describe(), app.shows("Reserve"));
    }
}
