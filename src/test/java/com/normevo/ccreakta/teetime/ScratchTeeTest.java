package com.normevo.ccreakta.teetime;

import com.normevo.ccreakta.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

/** Scratch: drives the tee sheet and prints the app's log (removed when done). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ScratchTeeTest {

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.type("edtClubId", "1001").tap("btnConnect");
        app.type("edtUserName", "john").type("edtPassword", "secret1").tap("btnSignIn").settle(1500);
        app.tap("linBackButton").tap("Tee Times").settle(1500);
        app.tap("Tomorrow").settle(1500);
        ShadowLog.clear();
        for (String step : System.getProperty("scratch", "").split(";")) {
            if (step.isEmpty()) continue;
            try {
            if (step.startsWith("type ")) { String[] w = step.split(" ", 3); app.type(w[1], w.length > 2 ? w[2] : ""); }
            else if (step.equals("back")) app.back();
            else if (step.equals("clock")) org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
            else app.tap(step);
            } catch (AssertionError e) { System.out.println("== FAILED " + step + ": " + e.getMessage()); break; }
            app.settle(1500);
            System.out.println("== " + step + "\n" + app.describe());
            app.shot("scratch");
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= 3 && !String.valueOf(item.msg).startsWith("Invalid ID"))
            {
                System.out.println("LOG " + item.tag + ": " + item.msg + (item.throwable != null ? " " + item.throwable : ""));
                if (item.throwable != null) for (StackTraceElement e : item.throwable.getStackTrace()) if (e.getClassName().contains("normevo")) System.out.println("LOG    at " + e);
            }
        }
        System.out.println("REQUESTS " + AppDriver.server().requests());
    }
}
