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
        Object f = app.topFragment();
        for (String n : new String[]{"adapter", "events", "properties", "listUpComingEvents"}) {
            Field fd = f.getClass().getDeclaredField(n); fd.setAccessible(true);
            Object v = fd.get(f);
            System.out.println("DBG " + n + " = " + v);
            if (v instanceof RecyclerView) {
                RecyclerView r = (RecyclerView) v;
                System.out.println("DBG rv vis=" + r.getVisibility() + " h=" + r.getHeight() + " adapter=" + r.getAdapter() + " count=" + (r.getAdapter()==null?-1:r.getAdapter().getItemCount()) + " children=" + r.getChildCount());
            }
        }
        System.out.println("DBG " + AppDriver.server().requests());
    }
}
