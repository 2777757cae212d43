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

    static void collectLists(android.view.View v, java.util.List<android.view.View> out) {
        if (v instanceof android.widget.AdapterView) out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectLists(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    static void probe(android.view.View v) {
        if (v instanceof android.widget.AdapterView) System.out.println("PROBE " + v + " count=" + ((android.widget.AdapterView<?>) v).getCount() + " listener=" + ((android.widget.AdapterView<?>) v).getOnItemClickListener());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) probe(((android.view.ViewGroup) v).getChildAt(i));
    }

    static void find(android.view.View v, String text, java.util.List<android.view.View> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) {
            android.widget.TextView t = (android.widget.TextView) v;
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            if (text.equalsIgnoreCase(t.getText().toString().trim()) || (t.getText().length() == 0 && t.getHint() != null && text.equalsIgnoreCase(t.getHint().toString())) || text.equals(id)) out.add(v);
        } else if (v.getId() > 0 && text.equals(v.getResources().getResourceEntryName(v.getId()))) out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i), text, out);
    }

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
            else if (step.startsWith("long ")) { java.util.List<android.view.View> found = new java.util.ArrayList<>(); find(app.activity().getWindow().getDecorView(), step.substring(5).split("#")[0], found); android.view.View v = found.get(step.contains("#") ? Integer.parseInt(step.split("#")[1]) : 0); while (!v.isLongClickable()) v = (android.view.View) v.getParent(); v.performLongClick(); app.settle(500); }
            else if (step.startsWith("nth ")) { java.util.List<android.view.View> found = new java.util.ArrayList<>(); find(app.activity().getWindow().getDecorView(), step.substring(4).split("#")[0], found); android.view.View v = found.get(Integer.parseInt(step.split("#")[1])); while (!v.isClickable()) v = (android.view.View) v.getParent(); v.performClick(); app.settle(1000); }
            else if (step.equals("probe")) { android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog(); System.out.println("PROBE dialog=" + d + " showing=" + (d != null && d.isShowing())); if (d != null) probe(d.getWindow().getDecorView()); }
            else if (step.startsWith("item ")) { android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog(); java.util.List<android.view.View> lists = new java.util.ArrayList<>(); collectLists(d.getWindow().getDecorView(), lists); android.widget.AdapterView<?> l = (android.widget.AdapterView<?>) lists.get(0); int i = Integer.parseInt(step.substring(5)); System.out.println("ITEM click=" + l.performItemClick(l.getChildAt(i), i, i) + " children=" + l.getChildCount()); app.settle(800); }
            else if (step.startsWith("chain ")) { android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog(); java.util.List<android.view.View> found = new java.util.ArrayList<>(); find(d.getWindow().getDecorView(), step.substring(6), found); android.view.View v = found.get(0); while (v != null) { System.out.println("CHAIN " + v + " clickable=" + v.isClickable()); v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null; } }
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
