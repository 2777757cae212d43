/*
 * Checks where each kind of feed and announcement document lands: the PDF page, a web page, the
 * offline HTML page, or another app through a content URI. announcement and feed sign the same
 * member in and open either the new home's announcement or the feed tab. They run the clock with
 * NewDesignApp.clockRuns so that loads made on a delay finish. onTop looks views up inside the top
 * fragment only. Download counts come from NewDesignApp.requests, and loaded URLs come from
 * Robolectric's WebView shadow.
 */
package com.normevo.ccreakta.newdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.fragments.OfflineContentWebPageFragment;
import com.normevo.ccreakta.fragments.PdfPageFragment;
import com.normevo.ccreakta.fragments.WebPageFragment;
import com.normevo.ccreakta.model.newdesign.feed.Feed;
import com.normevo.ccreakta.newdesign.front.feed.FeedFragmentNewDesign;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The documents that the club's posts and announcements link to: an announced PDF (opened with
 * the member's SSO parameters) and a post's PDF open in the PDF page, which downloads them from
 * the club and hands them to the PDF renderer; an announced document opens in a web page; an
 * announcement's own HTML opens offline from the feed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FeedDocumentsTest {

    @Test
    public void announcedPdfOpensInThePdfPage() {
        AppDriver app = announcement("Course guide");
        assertTrue(app.describe(), app.topFragment() instanceof PdfPageFragment);
        // Exactly one request for the file means the PDF was downloaded from the club once, not
        // fetched twice.
        assertEquals(1, NewDesignApp.requests("/feed-documents/course-guide.pdf"));
        // The PDF view must be visible inside the top fragment's own view, after the download.
        assertEquals(View.VISIBLE, onTop(app, R.id.pdfView).getVisibility());
    }

    @Test
    public void postedPdfOpensInThePdfPage() {
        AppDriver app = feed().tap("New spring menu").settle(2500);
        assertTrue(app.describe(), app.topFragment() instanceof PdfPageFragment);
        assertEquals(1, NewDesignApp.requests("/feed-documents/spring-menu.pdf"));
        assertEquals(View.VISIBLE, onTop(app, R.id.pdfView).getVisibility());
    }

    @Test
    public void announcedDocumentOpensInAWebPage() {
        AppDriver app = announcement("Club bylaws");
        assertTrue(app.describe(), app.topFragment() instanceof WebPageFragment);
        // getLastLoadedUrl is the shadow's record of the last loadUrl call. Only the URL's ending
        // is checked, so any server root passes.
        String url = shadowOf((WebView) onTop(app, R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/feed-documents/bylaws.html"));
    }

    @Test
    public void feedAnnouncementOpensItsHtmlOffline() throws Exception {
        AppDriver app = feed().tap("Annual meeting").settle(2500);
        assertTrue(app.describe(), app.topFragment() instanceof OfflineContentWebPageFragment);
        // The offline page uses R.id.webview in lower case, a different id from the web page's
        // webView.
        String url = shadowOf((WebView) onTop(app, R.id.webview)).getLastLoadedUrl();
        // The loaded URL is a file URI. Reading it from disk proves the HTML was written locally,
        // and the text check ties it to this announcement.
        String page = new String(Files.readAllBytes(Paths.get(new URI(url))), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("in the ballroom"));
    }

    @Test
    public void postedDocumentGoesToAnotherAppThroughTheFileProvider() throws Exception {
        // A post built from JSON that holds only a file path is enough for navigateToDocument.
        Feed post = new Gson().fromJson("{\"filePath\": \"/feed-documents/bylaws.html\"}", Feed.class);
        // navigateToDocument is called on each FeedFragmentNewDesign among the home's child
        // fragments.
        for (Fragment child : feed().topFragment().getChildFragmentManager().getFragments()) {
            if (child instanceof FeedFragmentNewDesign) ((FeedFragmentNewDesign) child).navigateToDocument(post);
        }
        Intent view = null;
        // Polls up to 200 times, 25 ms apart (about five seconds), idling the main looper each
        // time, until an activity has been started.
        for (int i = 0; i < 200 && view == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The started intent must be a VIEW of a content URI, the form the file provider hands to
        // another app.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        // The document is read back through the content resolver, so the provider itself serves
        // the bytes; try-with-resources closes the stream.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("Article 4: Guests"));
        }
    }

    /** John at the new home: the announcement opened, then its View button. */
    private static AppDriver announcement(String title) {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        // The clock is run before and after opening the announcement, so the screens that load on
        // a delay are in place.
        NewDesignApp.clockRuns(app, 1);
        app.tap(title).settle(1500);
        NewDesignApp.clockRuns(app, 1);
        // btnAddPost acts as the announcement's View button on this screen.
        return app.tap("btnAddPost").settle(2500);
    }

    private static AppDriver feed() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        // linFeed is the feed tab of the new home.
        app.tap("linFeed").settle(2500);
        NewDesignApp.clockRuns(app, 1);
        return app;
    }

    private static View onTop(AppDriver app, int id) {
        // Looks only inside the top fragment's view, so the same id in other fragments is not
        // picked up.
        return app.topFragment().getView().findViewById(id);
    }
}
