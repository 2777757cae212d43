/*
 * Loads the web page of one side menu item into a WebView, the item read from the fragment
 * arguments as JSON in onCreate. loadPage configures the WebView and a client that drives the
 * progress bar and the history arrows; when the page defines parameters it POSTs them, merged with
 * the item's own parameters, as a form body, otherwise it GETs the URL with the page's headers.
 * Every followed link passes through openLink, which hands mail and phone links to other apps,
 * opens .pdf paths in PdfPageFragment and reloads other links itself when headers must go with
 * them. getLayoutId lets a subclass swap the layout.
 */
package com.normevo.ccreakta.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.sidemenuitem.PageHeaderKeyValue;
import com.normevo.ccreakta.dao.sidemenuitem.PageParameterKeyValue;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows a side menu item's web page (the item comes as JSON under KEY_WEB_VIEW): a form POST of the
 * page's parameters when it has any, else a GET with the page's headers. Back and forward arrows
 * move through the page history; mail and phone links go to other apps and documents (.pdf) open in
 * the PDF screen.
 */
public class WebPageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Scheme prefixes and the document suffix tested by openLink; the suffix is compared with the
     * lower-cased URL path.
     */
    private static final String TYPE_EMAIL = "mailto:";
    private static final String TYPE_NUMBER = "tel:";
    private static final String TYPE_PDF = ".pdf";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.navigateBack)
    ImageView navigateBack;
    @BindView(R.id.navigateForward)
    ImageView navigateForward;
    @BindView(R.id.relWpNavigation)
    RelativeLayout relWpNavigation;
    @BindView(R.id.viewDivider)
    View viewDivider;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Item whose page is shown; while it is null, loadPage shows an error dialog and the title
     * stays empty.
     */
    private SideMenuItem item;

    public static BaseFragment newInstance() {
        return new WebPageFragment();
    }

    /**
     * Read by onCreateView; a subclass may return another layout that carries the same view ids.
     */
    protected int getLayoutId() {
        return R.layout.fragment_web_page;
    }

    public SideMenuItem getItem() {
        return item;
    }

    public void setItem(SideMenuItem item) {
        this.item = item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the arguments carry KEY_WEB_VIEW; otherwise the item stays whatever setItem
        // gave it.
        if (getArguments() != null && getArguments().containsKey(Constants.KEY_WEB_VIEW)) {
            setItem(gson.fromJson(getArguments().getString(Constants.KEY_WEB_VIEW), SideMenuItem.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        loadPage();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Halts any load still in progress before the view goes away.
            webView.stopLoading();
        }
        super.onDestroyView();
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyIconsColorFilter(navigateBack, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyIconsColorFilter(navigateForward, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyDividerColor(viewDivider);
    }

    @Override
    protected void setEventListeners() {
        navigateBack.setOnClickListener(this);
        navigateForward.setOnClickListener(this);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        if (customTopBar == null) {
            return;
        }
        customTopBar.hideRightIcon();
        // Without an item the title is left empty.
        customTopBar.setTitle(getItem() != null ? getItem().getAppMenuItemName() : "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigateBack:
                // Each arrow moves only when the WebView has history in that direction.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case R.id.navigateForward:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
        }
    }

    private void loadPage() {
        // A page needs an item, a web page and a URL; missing any of them shows the dialog and
        // loads nothing.
        if (getItem() == null || getItem().getWebPage() == null || getItem().getWebPage().getUrl() == null) {
            showInfoDialog("Page not found");
            return;
        }
        try {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            // Caching follows the page's flag: LOAD_DEFAULT may use the cache, LOAD_NO_CACHE
            // always goes to the network.
            settings.setCacheMode(getItem().getWebPage().isEnableCaching() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Progress shows from the start of each page load until onPageFinished hides
                    // it; the arrows are refreshed there because the history has just changed.
                    showProgress(true);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    showProgress(false);
                    updateNavigation();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true keeps the WebView from loading the URL itself.
                    return openLink(view, url);
                }
            });
            ArrayList<PageParameterKeyValue> parameters = getItem().getWebPage().getPageParameterKeyValue();
            if (parameters != null && !parameters.isEmpty()) {
                // A copy, so appending the item's parameters leaves the page's own list unchanged;
                // page parameters come first, then the item's in map iteration order.
                ArrayList<PageParameterKeyValue> all = new ArrayList<>(parameters);
                if (getItem().getParameters() != null) {
                    for (Map.Entry<String, String> entry : getItem().getParameters().entrySet()) {
                        all.add(new PageParameterKeyValue(entry.getKey(), entry.getValue()));
                    }
                }
                // The form body is sent as UTF-8 bytes; this POST carries no page headers.
                webView.postUrl(getItem().getWebPage().getUrl(), getPostData(all).getBytes(StandardCharsets.UTF_8));
            } else {
                webView.loadUrl(getItem().getWebPage().getUrl(), getPageHeaders());
            }
            // Run right after the load starts, so the arrows show the history as it stands before
            // the new page arrives.
            updateNavigation();
        } catch (Exception e) {
            // Any failure while configuring or loading is logged and leaves the page blank.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Mail and phone links go to other apps, documents to the PDF screen; true when the link was
     * handled here, false to let the page load it.
     */
    private boolean openLink(WebView view, String url) {
        // A null URL is left to the WebView.
        if (url == null) {
            return false;
        }
        try {
            if (url.startsWith(TYPE_EMAIL)) {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                return true;
            }
            if (url.startsWith(TYPE_NUMBER)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                return true;
            }
            // Only the path is tested, so a query after the file name still matches: a path of
            // /files/Guide.PDF with the query ?v=2 lower-cases to /files/guide.pdf and opens in
            // the PDF screen.
            if (Uri.parse(url).getPath() != null && Uri.parse(url).getPath().toLowerCase().endsWith(TYPE_PDF)) {
                Bundle args = new Bundle();
                args.putBoolean(Constants.KEY_IS_DOCUMENT, true);
                args.putString("receiver_file_path", url);
                // The item's name travels along under KEY_TYPE.
                args.putString("KEY_TYPE", getItem().getAppMenuItemName());
                BaseFragment fragment = PdfPageFragment.newInstance();
                fragment.setArguments(args);
                replaceFragment(fragment);
                return true;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            // A failure, such as no app to take the mail or dial intent, is logged and the link
            // still counts as handled, so the WebView does not try to open it.
            return true;
        }
        Map<String, String> headers = getPageHeaders();
        // With headers defined, every followed link is reloaded here with them, because a plain
        // WebView navigation would not carry them; without headers the WebView loads the link
        // normally.
        if (!headers.isEmpty()) {
            view.loadUrl(url, headers);
            return true;
        }
        return false;
    }

    private Map<String, String> getPageHeaders() {
        // Needs a non-null item and web page; loadPage checks both before anything here can run.
        HashMap<String, String> headers = new HashMap<>();
        ArrayList<PageHeaderKeyValue> pageHeaders = getItem().getWebPage().getPageHeaderKeyValue();
        if (pageHeaders != null) {
            for (PageHeaderKeyValue header : pageHeaders) {
                // Entries with a null key or value are skipped; a repeated key keeps its last
                // value.
                if (header.getKey() != null && header.getValue() != null) {
                    headers.put(header.getKey(), header.getValue());
                }
            }
        }
        return headers;
    }

    /**
     * "k1=v1&k2=v2" with the values URL-encoded as UTF-8.
     */
    private String getPostData(ArrayList<PageParameterKeyValue> parameters) {
        StringBuilder postData = new StringBuilder();
        for (PageParameterKeyValue parameter : parameters) {
            try {
                if (postData.length() > 0) {
                    postData.append("&");
                }
                // Keys go in as they are, values are encoded and a null value becomes empty; for
                // example (a, "x y") and (b, null) give a=x+y&b=.
                postData.append(parameter.getKey()).append("=").append(URLEncoder.encode(parameter.getValue() == null ? "" : parameter.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
        return postData.toString();
    }

    private void showProgress(boolean show) {
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The arrows are dimmed when there is no page to go to.
     */
    private void updateNavigation() {
        if (webView == null) {
            return;
        }
        // Alpha 1 when that history step exists, 0.4 when it does not.
        navigateBack.setAlpha(webView.canGoBack() ? 1f : 0.4f);
        navigateForward.setAlpha(webView.canGoForward() ? 1f : 0.4f);
    }
}
