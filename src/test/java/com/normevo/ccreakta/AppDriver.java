/*
 * Drives the app end to end under Robolectric. launch and restart clear process-wide singletons
 * and open the manifest's launcher intent. After each user action (tap, type, say, submitForm,
 * back, home), settle runs the main looper, watches the club server's request count and OkHttp
 * threads, and moves activities on and off a stack of controllers until things stay quiet. Lookups
 * search pop-ups, then the latest showing dialog, then the activity window.
 */
package com.normevo.ccreakta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.google.gson.Gson;

import clubserver.ClubServer;

/**
 * Drives the app as a phone would under Robolectric: starts the club server stand-in on
 * 127.0.0.1, points the app's central-server setting at it, launches the manifest's launcher
 * activity, follows the activities the app starts and finishes, and does what a user does.
 */
public class AppDriver {
    /**
     * Static, so it outlives one driver. Each startServer stops the previous server before
     * starting the next.
     */
    private static ClubServer server;
    /**
     * The top of the deque is the screen on show. A newly opened activity is pushed; a finished
     * one is popped and the one below resumes.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Notes added to describe's output, such as intents with no component, which cannot be opened
     * here.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Counts the shots so file names carry rising numbers.
     */
    private int shots;

    /** Starts a fresh stand-in server with its seed data and points the app at it. */
    public static ClubServer startServer() {
        if (server != null) server.stop();
        server = new ClubServer();
        try {
            server.start(0);
        } catch (java.io.IOException e) {
            // The checked I/O failure is rethrown unchecked, so callers need not declare it.
            throw new IllegalStateException(e);
        }
        server.useAsCentralServer();
        return server;
    }

    /**
     * Null until startServer has run once.
     */
    public static ClubServer server() {
        return server;
    }

    /**
     * The process-wide singletons a new process would start without; Robolectric keeps the app's
     * classes loaded from one test to the next, so a launch clears them as a process start would.
     */
    private static final String[][] PROCESS_STATE = {
            {"com.normevo.ccreakta.dao.Configuration", "instance"},
            {"com.normevo.ccreakta.dao.api.retrofit.WebServiceFactory", "instance"},
            {"com.normevo.ccreakta.dao.sqlitedb.DBHelper", "instance"},
            {"com.normevo.ccreakta.dao.sqlitedb.AppDatabase", "INSTANCE"},
            {"com.normevo.ccreakta.theme.ThemeManager", "instance"},
            {"com.normevo.ccreakta.BaseApplication", "theme"},
            {"com.normevo.ccreakta.BaseApplication", "themeManager"},
            {"com.normevo.ccreakta.BaseApplication", "dockActivity"},
            {"com.normevo.websockets.WebSocketListener", "instance"},
            {"com.normevo.ccreakta.dao.activities.extend.ActivityReservationViewSearchCriteria", "instance"},
            // the new design's retrofit (valet parking) keeps the services root it was built with
            {"com.normevo.ccreakta.newdesign.retrofit.RetrofitBaseInstance", "retrofit"},
    };

