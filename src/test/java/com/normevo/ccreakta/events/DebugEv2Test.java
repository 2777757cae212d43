package com.normevo.ccreakta.events;

import com.normevo.ccreakta.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DebugEv2Test {
    @Test
    public void debug() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1001").tap("Connect").settle(1500);
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(1000);
        app.tap("linBackButton").tap("Upcoming Events").settle(2000);
        app.tap("Wine Tasting Evening").settle(1500); System.out.println("DBG1 " + app.describe()); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)); app.tap("Reserve").settle(1500); System.out.println("DBG2 " + app.describe() + " clock=" + android.os.SystemClock.elapsedRealtime()); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)); app.tap("iconBottomMenu").settle(1000);
        Object f = app.topFragment();
        java.lang.reflect.Field fd = f.getClass().getDeclaredField("listMyGuests"); fd.setAccessible(true);
        android.widget.ListView lv = (android.widget.ListView) fd.get(f);
        System.out.println("DBG listener=" + lv.getOnItemClickListener() + " count=" + lv.getCount() + " children=" + lv.getChildCount() + " h=" + lv.getHeight());
        for (int i = 0; i < lv.getChildCount(); i++) System.out.println("DBG child " + i + " pos=" + lv.getPositionForView(lv.getChildAt(i)));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)); boolean r = lv.performItemClick(lv.getChildAt(1), 1, 1);
        System.out.println("DBG click=" + r);
        app.settle(1000);
        System.out.println("DBG top=" + app.topFragment());
        System.out.println("DBG " + AppDriver.server().requests());
    }
}
