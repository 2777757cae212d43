/*
 * Runs one scripted session of the app as a single Robolectric test. It launches through AppDriver
 * and reports the first screen. It then reads the file named by the steps system property and
 * sends each line to AppDriver, Device, or the activities and gallery helpers. Every executed
 * step, shot included, ends in report. report prints the step, the screen description and any club
 * server calls not yet printed, then saves a screenshot. Blank lines and lines starting with # are
 * skipped and do not count toward step numbers.
 */
package com.normevo.ccreakta;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Starts the app as a phone would (README: "Start"), then runs the steps file given as
 * -Dsteps=FILE, one step a line:
 * <pre>
 *   type ID TEXT     type TEXT into the field with id ID
 *   tap ID|TEXT      tap the view with id ID, or else the view showing TEXT
 *   back             the back key (closes a showing dialog first)
 *   wait MILLIS      let the app and the server work
 *   shot NAME        save a PNG of the window under target/screens/
 *   beacon ID [RSSI] an Eddystone beacon with instance ID (hex) comes in range (Device)
 *   nobeacon [ID]    that beacon (or every beacon) goes out of range
 *   stay SECONDS     the phone's clock runs for SECONDS: beacons advertise, timers run
 *   clock TIME       the phone's clock reads TIME ("10:00 AM") from now on (Device.clock)
 *   pick VALUE       turn the shown picker to VALUE; "tomorrow" is tomorrow's date as a picker shows it
 *   allow location   the member lets the app use the phone's location
 *   location LAT LNG a location fix from the phone's GPS
 *   home             the home key: the app goes to the background
 *   push TEXT        a push message with that text arrives (prints the notifications showing)
 *   notification     the member taps the newest notification
 *   picture NAME     a picture file NAME (.png or .jpg) is in the phone's photo gallery
 *   restart          the app's process ends and the app is opened again (what it kept stays)
 *   say TEXT         the member speaks TEXT to the speech recognizer that is listening
 *   form FIELD TEXT  on the web page shown, fill the form's field FIELD with TEXT and send it
 *   # ...            a comment
 * </pre>
 * After each step it prints the activity, the top fragment and the texts on screen, and saves a
 * PNG. Without steps it opens the app and shows the first screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    /**
     * Without the steps property, or with it empty, only the start report happens. An unknown
     * first word throws IllegalArgumentException and ends the run at that line, after the earlier
     * steps were reported.
     */
    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch();
        report(app, "start", "open the app");
        String steps = System.getProperty("steps");
        if (steps == null || steps.isEmpty()) return;
        List<String> lines = Files.readAllLines(Paths.get(steps));
        int n = 0;
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // A line splits into at most three words, so the third keeps its spaces: "type name
            // John Smith" gives name and "John Smith". Steps that take free text cut the line
            // after the command word instead.
            String[] words = line.split("\\s+", 3);
            // Numbers count only executed lines, so the third real step is named step3. That name
            // labels the screenshot unless shot gives another.
            String name = "step" + (++n);
            switch (words[0]) {
                case "type":
                    app.type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "tap":
                    app.tap(line.substring(4).trim());
                    break;
                case "back":
                    app.back();
                    break;
                case "wait":
                    app.settle(Long.parseLong(words[1]));
                    break;
                case "beacon":
                    // Without an RSSI the beacon gets -60.
                    Device.beacon(words[1], words.length > 2 ? Integer.parseInt(words[2]) : -60);
                    break;
                case "nobeacon":
                    Device.beaconGone(words.length > 1 ? words[1] : null);
                    break;
                case "stay":
                    // Seconds may be fractional. "1.5" becomes 1500 ms, and the long cast
                    // truncates any fraction of a millisecond.
                    Device.stay(app, (long) (Double.parseDouble(words[1]) * 1000));
                    break;
                case "clock":
                    Device.clock(line.substring(5).trim());
                    break;
                case "pick":
                    String value = line.substring(4).trim();
                    com.normevo.ccreakta.activities.ActivitiesApp.pick(app, value.equals("tomorrow")
                            ? com.normevo.ccreakta.activities.ActivitiesApp.day(1, "EE, MMM d") : value);
                    break;
                // Only the first word is checked, so any line starting with allow grants location.
                case "allow":
                    Device.allowLocation();
                    break;
                case "location":
                    Device.location(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                    // The app settles 1000 ms after the fix. A push gets 500 ms before the
                    // notifications are printed.
                    app.settle(1000);
                    break;
                case "push":
                    Device.push(Device.pushData(line.substring(4).trim()));
                    app.settle(500);
                    System.out.println("notifications: " + Device.describeNotifications());
                    break;
                case "home":
                    app.home();
                    break;
                case "notification":
                    Device.tap(app, Device.newestNotification());
                    break;
                case "picture":
                    com.normevo.ccreakta.newdesign.Gallery.add(words[1], 0xDD6043);
                    break;
                case "restart":
                    app.restart();
                    break;
                case "say":
                    app.say(line.substring(3).trim());
                    break;
                case "form":
                    app.submitForm(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "shot":
                    // "shot NAME" renames this step's screenshot to the rest of the line, and a
                    // bare "shot" keeps stepN. The saving itself happens in report, as for every
                    // step.
                    name = words.length > 1 ? line.substring(5).trim() : name;
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            report(app, name, line);
        }
    }

    /** How many of the club server's calls were printed already. */
    private static int callsShown;

    /**
     * Prints the step text first, then the screen description, the new server calls and the saved
     * screenshot path.
     */
    private static void report(AppDriver app, String name, String step) {
        System.out.println("== " + step);
        System.out.println(app.describe());
        java.util.List<String> calls = AppDriver.server().requests();
        // A list shorter than the last count means it was emptied, so counting starts over and all
        // current calls print.
        if (calls.size() < callsShown) callsShown = 0;
        // Only calls added since the last report print. For example, with 5 shown and 7 recorded,
        // calls 6 and 7 appear.
        if (calls.size() > callsShown) System.out.println("club server: " + calls.subList(callsShown, calls.size()));
        callsShown = calls.size();
        System.out.println("screen: " + app.shot(name));
    }
}