    /**
     * Each entry names a class and a static field, which is set to null by reflection. A renamed
     * class or field throws IllegalStateException, so the list must follow the app's code.
     */
    private static void clearProcessState() {
        for (String[] entry : PROCESS_STATE) {
            try {
                java.lang.reflect.Field field = Class.forName(entry[0]).getDeclaredField(entry[1]);
                field.setAccessible(true);
                // The null target works because the fields are static; a static final field cannot
                // be set this way.
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Opens the app from its launcher entry, as the home screen would. Robolectric made the
     * application before this test began, while the last test's singletons were still set, so the
     * application's start runs again on a cleared process, as at a process start.
     */
    public AppDriver launch() {
        // Order matters: singletons are cleared and the Device reset before onCreate runs, so the
        // application builds its state afresh.
        clearProcessState();
        Device.reset();
        RuntimeEnvironment.getApplication().onCreate();
        startServer();
        return openLauncher();
    }

    /**
     * The app's process ends (its screens go) and the app is opened again from its launcher entry;
     * what it kept on the phone (database, preferences) stays, and the club server runs on.
     */
    public AppDriver restart() {
        // A dialog still showing is closed so it does not outlive the ended process.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // A screen already stopped by home is not paused again. After that, every controller is
        // destroyed, top first, and the queue of started intents is drained, so followActivities
        // reopens nothing from the ended process.
        if (!stack.isEmpty() && !inBackground) stack.peek().pause().stop();
        while (!stack.isEmpty()) stack.pop().destroy();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        inBackground = false;
        clearProcessState();
        // Only in-memory singletons are cleared; the database and preference files stay, so the
        // app starts on what it stored.
        RuntimeEnvironment.getApplication().onCreate();
        return openLauncher();
    }

    private AppDriver openLauncher() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Resolves the MAIN/LAUNCHER activity from the manifest, so the test starts where the app
        // itself starts.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        if (launcher == null) throw new IllegalStateException("the manifest names no launcher activity");
        open(launcher);
        // The longer wait lets the first screen load its data before the test acts.
        settle(1500);
        return this;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            // An intent with no component would throw NullPointerException here, which is why
            // followActivities only logs such intents.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The current screen is paused and stopped before the next is built, as on a phone,
            // unless home has already done so.
            if (!stack.isEmpty() && !inBackground) stack.peek().pause().stop();
            inBackground = false;
            // setup takes the activity through create, start, post-create, resume and visible, so
            // it is in the foreground when pushed.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.push(controller);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity activity() {
        // Throws NullPointerException before any launch, because peek on the empty stack gives
        // null.
        return stack.peek().get();
    }

    /** Runs the main looper and lets background network calls land, for about millis. */
    public AppDriver settle(long millis) {
        // The wait ends at millis, or sooner once 800 ms pass with nothing happening. settle(1500)
        // with nothing pending ends after about 800 ms, while settle(300) ends at 300 ms. While an
        // HTTP call runs, the limit moves 20 s past the end.
        long end = System.currentTimeMillis() + millis;
        long quietSince = System.currentTimeMillis();
        // A change in the server's request count between rounds counts as activity. This catches
        // calls that begin and end within one 25 ms sleep.
        int served = server == null ? 0 : server.requests().size();
        while (true) {
            boolean calling = callsInFlight();
            // a call still on its way holds the wait open, up to 20 s past the given time
            if (System.currentTimeMillis() >= (calling ? end + 20000 : end)) break;
            // Checked before idle runs, so main-thread work already queued marks this round busy.
            boolean busy = calling || !shadowOf(Looper.getMainLooper()).isIdle();
            int nowServed = server == null ? 0 : server.requests().size();
            busy |= nowServed != served;
            served = nowServed;
            shadowOf(Looper.getMainLooper()).idle();
            // The looper runs first so activity starts it posts are seen; then activity changes
            // and Device.pump each get a turn, and either can mark the round busy.
            busy |= followActivities();
            busy |= Device.pump();
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 800) break;
            try {
                // The short sleep gives background threads time to finish network calls and post
                // their results.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the caller can see it, and the wait ends
                // early.
                Thread.currentThread().interrupt();
                break;
            }
        }
        return this;
    }

    /** Whether an OkHttp call (not a web socket's reading loop) is running on its thread. */
    public static boolean callsInFlight() {
        // Scans every live thread. OkHttp call threads carry this name prefix; a web socket's
        // reader shares the prefix but sits in loopReader while waiting for frames, so it does not
        // count as a call.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (!thread.getKey().getName().startsWith("OkHttp http")) continue;
            boolean socket = false;
            for (StackTraceElement frame : thread.getValue()) {
                socket |= frame.getMethodName().equals("loopReader");
            }
            // One such thread outside loopReader is enough to report a call in flight.
            if (!socket) return true;
        }
        return false;
    }

