/*
 * Opens the feed as john, runs the clock so the post's picture arrives, taps it, and checks the
 * ViewImageFragment's layout. The caption must end at the root's bottom, the picture must end
 * where the caption begins, and the picture must take more than half the root's height.
 */
package com.normevo.ccreakta.newdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.fragments.ViewImageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** A feed post's picture tapped: the picture full screen, the post's title as its caption below it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FullScreenPictureTest {

    @Test
    public void aPostsPictureFillsTheScreenAboveItsCaption() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("linFeed").settle(2500);
        NewDesignApp.clockRuns(app, 1);
        app.tap("imgFeed").settle(1500);
        NewDesignApp.clockRuns(app, 1);
        assertTrue(app.describe(), app.topFragment() instanceof ViewImageFragment);

        View picture = app.view("imageFull");
        TextView caption = (TextView) app.view("txtImageDescription");
        View root = app.view("linViewImageRoot");
        assertEquals("Clubhouse terrace reopens", caption.getText().toString());
        // The caption's bottom equals the root's height, so it sits flush at the bottom.
        assertEquals(root.getHeight(), caption.getBottom());
        assertEquals(caption.getTop(), picture.getBottom());
        // Integer division: with a root 600 px high, the picture must be at least 301 px.
        assertTrue(picture.getHeight() > root.getHeight() / 2);
    }
}
