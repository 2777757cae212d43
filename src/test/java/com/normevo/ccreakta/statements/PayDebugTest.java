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
public class PayDebugTest {
    @Test
    public void pay() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1001").tap("Connect");
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(2000);
        app.tap("Statements").settle(2000).tap("txtPayTab").settle(2000);
        app.type("txtSecurityCode", "123").tap("Make Payment").tap("Ok").settle(2000);
        System.out.println("BEFORE APPROVE " + app.describe());
        app.tap("Approve").settle(3000);
        System.out.println("AFTER APPROVE " + app.describe());
        System.out.println("REQUESTS " + AppDriver.server().requests());
    }
}
