/*
 * Shows a web page described by a side menu item in a full-screen WebView, and closes itself with
 * a result once a password reset confirmation appears in the page. onCreate decodes the item from
 * JSON in the launching intent, stores it in sideMenuItemLocal, themes the top bar and then calls
 * loadData. loadData configures the WebView, installs the page, key and permission clients, and
 * then either POSTs the page parameters or GETs the page URL. Every later callback reads the same
 * stored item, so it must be set before loadData runs; without it nothing is loaded.
 */
package com.normevo.ccreakta.activities;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.sidemenuitem.PageHeaderKeyValue;
import com.normevo.ccreakta.dao.sidemenuitem.PageParameterKeyValue;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.fragments.WebPageFragmentExternal;
import com.normevo.ccreakta.utils.Utilities;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Instrumented
public class WebViewActivity extends DockActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Text searched for in the body of each finished page, and also the value handed back to the
     * caller when it is found.
     */
    private final String SUCCESS_MESSAGE="A password reset link has been sent to your email.";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.relBackground)
    RelativeLayout relBackground;
    @BindView(R.id.txtTitle)
    AnyTextView txtTitle;

    @BindView(R.id.imgCross)
    ImageView imgCross;

    private Bundle bundle;
    /**
     * Menu item decoded in onCreate. It stays null when the intent carried no KEY_WEB_VIEW extra,
     * and then loadData does nothing.
     */
    private SideMenuItem sideMenuItemLocal;

    private void applyTheme() {
        BaseApplication.themeManager.applyBackgroundColor(relBackground);
        BaseApplication.themeManager.applyPrimaryColor(txtTitle);
        BaseApplication.themeManager.applyPrimaryFontColor(txtTitle);
        BaseApplication.themeManager.applyTopBarStyle(txtTitle);
        BaseApplication.themeManager.applyIconsColorFilter(imgCross, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    private boolean canGoBackWard() {
        return webView.canGoBack();
    }

    private boolean canGoForward() {
        return webView.canGoForward();
    }

    private Map<String, String> getPageHeaders(ArrayList<PageHeaderKeyValue> pageHeaderKeyValue) {
        HashMap<String, String> httpMap = new HashMap<>();
        for (PageHeaderKeyValue pageHeader : pageHeaderKeyValue) {
            httpMap.put(pageHeader.getKey(), pageHeader.getValue());
        }
        return null;
    }

    /**
     * Builds an application/x-www-form-urlencoded body: each value is URL-encoded as UTF-8 and
     * each key is appended as it is, so [(a,"x y"),(b,"1")] gives "a=x+y&b=1&" before the trim.
     */
    private String getPostData(ArrayList<PageParameterKeyValue> pageParameterKeyValue) {
        StringBuilder postData = new StringBuilder();
        for (PageParameterKeyValue pageParam : pageParameterKeyValue) {
            try {
                postData.append(pageParam.getKey() + "=" + URLEncoder.encode(pageParam.getValue(), "UTF-8") + "&");
            } catch (UnsupportedEncodingException e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
        String data = postData.toString();
        // Drops the trailing '&'. loadData calls this only with a non-empty list, so the last
        // character is the separator to remove.
        data = data.substring(0, data.length() - 1);
        return data;
    }

    private SideMenuItem getSideMenuItemLocal() {
        return sideMenuItemLocal;
    }

    private boolean getUrlResolveMethod(String url) {
        return (url != null) && (url.contains(".pdf") || url.contains(".ppt") || url.contains(".doc") || url.contains(".docx") || url.contains("mailto:") || url.contains("tel:"));
    }

    private void handleBackNavigation() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void handleForwardNavigation() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    private void loadData() {
        if (getSideMenuItem() != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setAllowContentAccess(false);
            webView.getSettings().setSupportMultipleWindows(true);
            // Cache is turned off so each load fetches the page again rather than reusing stored
            // copies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Reads the whole body markup after every page load. The callback gets it as a
                    // JSON-encoded string, which still contains the message as typed because the
                    // message has no characters that JSON escapes.
                    webView.evaluateJavascript(
                            "(function(){return window.document.body.outerHTML})();",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String html) {
                                    if(html!=null){
                                        if(html.contains(SUCCESS_MESSAGE)){
                                            Intent intent = new Intent();
                                            Bundle bundle=new Bundle();
                                            bundle.putString(Constants.KEY_FORGOT_PASSWORD,SUCCESS_MESSAGE);
                                            // The message is wrapped in a Bundle stored as an
                                            // extra under KEY_FORGOT_PASSWORD, so the caller reads
                                            // a Bundle extra under that key and then the string
                                            // under the same key inside it.
                                            intent.putExtra(Constants.KEY_FORGOT_PASSWORD,bundle);
                                            // The caller receives RESULT_OK when this activity was
                                            // started for a result, and finish() closes the screen
                                            // at once.
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                }
                            });
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // When the page defines headers, other links load inside the WebView with them,
                    // while document, mailto and tel links are still sent to other apps.
                    if (!getUrlResolveMethod(url) && getSideMenuItem().getWebPage().getPageHeaderKeyValue() != null && !getSideMenuItem().getWebPage().getPageHeaderKeyValue().isEmpty()) {
                        view.loadUrl(url, getPageHeaders(getSideMenuItem().getWebPage().getPageHeaderKeyValue()));
                    } else {
                        if (url != null) {
                            if (getUrlResolveMethod(url)) {
                                resolveLink(url);
                            } else {
                                view.loadUrl(url);
                            }
                        } else {
                            view.loadUrl(url);
                        }
                    }
                    // Returning true stops the WebView from following the link by itself; each
                    // navigation is done, or handed off, by the branches above.
                    return true;
                }
            });
            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode,
                                     KeyEvent event) {

                    // Back goes to the previous page when the WebView has history; otherwise the
                    // key passes through to the activity.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        WebView keyWebView = (WebView) v;

                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (keyWebView.canGoBack()) {
                                keyWebView.goBack();
                                return true;
                            } else {
                                // call super
                                return false;
                            }
                        }
                    }
                    return false;
                }
            });
            // The item's own parameter map is added to the page's parameter list only when the
            // page already defines parameters, and this changes the stored item's list. With no
            // page parameters, the page URL is fetched with a plain GET.
            if (getSideMenuItem().getWebPage().getPageParameterKeyValue() != null && !getSideMenuItem().getWebPage().getPageParameterKeyValue().isEmpty()) {
                if ((getSideMenuItem().getParameters() != null) && !getSideMenuItem().getParameters().isEmpty()) {
                    for (HashMap.Entry<String, String> entry : getSideMenuItem().getParameters().entrySet()) {
                        PageParameterKeyValue param = new PageParameterKeyValue(entry.getKey(), entry.getValue());
                        getSideMenuItem().getWebPage().getPageParameterKeyValue().add(param);
                    }
                }
                String url;
                url = getPostData(getSideMenuItem().getWebPage().getPageParameterKeyValue());
                byte[] postData = url.getBytes(StandardCharsets.UTF_8);
                // The encoded body, e.g. "a=x+y&b=1", is sent as its UTF-8 bytes in a POST to the
                // page URL.
                webView.postUrl(getSideMenuItem().getWebPage().getUrl(), postData);
            } else {
                webView.loadUrl(getSideMenuItem().getWebPage().getUrl());
            }
            webView.setWebChromeClient(new WebChromeClient() {
                // Grant the permissions requested by the page of this menu item
                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    // The decision is posted to the UI thread. The page gets every resource it
                    // asked for, or none.
                    WebViewActivity.this.runOnUiThread(new Runnable() {
                        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void run() {
                            if (isWebPageOrigin(request.getOrigin())) {
                                request.grant(request.getResources());
                            } else {
                                request.deny();
                            }
                        }
                    });
                }
            });
        }
    }

    public static WebPageFragmentExternal newInstance() {
        return new WebPageFragmentExternal();
    }


    private boolean isWebPageOrigin(Uri origin) {
        if (origin == null || getSideMenuItem() == null || getSideMenuItem().getWebPage() == null
                || getSideMenuItem().getWebPage().getUrl() == null) {
            return false;
        }
        Uri pageUri = Uri.parse(getSideMenuItem().getWebPage().getUrl());
        return pageUri.getScheme() != null && pageUri.getScheme().equalsIgnoreCase(origin.getScheme())
                && pageUri.getHost() != null && pageUri.getHost().equalsIgnoreCase(origin.getHost())
                && pageUri.getPort() == origin.getPort();
    }

    /**
     * Logs and ignores the link if no installed app handles the URI.
     */
    private void resolveLink(String url) {
        // Hands mailto:, tel: and document links to whichever installed app handles ACTION_VIEW
        // for them, while this activity stays open.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    private void setEventListeners() {
        imgCross.setOnClickListener(this);
    }

    private void setSideMenuItemLocal(SideMenuItem sideMenuItemLocal) {
        this.sideMenuItemLocal = sideMenuItemLocal;
    }

    @Override
    public int getContentFrameId() {
        return 0;
    }

    public SideMenuItem getSideMenuItem() {
        return sideMenuItemLocal;
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onClick(View view) {
        // imgCross closes the screen through onBackPressed. The back and forward ids move through
        // WebView history only when history exists in that direction.
        switch (view.getId()) {
            case R.id.imgCross:
                onBackPressed();
                break;
            case R.id.navigateBack:
                handleBackNavigation();
                break;
            case R.id.navigateForward:
                handleForwardNavigation();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so the title bar and status
        // bar are removed ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web_page_external);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        if (getIntent().hasExtra(Constants.KEY_WEB_VIEW)) {
            bundle = getIntent().getExtras();
            String sideMenuItemDetails = bundle.getString(Constants.KEY_WEB_VIEW);
            setSideMenuItemLocal(GsonInstrumentation.fromJson(new Gson(), sideMenuItemDetails, SideMenuItem.class));
            txtTitle.setText(getSideMenuItem().getAppMenuItemName());
        }
        applyTheme();
        setEventListeners();

        // Runs last because it reads both the bound WebView and the stored menu item.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so normal handling goes on.
        return false;
    }

    public void setSideMenuItem(SideMenuItem sideMenuItemLocal) {
        this.sideMenuItemLocal = sideMenuItemLocal;
    }
}
