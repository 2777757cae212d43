package com.normevo.ccreakta.newdesign;

import com.normevo.ccreakta.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class NewDesignScratchTest {
    static void dump(android.view.View v, String ind) {
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void addPost() {
        com.normevo.ccreakta.newdesign.retrofit.RetrofitBaseInstance.clearWebServiceInstance();
        Gallery.add("sunset.png", 0xDD6043);
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1002").tap("btnConnect").settle(1500);
        app.type("edtUserName", "mary").type("edtPassword", "secret2").tap("btnSignIn").settle(3000);
        app.tap("linFeed").settle(2000);
        System.out.println("P1 " + app.describe());
        app.tap("Add Post").settle(2000);
        System.out.println("P2 " + app.describe());
        app.type("edtPostTitle", "Junior clinic").type("edtDescription", "Junior golf clinic every Saturday at 9 am on the range.");
        app.tap("Add Photo").settle(1000);
        System.out.println("P3 " + app.describe());
        app.tap("sunset.png").settle(3000);
        System.out.println("P4 " + app.describe());
        app.tap("btnSubmitFeed").settle(3000);
        System.out.println("P5 " + app.describe());
        app.back().settle(2000);
        System.out.println("P6 " + app.describe());
        System.out.println("REQ " + AppDriver.server().requests());
        dump(app.activity().getWindow().getDecorView(), "");
    }

    @Test
    public void scratch() {
        com.normevo.ccreakta.newdesign.retrofit.RetrofitBaseInstance.clearWebServiceInstance();
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1002").tap("btnConnect");
        System.out.println("AFTER CONNECT " + app.describe()); System.out.println("REQ1 " + AppDriver.server().requests());
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn");
        app.settle(3000);
        System.out.println("AFTER SIGNIN " + app.describe());
        app.shot("nd-home");
        System.out.println("TEXTS1 " + app.texts());
        app.tap("txtValue1");
        System.out.println("WEATHER " + app.texts());
        app.tap("linFeed"); app.settle(2000);
        System.out.println("FEED " + app.describe());
        app.tap("linMenu"); app.settle(2000);
        System.out.println("MENU " + app.describe());
        dump(app.activity().getWindow().getDecorView(), "");
        System.out.println("REQ " + AppDriver.server().requests());
    }
}
