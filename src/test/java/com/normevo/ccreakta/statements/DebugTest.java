package com.normevo.ccreakta.statements;

import com.normevo.ccreakta.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DebugTest {
    @Test
    public void debug() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppDriver app = Statements.signedIn("john", "secret1");
        app.tap("iconLeft").settle(1500).tap("Member Card").settle(2500);
        android.widget.ListView l = (android.widget.ListView) app.view("listMemberCards");
        System.out.println("DBG LIST h=" + l.getHeight() + " w=" + l.getWidth() + " vis=" + l.getVisibility() + " count=" + (l.getAdapter() == null ? -1 : l.getAdapter().getCount()) + " children=" + l.getChildCount());
        android.view.View p = (android.view.View) l.getParent();
        System.out.println("DBG PARENT h=" + p.getHeight() + " frame h=" + app.view("content_frame").getHeight());
        android.view.ViewGroup lc = (android.view.ViewGroup) app.view("linCards");
        for (int i = 0; i < lc.getChildCount(); i++) { android.view.View c = lc.getChildAt(i); System.out.println("DBG CHILD " + c.getClass().getSimpleName() + " top=" + c.getTop() + " h=" + c.getHeight() + " lp=" + c.getLayoutParams().height + " mh=" + c.getMeasuredHeight()); }
        android.view.ViewGroup rl = (android.view.ViewGroup) lc.getChildAt(0);
        for (int i = 0; i < rl.getChildCount(); i++) { android.view.View c = rl.getChildAt(i); System.out.println("DBG RL " + c.getClass().getSimpleName() + " h=" + c.getHeight() + " lp=" + c.getLayoutParams().height + " isLayoutRequested=" + c.isLayoutRequested()); }
        System.out.println("DBG list layoutRequested=" + l.isLayoutRequested() + " root requested=" + app.activity().getWindow().getDecorView().isLayoutRequested());
    }
}
