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
    public void run() {
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1001").tap("Connect").settle(2000);
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(2000);
        ShadowLog.stream = System.out;
        app.tap("linBackButton").tap("My Profile").settle(1500);
        ShadowLog.stream = null;
        System.out.println(app.describe());
    }
}
