package com.normevo.ccreakta.member;

import com.normevo.ccreakta.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ScratchMemberTest {
    @Test
    public void run() throws Exception {
        AppDriver app = Members.menu("My Profile");
        app.tap("relAddresses");
        Members.pass(app, 1000);
        System.out.println("A " + app.describe());
        app.tap("iconRightButton");
        System.out.println("POPUP " + Members.popupRoots(app).size());
        ShadowLog.stream = System.out;
        Members.tapInPopup(app, "Edit");
        System.out.println("B " + app.describe());
        app.type("edtAddress1", "14 Fairway Drive");
        app.tap("iconRightButton");
        System.out.println("C " + app.describe());
        app.tap("Ok");
        Members.pass(app, 1000);
        System.out.println("D " + app.describe());
        ShadowLog.stream = null;
        app.shot("addr-edit");
    }
}
