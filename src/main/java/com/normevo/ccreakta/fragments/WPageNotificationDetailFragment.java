/*
 * Shows the detail of one notification as HTML in a WebView. When the view is created it takes the
 * id of the notification held by the main activity and asks NotificationManagerNS for its detail.
 * On a valid response it marks that notification read and loads its title and HTML.
 * notificationManagerNS is created in onCreate and the views are bound in onCreateView, so both
 * exist before onViewCreated starts the request.
 */
package com.normevo.ccreakta.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.notification.Notification;
import com.normevo.ccreakta.dao.notification.NotificationManagerNS;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

public class WPageNotificationDetailFragment extends BaseFragment implements View.OnClickListener {
    View view;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewDivider)
    View viewDivider;
    @BindView(R.id.navigateBack)
    ImageView navigateBack;
    @BindView(R.id.navigateForward)
    ImageView navigateForward;
    @BindView(R.id.relWpNavigation)
    RelativeLayout relWpNavigation;

    @BindView(R.id.relBackground)
    RelativeLayout relBackground;
    /**
     * Created in onCreate from the activity; both the detail request and the read request go
     * through it.
     */
    NotificationManagerNS notificationManagerNS;
    private SideMenuItem sideMenuItem;
    /**
     * Id of the notification being shown. It is set from the main activity in onViewCreated or
     * through setReferenceId, and it can stay null, in which case no request is made.
     */
    private Integer referenceId;

    public static BaseFragment newInstance() {

        return new WPageNotificationDetailFragment();
    }

    /**
     * Shows the loader until the detail answers. On an invalid response nothing is marked read and
     * nothing is loaded, so the WebView stays empty.
     */
    private void getNotificationDetail(final int referenceId) {
        showLoader();
        notificationManagerNS.getNotificationDetails(referenceId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    // The read request starts only after a valid detail, so a failed fetch leaves
                    // the notification unread. It shows the loader again until that second answer
                    // arrives.
                    readSingleNotification(referenceId);
                    loadData((Notification) response.getResponse());
                }
            }
        });
    }

    /**
     * Applies settings, sets the title, loads the HTML and then installs the link handler. A null
     * notification does nothing, and an exception at any step is logged and skips the remaining
     * steps.
     */
    private void loadData(final Notification notification) {
        if (notification != null) {
            try {

                // Scripts and DOM storage are on, images load automatically, the app cache is off
                // and built-in zoom controls are on.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setAppCacheEnabled(false);
                webView.getSettings().setBuiltInZoomControls(true);
                // LOAD_NO_CACHE is set only on KitKat (API 19) and newer; older devices keep the
                // WebView's default cache mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                }

                if (notification != null) {
                    getCustomTopBar().setTitle(notification.getTitle());
                    // loadDataWithBaseURL takes the detail as raw HTML in UTF-8 with a null base,
                    // so relative links in it have no base address.
                    webView.loadDataWithBaseURL(null, notification.getDetail(), "text/html", "UTF-8", null);
                }

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {

                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning true tells the WebView this method handled the URL. With
                        // isOpenLinksInNewWindow set, the URL goes out as an ACTION_VIEW intent to
                        // another app; otherwise it loads in this same WebView. If either step
                        // throws, for example when no app can handle the intent, the error is
                        // logged and false lets the WebView load the URL itself.
                        try {
                            if (notification.isOpenLinksInNewWindow()) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                startActivity(i);
                            } else {
                                view.loadUrl(url);
                            }
                            return true;
                        } catch (Exception ex) {
                            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                        }
                        return false;
                    }
                });

            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }

        }
    }

    /**
     * Asks NotificationManagerNS to mark the notification read, showing the loader until it
     * answers. Nothing is done with the response beyond hiding the loader, so a failed call goes
     * unreported.
     */
    private void readSingleNotification(int notificationId) {
        showLoader();
        notificationManagerNS.readSingleNotification(notificationId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                response.isValid();
            }
        });
    }

    @Override
    protected void applyFragmentTheme() {

    }

    public Integer getReferenceId() {

        return referenceId;
    }

    public SideMenuItem getSideMenuItem() {

        return sideMenuItem;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes this class's simple name to handleBottomMenu once the activity exists.
        handleBottomMenu(WPageNotificationDetailFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {
        // Only a view with id txtShowSideMenu is handled, by opening the confirmation dialog;
        // clicks from any other id are ignored.
        switch (v.getId()) {
            case R.id.txtShowSideMenu:
                showDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView and onViewCreated, so it exists when onViewCreated
        // starts the detail request.
        notificationManagerNS = new NotificationManagerNS(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container. The @BindView fields are bound
        // right after, and onViewCreated needs them, for example relWpNavigation.
        view = inflater.inflate(R.layout.fragment_web_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the activity holds no notification, or its id is null, no request is made and the
        // page stays empty. In both cases the back and forward navigation bar is hidden.
        if (getMainActivity().getNotification() != null) {
            referenceId = getMainActivity().getNotification().getId();
            if (referenceId != null) {
                getNotificationDetail(getReferenceId());
            }
        }
        relWpNavigation.setVisibility(View.GONE);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Hides the right icon and clears the title; loadData sets the real title once the detail
        // arrives.
        customTopBar.hideRightIcon();
        customTopBar.setTitle("");
    }

    @Override
    protected void setEventListeners() {

    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setSideMenuItem(SideMenuItem sideMenuItem) {
        this.sideMenuItem = sideMenuItem;
    }

    /**
     * Shown on the activity's support fragment manager, tagged with the dialog class's simple
     * name.
     */
    public void showDialog() {
        new ConfirmationDialog().show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }
}