    /**
     * Returns whether any activity was opened or closed, which settle counts as activity.
     */
    private boolean followActivities() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult started;
            // The top screen's for-result starts are drained on each pass, and each code of 0 or
            // more is stored against its intent object. The maps use identity, so the code is
            // matched only if both queues give the same Intent object.
            while ((started = shadowOf(activity()).getNextStartedActivityForResult()) != null) {
                if (started.requestCode >= 0) forResult.put(started.intent, started.requestCode);
            }
            // An intent with no component, such as an implicit one, cannot be built into an
            // activity here, so it is only noted.
            if (next.getComponent() == null) {
                log.add("(outside intent " + next + ")");
                continue;
            }
            // Removed so the code goes to exactly one opened activity.
            Integer requestCode = forResult.remove(next);
            open(next);
            // Stored against the new activity so its result goes back to the screen below when it
            // finishes.
            if (requestCode != null) requestCodes.put(activity(), requestCode);
            changed = true;
        }
        // The bottom screen is never popped, so activity() always has a screen, even when the root
        // is finishing.
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
            // The finished screen is paused, stopped and destroyed, and the one below is
            // restarted, as Android does on return.
            Activity done = stack.pop().pause().stop().destroy().get();
            ActivityController<? extends Activity> back = stack.peek().restart();
            // as on a phone, a screen started for a result hands the result it set to its starter
            Integer requestCode = requestCodes.remove(done);
            if (requestCode != null) {
                // Delivers the request code, result code and data the finished screen set, before
                // the starter resumes.
                shadowOf(back.get()).callOnActivityResult(requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            back.resume();
            changed = true;
        }
        return changed;
    }

    /** The request codes of the activities started for a result: by started intent, then by activity. */
    private final Map<Intent, Integer> forResult = new java.util.IdentityHashMap<>();
    private final Map<Activity, Integer> requestCodes = new java.util.IdentityHashMap<>();

    /** The view with that id name (R.id.NAME), in the activity or a showing dialog; a shown one first. */
    public View view(String idName) {
        // Resources.getIdentifier reads a name of digits as the id number itself: "2" is a text.
        int id = idName.matches("\\d+") ? 0 : RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        // Two passes. The first takes a view that is shown in any root, newest root first; the
        // second takes any view with the id, even a hidden one, so a hidden duplicate never wins
        // over a shown one. An id of 0, from an unknown or digit-only name, matches nothing and
        // leads to the error.
        for (View root : roots()) {
            View v = id == 0 ? null : shown(root, id);
            if (v != null) return v;
        }
        for (View root : roots()) {
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null) return v;
        }
        // tap catches this error and then tries the string as visible text.
        throw new AssertionError("no view with id " + idName + " on screen; texts: " + texts());
    }

    private List<View> roots() {
        // The order sets lookup priority: pop-ups newest first, then the latest dialog, then the
        // activity window last. shot relies on the activity window being last.
        List<View> roots = new ArrayList<>(popups());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest dialog, so isShowing leaves it out.
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity().getWindow().getDecorView());
        return roots;
    }

    /** The showing pop-up windows (drop-down pickers) over the activity, newest first. */
    private static List<View> popups() {
        List<View> out = new ArrayList<>();
        try {
            // Reads the platform's private list of window root views by reflection and keeps the
            // visible, attached ones whose class name marks a pop-up.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
            field.setAccessible(true);
            // The list is copied first, so windows added or removed during the loop do not disturb
            // it.
            for (Object o : new ArrayList<>((List<?>) field.get(global))) {
                View v = (View) o;
                if (v.getClass().getName().contains("PopupDecorView") && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) {
                    // Inserting at 0 reverses the list's order.
                    out.add(0, v);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // no pop-ups to be had
        }
        return out;
    }

    /**
     * Fails unless the id names an EditText that is shown. Focus is requested as a user's touch
     * would give it, and then the whole text is replaced, not appended to.
     */
    public AppDriver type(String idName, String text) {
        View v = view(idName);
        if (!(v instanceof EditText)) throw new AssertionError(idName + " is no text field");
        if (!v.isShown()) throw new AssertionError("the field " + idName + " is not shown; texts: " + texts());
        v.requestFocus();
        ((EditText) v).setText(text);
        return settle(300);
    }

    /** Taps a view given by id name, or else the visible text shown on it. */
    public AppDriver tap(String idOrText) {
        // The id name is tried first. Only when no view has that id is the string matched against
        // visible text, so a text equal to an id name reaches the id's view.
        View target;
        try {
            target = view(idOrText);
        } catch (AssertionError notAnId) {
            target = findText(idOrText);
        }
        click(target);
        return settle(1500);
    }

    private void click(View v) {
        // as on a phone, a view that is not shown (gone, invisible, or in a hidden parent) takes no tap
        if (!v.isShown()) {
            System.out.println("(the tapped view is not shown: nothing happens)");
            return;
        }
        // Climbs from the tapped view toward the root. If an AdapterView is met before any
        // clickable view, that row gets an item click. A clickable view on the way stops the
        // climb, so a button inside a list row gets its own click.
        View item = v;
        while (item.getParent() instanceof View) {
            View parent = (View) item.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(item);
                list.performItemClick(item, position, list.getItemIdAtPosition(position));
                return;
            }
            if (item.isClickable()) break;
            item = parent;
        }
        // Otherwise the tap goes to the view or to its nearest clickable ancestor. If none is
        // clickable, the topmost ancestor reached gets performClick.
        View clickable = v;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        // as on a phone, a disabled view takes the tap and does nothing
        if (clickable.isEnabled()) clickable.performClick();
    }

    /**
     * Searches each root's view tree first. Only then are the lists scrolled row by row, so a row
     * that is off screen can still be reached.
     */
    private View findText(String text) {
        for (View root : roots()) {
            View found = findText(root, text);
            if (found != null) return found;
        }
        // As a user would, scroll the lists on screen to a row that reads the text.
        for (View root : roots()) {
            for (View list : lists(root, new ArrayList<>())) {
                // A RecyclerView without an adapter counts as having 0 rows.
                int count = list instanceof AdapterView ? ((AdapterView<?>) list).getCount()
                        : ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
                for (int i = 0; i < count; i++) {
                    // Moving to row i and idling the looper lets the list lay out and bind that
                    // row. Only that list is then searched.
                    if (list instanceof AdapterView) ((AdapterView<?>) list).setSelection(i);
                    else ((RecyclerView) list).scrollToPosition(i);
                    shadowOf(Looper.getMainLooper()).idle();
                    View found = findText(list, text);
                    if (found != null) return found;
                }
            }
        }
        // Reached when no root and no list row has the text.
        throw new AssertionError("nothing on screen reads '" + text + "'; texts: " + texts());
    }

    /**
     * Collects AdapterViews and RecyclerViews in tree order, nested lists included, and skips
     * hidden subtrees.
     */
    private List<View> lists(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof AdapterView || v instanceof RecyclerView) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) lists(g.getChildAt(i), out);
        }
        return out;
    }

    /**
     * Taps match text regardless of case.
     */
    private static View findText(View v, String text) {
        return findText(v, text, true);
    }

    /** The first shown text view under v that reads text (trimmed), in any case or exactly. */
    public static View findText(View v, String text, boolean ignoreCase) {
        // INVISIBLE and GONE subtrees are skipped; the visibility of v's ancestors is not checked.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            // The shown text is trimmed but the wanted text is not: " Save " matches "save" when
            // case is ignored, but "save " matches nothing.
            String shown = String.valueOf(((TextView) v).getText()).trim();
            if (ignoreCase ? text.equalsIgnoreCase(shown) : text.equals(shown)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text, ignoreCase);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view under v with that id (a hidden view and what it holds are passed over). */
    public static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shown(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The member speaks: the phone's speech recognizer that is listening hears text. */
    public AppDriver say(String text) {
        // Only the most recently created recognizer is used. A destroyed one means nothing is
        // listening, and the call fails with the visible texts.
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        if (recognizer == null || shadowOf(recognizer).isDestroyed()) {
            throw new AssertionError("nothing is listening; texts: " + texts());
        }
        Bundle heard = new Bundle();
        // The results hold a single candidate, the given text, under the standard results key.
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(text)));
        shadowOf(recognizer).triggerOnResults(heard);
        return settle(1500);
    }

    /**
     * As the phone's web engine would for the web view on screen: reads the page it shows from the
     * club server, fills the page form's field and sends the form; the page sent back goes to the
     * web view's client (the page finished, and its body to the script that reads it).
     */
    public AppDriver submitForm(String field, String value) {
        // Takes the first WebView found, searching the roots in lookup order.
        WebView web = null;
        for (View root : roots()) {
            web = web != null ? web : first(root, WebView.class);
        }
        if (web == null) throw new AssertionError("no web page on screen; texts: " + texts());
        ShadowWebView page = shadowOf(web);
        // The page is read from the server by URL, because Robolectric's web view renders nothing.
        String html = fetch(page.getLastLoadedUrl());
        // Only the first form's action is used. The field check is a plain text search for
        // name="field" anywhere on the page.
        Matcher form = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(html);
        if (!form.find() || !html.contains("name=\"" + field + "\"")) {
            throw new AssertionError("the page has no form with the field " + field + ": " + html);
        }
        // The action is resolved against the page's URL, so action "done" on a page at /a/b gives
        // /a/done. The value is URL-encoded and sent as a query, so "a b" becomes "a+b", whatever
        // method the form names.
        String url = URI.create(page.getLastLoadedUrl()).resolve(form.group(1)) + "?" + field + "="
                + URLEncoder.encode(value, StandardCharsets.UTF_8);
        // If the client takes the URL, the web view keeps its previous URL, and that page is the
        // one fetched below.
        if (!page.getWebViewClient().shouldOverrideUrlLoading(web, url)) web.loadUrl(url);
        String loaded = page.getLastLoadedUrl();
        String answer = fetch(loaded);
        // The client is told the page finished. Then the last evaluateJavascript callback receives
        // the body as a JSON string, which is the form evaluateJavascript hands back.
        page.getWebViewClient().onPageFinished(web, loaded);
        ValueCallback<String> script = page.getLastEvaluatedJavascriptCallback();
        if (script != null) script.onReceiveValue(new Gson().toJson(answer));
        return settle(1500);
    }

    /**
     * Any I/O failure becomes an AssertionError naming the URL.
     */
    private static String fetch(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError("the web page " + url + " did not load: " + e);
        }
    }

    /**
     * Depth-first and v itself first; unlike shown and findText, it does not skip hidden views.
     */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = first(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The home key: the app goes to the background, its screen paused and stopped (Device). */
    public AppDriver home() {
        // Only the top screen is paused and stopped, and a second home does nothing more. The flag
        // keeps open and restart from pausing it again.
        if (!inBackground) stack.peek().pause().stop();
        inBackground = true;
        return settle(500);
    }

    /**
     * True from home until the next open or restart.
     */
    private boolean inBackground;

    public AppDriver back() {
        // A showing dialog is closed, as a back press closes it. Otherwise the activity handles
        // the press, and if it finishes, followActivities pops it during settle.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        else activity().onBackPressed();
        return settle(1000);
    }

    /** The texts a user sees: the showing dialog's first, then the activity's, then the latest toast. */
    public List<String> texts() {
        // Each root adds its visible texts in tree order.
        List<String> out = new ArrayList<>();
        for (View root : roots()) collect(root, out);
        String toast = ShadowToast.getTextOfLatestToast();
        // Added last with a "toast:" prefix so it can be told apart from on-screen texts.
        if (toast != null) out.add("toast: " + toast);
        return out;
    }

    private void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // An empty field reports its hint instead, as a user would see it. Blank entries are
            // dropped.
            if (t == null || t.length() == 0) t = ((TextView) v).getHint();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /**
     * A case-sensitive substring match: shows("Pay") is true when "Payment due" is on screen.
     */
    public boolean shows(String text) {
        for (String t : texts()) if (t.contains(text)) return true;
        return false;
    }

    /** The top fragment of the activity's content, or null. */
    public Fragment topFragment() {
        // Walks from the last-added fragment down and returns the first visible one. Fragments
        // that are hidden or have no attached view are passed over.
        if (!(activity() instanceof FragmentActivity)) return null;
        List<Fragment> fragments = ((FragmentActivity) activity()).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) return fragments.get(i);
        }
        return null;
    }

    /**
     * A multi-line summary: the activity class, then the top fragment when there is one, the
     * texts, and the notes when there are any.
     */
    public String describe() {
        Fragment top = topFragment();
        return "activity: " + activity().getClass().getSimpleName()
                + (top == null ? "" : "\nfragment: " + top.getClass().getSimpleName())
                + "\ntexts: " + texts()
                + (log.isEmpty() ? "" : "\nnotes: " + log);
    }

    /** Saves a PNG of the window (and a showing dialog) under target/screens/. */
    public File shot(String name) {
        // The screens.dir system property can name another folder. mkdirs does nothing when the
        // folder already exists.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        // The third shot named "Log in" becomes "03-Log_in.png": the running count in two digits,
        // then the name with every character other than letters, digits, _ and - turned to _.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name.replaceAll("[^A-Za-z0-9_-]", "_")));
        List<View> roots = roots();
        // Robolectric runs view animations on its clock, but no frame draws the window: draw at the
        // clock's time, so that a finished fade-in shows its end and not its first frame (alpha 0).
        for (View root : roots) {
            Object attachInfo = org.robolectric.util.ReflectionHelpers.getField(root, "mAttachInfo");
            if (attachInfo != null) org.robolectric.util.ReflectionHelpers.setField(attachInfo, "mDrawingTime", android.os.SystemClock.uptimeMillis());
        }
        // The activity window is last in roots and sets the image size. The size is at least 1 by
        // 1, so a window not yet laid out still gives a bitmap.
        View main = roots.get(roots.size() - 1);
        int w = Math.max(1, main.getWidth()), h = Math.max(1, main.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        main.draw(canvas);
        // The first root, the newest pop-up or else the dialog, is drawn centred over a
        // translucent black scrim. A 1080-wide window and a 900-wide dialog give an x offset of
        // 90.
        if (roots.size() > 1) {
            View dialog = roots.get(0);
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate(Math.max(0, (w - dialog.getWidth()) / 2f), Math.max(0, (h - dialog.getHeight()) / 2f));
            dialog.draw(canvas);
            canvas.restore();
        }
        // PNG is lossless, so the quality value has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
