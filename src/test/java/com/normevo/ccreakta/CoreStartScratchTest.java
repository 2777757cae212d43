package com.normevo.ccreakta;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

// TEMPORARY scratch of helper core-start; deleted before handing back.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CoreStartScratchTest {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1001").tap("btnConnect").settle(2000);
        app.type("edtUserName", "A101").type("edtPassword", "secret1").tap("btnSignIn").settle(3000);
        System.out.println("TREE-BEGIN");
        dump(app.activity().getWindow().getDecorView(), 0);
        System.out.println("TREE-END");
        app.tap("iconLeft");
        app.settle(1000);
        System.out.println(app.describe());
        app.shot("drawer");
        app.shot("drawer");
        app.back().settle(500);
        com.normevo.ccreakta.activities.MainActivity main = (com.normevo.ccreakta.activities.MainActivity) app.activity();
        for (com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem item : main.getSideMenuItems()) {
            if (item.getAppMenuItemId() == 116) main.handleMenuNavigation(item);
        }
        app.settle(1500);
        System.out.println(app.describe());
        app.shot("report");
        app.back().settle(800);
        System.out.println(app.describe());
        for (com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem item : main.getSideMenuItems()) {
            if (item.getAppMenuItemId() == 9) main.handleMenuNavigation(item);
        }
        app.settle(800);
        System.out.println(app.describe());
        app.tap("Yes").settle(2000);
        System.out.println(app.describe());
    }

    private void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        String id = v.getId() > 0 ? safe(v) : "";
        sb.append(v.getClass().getSimpleName()).append(' ').append(id).append(" vis=").append(v.getVisibility())
                .append(" ").append(v.getWidth()).append('x').append(v.getHeight());
        if (v instanceof TextView) sb.append(" text='").append(((TextView) v).getText()).append("' color=").append(Integer.toHexString(((TextView) v).getCurrentTextColor()));
        System.out.println(sb);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
    }

    private String safe(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
    }
}
