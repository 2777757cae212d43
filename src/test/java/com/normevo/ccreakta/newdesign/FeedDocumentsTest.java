/*
 * Opens documents linked from the new-design home and feed, using NewDesignApp to sign in as john,
 * and checks which fragment hosts each document and what it loaded. A PDF is checked by the number
 * of server requests for its path and a visible pdfView. A web document is checked by the URL its
 * WebView last loaded. The offline announcement is checked by reading the file that this URL
 * points to. announcement() and feed() do the navigation with clock runs between taps, and onTop()
 * looks up views inside the top fragment only.
 */
package com.normevo.ccreakta.newdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.normevo.ccreakta.AppDriver;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.fragments.OfflineContentWebPageFragment;
import com.normevo.ccreakta.fragments.PdfPageFragment;
import com.normevo.ccreakta.fragments.WebPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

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
        // Exactly one request means the PDF was downloaded once.
        assertEquals(1, NewDesignApp.requests("/feed-documents/course-guide.pdf"));
        assertEquals(View.VISIBLE, onTop(app, R.id.pdfView).getVisibility());
    }

    @Test
    public void postedPdfOpensInThePdfPage() {
        // settle(2500) gives the download time before the fragment and request count are checked.
        AppDriver app = feed().tap("New spring menu").settle(2500);
        assertTrue(app.describe(), app.topFragment() instanceof PdfPageFragment);
        assertEquals(1, NewDesignApp.requests("/feed-documents/spring-menu.pdf"));
        assertEquals(View.VISIBLE, onTop(app, R.id.pdfView).getVisibility());
    }

    @Test
    public void announcedDocumentOpensInAWebPage() {
        AppDriver app = announcement("Club bylaws");
        assertTrue(app.describe(), app.topFragment() instanceof WebPageFragment);
        // The shadow WebView reports the last URL it was asked to load. Only the path's ending is
        // compared.
        String url = shadowOf((WebView) onTop(app, R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/feed-documents/bylaws.html"));
    }

    @Test
    public void feedAnnouncementOpensItsHtmlOffline() throws Exception {
        AppDriver app = feed().tap("Annual meeting").settle(2500);
        assertTrue(app.describe(), app.topFragment() instanceof OfflineContentWebPageFragment);
        // This fragment's WebView has the id webview in lower case, unlike webView in
        // WebPageFragment.
        String url = shadowOf((WebView) onTop(app, R.id.webview)).getLastLoadedUrl();
        // Paths.get needs a file URI, so this read proves the HTML was written to local storage
        // before being shown.
        String page = new String(Files.readAllBytes(Paths.get(new URI(url))), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("in the ballroom"));
    }

    /** John at the new home: the announcement opened, then its View button. */
    private static AppDriver announcement(String title) {
        // Each clock run gives delayed home content time to appear before the next tap.
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        NewDesignApp.clockRuns(app, 1);
        app.tap(title).settle(1500);
        NewDesignApp.clockRuns(app, 1);
        // The announcement's View button carries the id btnAddPost.
        return app.tap("btnAddPost").settle(2500);
    }

    private static AppDriver feed() {
        AppDriver app = NewDesignApp.signedIn("john", "secret1");
        app.tap("linFeed").settle(2500);
        NewDesignApp.clockRuns(app, 1);
        return app;
    }

    private static View onTop(AppDriver app, int id) {
        // Searching the top fragment's own view keeps a view with the same id in another fragment
        // from being found first.
        return app.topFragment().getView().findViewById(id);
    }
}
