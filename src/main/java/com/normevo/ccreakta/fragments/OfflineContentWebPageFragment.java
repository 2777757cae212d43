/*
 * Shows a notification's details. The description HTML is written to a temporary .html file and
 * loaded into a WebView, and any attachment list is shown in a horizontal RecyclerView below it.
 * newInstance stores the details as JSON in the arguments, and onViewCreated parses them back
 * before calling loadData and then initViews, so details must be set before either runs. Links
 * clicked in the page are routed by shouldOverrideUrlLoading and onCreateWindow: document links
 * are downloaded and swapped into the PDFView, mail and phone links become intents, and other
 * links stay in the WebView or open externally.
 */
package com.normevo.ccreakta.fragments;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.gson.Gson;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.AttachmentsAdapter;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.notification.NotificationManagerNS;
import com.normevo.ccreakta.email.AttachmentCampaign;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.notifications.GeneralDetails;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.recyclerviews.CustomLayoutManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

@Instrumented
public class OfflineContentWebPageFragment extends BaseFragment implements View.OnClickListener, OnPageErrorListener {

    /**
     * Passed together with FILE_EXTENSIONS to Utilities.createTempFile in loadData, so every load
     * uses the same base name and suffix.
     */
    private final String FILE_NAME = "test";
    private final String FILE_EXTENSIONS = ".html";
    /**
     * The WebView and the PDFView share the screen, and the code shows only one of them at a time.
     */
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.txtAttachments)
    TextView txtAttachments;
    @BindView(R.id.listHorizontalLocations)
    RecyclerView listHorizontalLocations;
    @BindView(R.id.linHorizontalLocations)
    LinearLayout linHorizontalLocations;
    View view;
    NotificationManagerNS notificationManagerNS;
    private GeneralDetails details;
    private AttachmentsAdapter horizontalAdapters;
    private CustomLayoutManager recyclerLayoutManager;
    private final String FALL_BACK_URL = "browser_fallback_url";
    private final String INTENT = "intent://";
    /**
     * These are substrings matched anywhere in a URL, case-sensitively, to choose how a link is
     * handled.
     */
    private final String TYPE_PDF = "pdf";
    private final String TYPE_EMAIL = "mailto:";
    private final String TYPE_NUMBER = "tel:";
    private final String TYPE_DOCUMENT = "document";

    private boolean getUrlResolveMethod(String url) {
        return (url != null && url.contains(TYPE_PDF)) || url.contains("ppt") || url.contains("doc") || url.contains("docx") || url.contains(TYPE_EMAIL) || url.contains(TYPE_NUMBER);
    }

    /**
     * Writes the attachment's content to a file and asks Utilities.openFile to open it. Nothing
     * happens when the attachment, its file name or its content is null, or when no file is
     * created. Failures are only logged.
     */
    private void handleAttachment(final AttachmentCampaign attachment) {
        try {
            if (attachment != null && attachment.getFileName() != null && attachment.getContent() != null) {
                File file = Utilities.createFileOnSdCard(getMainActivity(), attachment.getFileName(), attachment.getContent());
                if (file != null) {
                    try {
                        Utilities.openFile(getMainActivity(), file);
                    } catch (IOException e) {
                        Utilities.log(e);
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Shows the attachment label and strip only when the additional info is an ArrayList, and
     * hides both otherwise. It runs after loadData, so details parsed from the arguments are
     * already set.
     */
    private void initViews() {
        try {
            if (getDetails() != null && getDetails().getAdditionalInfo() != null && getDetails().getAdditionalInfo() instanceof ArrayList) {
                pdfView.setVisibility(View.GONE);
                txtAttachments.setVisibility(View.VISIBLE);
                linHorizontalLocations.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                listHorizontalLocations.setLayoutManager(linearLayoutManager);
                // Converts the raw list into AttachmentCampaign objects. The adapter gets this
                // fragment as its click listener, which is how taps on a row reach onClick.
                ArrayList<AttachmentCampaign> attachmentCampaigns = (ArrayList<AttachmentCampaign>) NorthstarJSON.getJsonEncodedObjectGson(getDetails().getAdditionalInfo(), AttachmentCampaign.class);
                horizontalAdapters = new AttachmentsAdapter(attachmentCampaigns, getMainActivity(), OfflineContentWebPageFragment.this);
                listHorizontalLocations.setAdapter(horizontalAdapters);
                horizontalAdapters.notifyItemRangeInserted(0, attachmentCampaigns.size());
            } else {
                linHorizontalLocations.setVisibility(View.GONE);
                txtAttachments.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Configures the WebView, sets the top bar title, loads the description and installs the
     * link-routing clients, and does nothing for null details. An exception anywhere in this block
     * is logged, and the remaining setup steps are skipped.
     */
    private void loadData(final GeneralDetails details) {
        if (details != null) {
            try {
                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setDomStorageEnabled(true);
                webview.getSettings().setLoadsImagesAutomatically(true);
                webview.getSettings().setAppCacheEnabled(true);
                webview.getSettings().setBuiltInZoomControls(true);
                webview.getSettings().setAllowContentAccess(true);
                webview.getSettings().setAllowFileAccess(true);
                webview.getSettings().setLoadWithOverviewMode(true);
                webview.getSettings().setUseWideViewPort(true);
                if (Build.VERSION.SDK_INT >= 19) {
                    webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                }
                if (getCustomTopBar() != null) {
                    getCustomTopBar().setTitle(details.getTitle());
                }

                // A null description loads nothing and shows no dialog. "Content not found"
                // appears only when writing the temporary file fails.
                if (details.getDescription() != null) {
                    String descHtml = Utilities.getValidHtml(details.getDescription());
                    File file = Utilities.createTempFile(getMainActivity(), FILE_NAME, descHtml, FILE_EXTENSIONS);
                    if (file != null) {
                        webview.loadUrl("file://" + file.getAbsolutePath());
                    } else {
                        showInfoDialog("Content not found");
                    }
                }
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {

                    }

                    // Returning true stops the WebView from navigating on its own, so links that
                    // need no special routing are loaded explicitly with view.loadUrl. The checks
                    // run in order: a mailto: URL that also contains "pdf" goes to openUrl, not to
                    // the mail app. If an exception is thrown, false is returned and the WebView
                    // loads the URL itself.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try {
                            if (getUrlResolveMethod(url)) {
                                // documents are downloaded and shown in the PDF view, mail and phone links go to other apps
                                if (url.contains(TYPE_PDF) || url.contains(TYPE_DOCUMENT)) {
                                    openUrl(webview, url);
                                } else if (url.contains(TYPE_EMAIL)) {
                                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                                } else if (url.contains(TYPE_NUMBER)) {
                                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                                }
                            } else {
                                view.loadUrl(url);
                            }
                            return true;
                        } catch (Exception ex) {
                            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                            return false;
                        }
                    }
                });

                webview.setWebChromeClient(new WebChromeClient() {
                    // Handles requests for a new window by reading the link under the last touch.
                    // Documents go to openUrl and anything else goes to resolveLink. It always
                    // returns false, so no new WebView is created and resultMsg is never sent.
                    @Override
                    public boolean onCreateWindow(final WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                        try {
                            // getExtra may be null, for example when the touch was not on a link,
                            // and in that case nothing opens.
                            String newUrl = view.getHitTestResult().getExtra();
                            if (newUrl != null) {
                                if (newUrl.contains(TYPE_PDF) || newUrl.contains(TYPE_DOCUMENT)) {
                                    openUrl(webview, newUrl);
                                } else {
                                    resolveLink(newUrl);
                                }
                            }
                        } catch (Exception ex) {
                            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                        }
                        return false;
                    }

                    // Permission requests are answered on the UI thread. Only a file: origin,
                    // which is how the description is loaded, gets a dialog: OK grants every
                    // requested resource and Cancel denies. Any other origin is denied without
                    // asking. The dialog cannot be cancelled by dismissing it, so each request
                    // gets an answer.
                    @Override
                    public void onPermissionRequest(final PermissionRequest request) {
                        getActivity().runOnUiThread(new Runnable() {
                            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public void run() {
                                try {
                                    Uri origin = request.getOrigin();
                                    if (origin != null && "file".equalsIgnoreCase(origin.getScheme())) {
                                        new AlertDialog.Builder(getActivity())
                                                .setMessage("Allow this content to use the camera or microphone?")
                                                .setCancelable(false)
                                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        request.grant(request.getResources());
                                                    }
                                                })
                                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        request.deny();
                                                    }
                                                })
                                                .show();
                                    } else {
                                        request.deny();
                                    }
                                } catch (Exception ex) {
                                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                                }
                            }
                        });
                    }

                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                    }
                });
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    /**
     * Serialises the details to JSON under KEY_ANNOUNCEMENTS_DESC so they survive fragment
     * recreation. If this throws, a fragment without arguments is returned: onViewCreated then
     * skips loadData, and initViews hides the attachments because the details are null.
     */
    public static OfflineContentWebPageFragment newInstance(GeneralDetails details) {
        Bundle args;
        try {
            args = new Bundle();
            String json = new Gson().toJson(details);
            args.putString(Constants.KEY_ANNOUNCEMENTS_DESC, json);
            OfflineContentWebPageFragment fragment = new OfflineContentWebPageFragment();
            fragment.setArguments(args);
            return fragment;
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return new OfflineContentWebPageFragment();
    }

    /**
     * Hides the WebView, shows the PDFView and renders the file with annotations, a scroll handle
     * and spacing(5) between pages. Page failures are reported to onPageError.
     */
    private void openPdfOffline(File file) {
        try {
            webview.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            pdfView.fromFile(file)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(getMainActivity()))
                    .spacing(5)
                    .onPageError(this)
                    .load();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Downloads url with FileLoader into the "clubNow" directory and passes the loaded file to
     * openPdfOffline. A null view skips the download. onError is empty, so a failed download
     * leaves the WebView showing. Appending "" turns a null url into the string "null".
     */
    private void openUrl(WebView view, String url) {
        if (view != null) {
            try {
                FileLoader.with(getActivity())
                        .load(url + "", false)
                        .fromDirectory("clubNow", 2)
                        .asFile(new FileRequestListener<File>() {
                            @Override
                            public void onLoad(FileLoadRequest request, FileResponse<File> response) {
                                File loadedFile = response.getBody();
                                if (loadedFile != null) {
                                    openPdfOffline(loadedFile);
                                }
                            }

                            @Override
                            public void onError(FileLoadRequest request, Throwable t) {
                            }
                        });
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    /**
     * Uses the root view field, not a WebView parameter, for its context. If no app handles the
     * ACTION_VIEW intent, startActivity throws and the exception is only logged.
     */
    private void resolveLink(String newUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
            view.getContext().startActivity(intent);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    public GeneralDetails getDetails() {
        return details;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(OfflineContentWebPageFragment.class.getSimpleName());
    }

    /**
     * Receives taps from attachment rows. The tapped view's tag must hold an AttachmentCampaign,
     * or the cast throws. Clicks on other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtInfo: {
                AttachmentCampaign attachment = (AttachmentCampaign) v.getTag();
                handleAttachment(attachment);
            }
            break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationManagerNS = new NotificationManagerNS(getActivity());
    }

    /**
     * Binding here must happen before onViewCreated touches the bound views. The root is kept in
     * view for resolveLink.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pdf_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called by the PDFView for a page that fails to render, and only logs the message.
     */
    @Override
    public void onPageError(int page, Throwable error) {
        Utilities.log(OfflineContentWebPageFragment.class.getSimpleName(), error.getMessage());
    }

    /**
     * Resets the view visibility and restores details from the JSON argument before loadData and
     * initViews read them. Without the argument, only initViews runs.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(Constants.KEY_ANNOUNCEMENTS_DESC)) {
            webview.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
            String description = getArguments().getString(Constants.KEY_ANNOUNCEMENTS_DESC);
            setDetails(gson.fromJson(description, GeneralDetails.class));
            loadData(getDetails());
        }
        initViews();
    }

    /**
     * Uses the details' title only when the details and their description are non-null, and
     * "Details" otherwise. A hidden bar is shown again, and a visible bar shorter than 10 pixels
     * is expanded.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        if (customTopBar != null) {
            customTopBar.hideRightIcons();
            if (getDetails() != null && getDetails().getDescription() != null) {
                customTopBar.setTitle(getDetails().getTitle());
            } else {
                getCustomTopBar().setTitle("Details");
            }
            if (customTopBar.getVisibility() == View.GONE) {
                customTopBar.setVisibility(View.VISIBLE);
            } else {
                if (customTopBar.getHeight() < 10) {
                    expand(customTopBar);
                }
            }
        }
    }

    public void setDetails(GeneralDetails details) {
        this.details = details;
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    protected void applyFragmentTheme() {
    }
}
