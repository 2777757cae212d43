/*
 * Starts Xvfb on a free display and forks a java process with DISPLAY pointing at it, running
 * Run.main. Run puts ConsoleApplet in a frame, runs a script in the Console, and prints prefixed
 * lines. The parent waits for the child, reads its log and checks the exit code, where the Console
 * class was loaded from, and the script's result. Xvfb is stopped in finally whatever the outcome.
 */
package com.normevo.ccreakta.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import groovy.ui.Console;
import groovy.ui.ConsoleApplet;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.Test;

/**
 * The Groovy console applet of this build, started on a virtual X display (Xvfb): it builds its
 * Console, runs the script typed into the input area and shows the result in the output area.
 * The applet needs a display, so it runs in a java process of its own with DISPLAY set.
 */
public class ConsoleAppletXvfbTest {

    /**
     * What Groovy's runtime opens up by reflection (its class caches of the JDK, Swing and AWT
     * classes the console touches), and no more: found by leaving out all others.
     */
    private static final List<String> OPENS = Arrays.asList(
            "java.base/java.io", "java.base/java.lang", "java.base/java.lang.reflect", "java.base/java.security",
            "java.base/java.util", "java.base/java.util.random", "java.base/java.util.regex",
            "java.base/jdk.internal.loader", "java.desktop/java.applet", "java.desktop/java.awt",
            "java.desktop/java.awt.dnd", "java.desktop/java.awt.event", "java.desktop/java.awt.image",
            "java.desktop/javax.swing", "java.desktop/javax.swing.border", "java.desktop/javax.swing.text",
            "java.desktop/javax.swing.text.html", "java.desktop/sun.awt", "java.desktop/sun.awt.X11",
            "java.desktop/sun.font", "java.desktop/sun.java2d", "java.logging/java.util.logging",
            "java.prefs/java.util.prefs");

    @Test
    public void appletRunsAScriptAndShowsTheResult() throws Exception {
        // Displays 90 to 139 are tried in turn; xvfb stays null until one both starts and owns its
        // socket.
        Process xvfb = null;
        int display = 0;
        for (int n = 90; n < 140 && xvfb == null; n++) {
            // A lock file means another X server holds that display, so it is not tried.
            if (new File("/tmp/.X" + n + "-lock").exists()) continue;
            Process started = new ProcessBuilder("Xvfb", ":" + n, "-screen", "0", "1024x768x24", "-nolisten", "tcp")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            File socket = new File("/tmp/.X11-unix/X" + n);
            // This waits up to 10 seconds (100 × 100 ms) for the display socket, and stops early
            // if the server exits.
            for (int i = 0; i < 100 && started.isAlive() && !socket.exists(); i++) Thread.sleep(100);
            Thread.sleep(300); // one that lost the display to another server ends at once
            if (started.isAlive() && socket.exists()) {
                xvfb = started;
                display = n;
            } else {
                started.destroy();
            }
        }
        // The assertion fails when every display in the range was taken or failed.
        assertTrue("Xvfb did not start", xvfb != null);
        try {
            List<String> command = new ArrayList<>();
            // The child uses the same JDK as the test.
            command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
            // Each entry becomes --add-opens module/package=ALL-UNNAMED, since code on the class
            // path sits in the unnamed module.
            for (String open : OPENS) {
                command.add("--add-opens");
                command.add(open + "=ALL-UNNAMED");
            }
            // The same class path gives the child the same Groovy classes that
            // GroovyLibs.classesFolder() points at.
            command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), Run.class.getName()));
            ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
            builder.environment().put("DISPLAY", ":" + display);
            // Output goes to a file rather than a pipe, so the child never blocks on a full pipe
            // that no one is reading.
            File log = File.createTempFile("console-applet", ".log");
            builder.redirectOutput(log);
            Process applet = builder.start();
            // If the child has not ended within 90 s it is killed, and the ended assertion fails
            // before exitValue is asked of it.
            boolean ended = applet.waitFor(90, TimeUnit.SECONDS);
            if (!ended) applet.destroyForcibly();
            // The log is read before the assertions so that each failure message carries the
            // child's output.
            String output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            log.delete();
            assertTrue(output, ended);
            assertEquals(output, 0, applet.exitValue());
            assertTrue(output, output.contains("console: groovy.ui.Console from applet at " + GroovyLibs.classesFolder()));
            // The script's value is 'hi' + ' ' + (6 * 7), so "hi 42".
            assertTrue(output, output.contains("output: Result: hi 42"));
        } finally {
            // Xvfb is destroyed only after the child has ended or been killed, and the wait is
            // bounded to 10 s.
            xvfb.destroy();
            xvfb.waitFor(10, TimeUnit.SECONDS);
        }
    }

    /** Runs in the forked java process: the applet in a frame, a script typed and run. */
    public static class Run {
        public static void main(String[] args) throws Exception {
            // System.out is captured before the console starts, so the lines go to the process's
            // own output even if the stream is replaced later.
            PrintStream out = System.out;
            ConsoleApplet applet = new ConsoleApplet();
            // init and start run on the event thread, and invokeAndWait returns only after the
            // frame is visible, so getConsole below sees the built Console.
            SwingUtilities.invokeAndWait(() -> {
                JFrame frame = new JFrame("console applet");
                frame.getContentPane().add(applet);
                applet.init();
                applet.start();
                frame.setSize(800, 600);
                frame.setVisible(true);
            });
            Console console = applet.getConsole();
            out.println("console: " + console.getClass().getName() + " from applet at "
                    + ConsoleApplet.class.getProtectionDomain().getCodeSource().getLocation());
            // The script writes a temporary file, reads it back and deletes it, so its result also
            // exercises file access from inside the console.
            SwingUtilities.invokeAndWait(() -> {
                console.getInputArea().setText("def f = File.createTempFile('applet', '.txt')\n"
                        + "f.text = 'hi'\ndef r = f.text + ' ' + (6 * 7)\nf.delete()\nr");
                console.runScript(new java.util.EventObject(applet));
            });
            String text = "";
            // The loop polls every 100 ms for up to 20 s until "Result:" appears, reading the
            // output document on the event thread.
            for (int i = 0; i < 200 && !text.contains("Result:"); i++) {
                Thread.sleep(100);
                // A one-element array carries the text out of the lambda, which cannot assign to a
                // local variable.
                String[] shown = new String[1];
                SwingUtilities.invokeAndWait(() -> {
                    Document document = console.getOutputArea().getDocument();
                    try {
                        shown[0] = document.getText(0, document.getLength());
                    } catch (BadLocationException e) {
                        throw new IllegalStateException(e);
                    }
                });
                text = shown[0];
            }
            for (String line : text.split("\n")) {
                // Only non-blank lines are printed, each trimmed and prefixed with "output: ",
                // which is the form the parent searches for.
                if (!line.trim().isEmpty()) out.println("output: " + line.trim());
            }
            out.flush();
            // halt ends the process at once, without waiting for Swing's threads or running
            // shutdown hooks; the exit code is 0 only when a result was shown.
            Runtime.getRuntime().halt(text.contains("Result:") ? 0 : 1);
        }
    }
}
