/*
 * Shows one announcement feed item and sends the user on to the content it links to. newInstance
 * puts the Feed into the fragment arguments as JSON. onCreateView inflates and binds the layout,
 * then onViewCreated parses the JSON back into the shared feed field, fills the views through
 * handleAnnouncement and attaches the click listeners. An image click opens ViewImageFragment, and
 * the action button goes through manageAnnouncement to navigateAnnouncement, which picks a
 * destination fragment by announcement type. SSO parameters held by the hosting DockActivity are
 * added to the image URL and to the pages that some types open.
 */
package com.normevo.ccreakta.newdesign.front.home;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.sidemenuitem.PageParameterKeyValue;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.dao.sidemenuitem.WebPage;
import com.normevo.ccreakta.fragments.HomeFragment;
import com.normevo.ccreakta.fragments.OfflineContentWebPageFragment;
import com.normevo.ccreakta.fragments.PdfPageFragment;
import com.normevo.ccreakta.fragments.ViewImageFragment;
import com.normevo.ccreakta.fragments.WebPageFragment;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.events.EventFragment;
import com.normevo.ccreakta.model.HomeInfo;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.newdesign.feed.Feed;
import com.normevo.ccreakta.model.notifications.GeneralDetails;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.client.utils.URIBuilder;

@Instrumented
public class AnnouncementDetailsFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView and kept on the fragment instance.
     */
    View view;

    @BindView(R.id.linTopBar)
    LinearLayout linTopBar;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.linTitleView)
    LinearLayout linTitleView;
    @BindView(R.id.txtTop)
    AnyTextView txtTop;
    @BindView(R.id.txtBottom)
    AnyTextView txtBottom;
    @BindView(R.id.txtDescription1)
    AnyTextView txtDescription1;
    @BindView(R.id.txtDescription2)
    AnyTextView txtDescription2;
    @BindView(R.id.txtDescription3)
    TextView txtDescription3;
    @BindView(R.id.imgFeed)
    ImageView imgFeed;
    @BindView(R.id.txtLike)
    TextView txtLike;
    @BindView(R.id.txtShare)
    TextView txtShare;
    @BindView(R.id.btnAddPost)
    Button btnAddPost;
    /**
     * Every announcement type gets this label on the action button; only the button's visibility
     * changes with the type.
     */
    private final String LBL_VIEW = "View";

    /**
     * Restored from the arguments in onViewCreated. It stays null when the argument key is absent,
     * and then both click handlers return without doing anything.
     */
    Feed feed;
    /**
     * Pixel bound passed to displayImage and used for the Picasso resize, so the network image is
     * scaled to 600 by 600.
     */
    private final int MAX_SIZE = 600;

    /**
     * A null feed throws on the first line. The exception is caught and logged, the layout keeps
     * its defaults, and onViewCreated still goes on to set the listeners.
     */
    private void handleAnnouncement(Feed _feed) {
        try {
            txtTop.setText(_feed.getTitle());
            // The post time is measured against the current date-time from the settings
            // configuration, not against the device clock.
            txtBottom.setText(Utilities.convertToPostTime(prefHelper.getSettingsConfiguration().getCurrentDateTime(), _feed.getModifiedDateStr()));
            if (Utilities.notNullOrEmpty(_feed.getShortDesc())) {
                txtDescription1.setText(_feed.getShortDesc());
            }
            // Hidden by default, keeping its space; only type 4 with non-empty content makes it
            // visible.
            txtDescription2.setVisibility(View.INVISIBLE);
            btnAddPost.setText(LBL_VIEW);
            // Uses the raw path without SSO parameters; the Picasso request below targets the same
            // view with the parameterised path.
            Utilities.displayImage(getActivity(), _feed.getFilePath(), imgFeed, R.drawable.ic_image_place_holder, MAX_SIZE, true, false);

            // Any host other than DockActivity throws ClassCastException here, which the catch
            // below logs.
            HomeInfo info = ((DockActivity) getActivity()).info;
            String filePath = _feed.getFilePath();
            // Parameters are appended only when the path exists and the activity holds a non-empty
            // SSO map. For example, a path with no query plus one entry k mapped to v ends with
            // ?k=v, and each further entry adds another key=value pair.
            if (filePath != null && info != null && info.getSsoParameters() != null && info.getSsoParameters().size() > 0) {
                // A malformed path makes URIBuilder throw, and the catch then skips all later
                // setup, including the type-specific text and the button state.
                URIBuilder builder = new URIBuilder(_feed.getFilePath());
                for (Map.Entry<String, String> entry : info.getSsoParameters().entrySet()) {
                    builder.addParameter(entry.getKey(), entry.getValue());
                }
                filePath = builder.toString();
            }

            // Any path containing the substring http, https included, is loaded from the network.
            // A null or relative path hides the image instead.
            if (filePath != null && filePath.contains("http")) {
                imgFeed.setVisibility(View.VISIBLE);
                // The resize bounds the decoded image, and the placeholder stays in the view until
                // loading finishes.
                RequestCreator creator = Utilities.picasso(getActivity()).load(filePath);
                creator.resize(MAX_SIZE, MAX_SIZE);
                creator.placeholder(R.drawable.ic_image_place_holder);
                creator.into(imgFeed);
            } else {
                imgFeed.setVisibility(View.GONE);
            }

            // Sets the text and the action button's visibility for each type. Every case except 1
            // and the default reapplies the short description already set above.
            switch (_feed.getAnnouncementType()) {
                case 2:
                    if (Utilities.notNullOrEmpty(_feed.getShortDesc())) {
                        txtDescription1.setText(_feed.getShortDesc());
                    }
                    // Types 2, 3 and 5 show the button; navigateAnnouncement builds a web or PDF
                    // page for each of them.
                    btnAddPost.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (Utilities.notNullOrEmpty(_feed.getShortDesc())) {
                        txtDescription1.setText(_feed.getShortDesc());
                    }
                    btnAddPost.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    if (Utilities.notNullOrEmpty(_feed.getShortDesc())) {
                        txtDescription1.setText(_feed.getShortDesc());
                    }
                    btnAddPost.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // button is left as it is
                    break;
                case 4:
                    if (Utilities.notNullOrEmpty(_feed.getShortDesc())) {
                        txtDescription1.setText(_feed.getShortDesc());
                    }
                    if (Utilities.notNullOrEmpty(_feed.getContent())) {
                        txtDescription2.setVisibility(View.VISIBLE);
                        // Removes each img tag before rendering the HTML. The lazy pattern ends
                        // each match at the first closing bracket, so a paragraph holding a, an
                        // image tag and b renders as just ab.
                        txtDescription2.setText(Html.fromHtml(_feed.getContent().replaceAll("<img.+?>", "")));
                    }
                    // The content is shown inline for this type, so the button is taken out of the
                    // layout entirely.
                    btnAddPost.setVisibility(View.GONE);
                    break;
                default:
                    // Unlisted types hide the button but keep its space, so they offer no click
                    // route to navigation.
                    btnAddPost.setVisibility(View.INVISIBLE);
            }


        } catch (Exception e) {
            Utilities.log(e);
        }
    }


    /**
     * The feed travels as JSON under KEY_ANNOUNCEMENTS_DESC, and onViewCreated reads it back with
     * the same key.
     */
    public static BaseFragment newInstance(Feed _content) {
        AnnouncementDetailsFragment fragment = new AnnouncementDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.KEY_ANNOUNCEMENTS_DESC, GsonInstrumentation.toJson(new Gson(), _content));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void applyFragmentTheme() {
        try {
            // If any theme call fails, the failure is logged and the styles after it are not
            // applied.
            themeManager.applyBackgroundCustomColor(linRoot, "#ffffff");
            themeManager.applyH2TextStyle(txtTop);
            themeManager.applyH2TextStyle(txtDescription1);
            themeManager.applyBoldStyle(txtTop);
            themeManager.applyBoldStyle(txtDescription1);
            themeManager.applyCustomFontColor(txtTop, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(txtDescription1, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(txtDescription2, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(txtLike, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(txtShare, Constants.TEE_SHEET_TOP_BAR_COLOR);
            // ARGB colour with alpha 0x60 over black, which dims the post-time text.
            themeManager.applyCustomFontColor(txtBottom, "#60000000");
            btnAddPost.setBackground(Utilities.getDrawableForViews(getContext(), R.drawable.shape_cornered_blue_filled_2));
            themeManager.applyBackgroundFontColor(btnAddPost);
            themeManager.applyCustomFontColor(btnAddPost, Constants.TEE_SHEET_TOP_BAR_COLOR);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Entry point for the action button click; it delegates unchanged to navigateAnnouncement.
     */
    protected void manageAnnouncement() {
        navigateAnnouncement();
    }

    /**
     * Does nothing for a null feed, for a feed type other than 5, or for an announcement type
     * other than 2 to 5, since the switch has no default. Exceptions are logged by message only.
     */
    public void navigateAnnouncement() {
        try {
            if (feed == null) {
                return;
            }

            // only announcement feeds can be opened
            if (feed.getFeedType() != 5) {
                return;
            }


            switch (feed.getAnnouncementType()) {
                // Builds a menu item whose URL is the feed content and opens it in PdfPageFragment
                // with the activity's SSO parameters. Navigation happens only when the activity's
                // info and SSO map are non-null; an empty map still navigates, with an empty list.
                case 2:

                    SideMenuItem sideMenuItem = new SideMenuItem();
                    WebPage webPage = new WebPage();
                    sideMenuItem.setAppMenuItemName(feed.getTitle());
                    webPage.setUrl(feed.getContent());
                    if (((DockActivity) getMainActivity()).info != null && ((DockActivity) getMainActivity()).info.getSsoParameters() != null) {
                        ArrayList<PageParameterKeyValue> ssoList = new ArrayList<PageParameterKeyValue>();
                        for (Map.Entry<String, String> entry : ((DockActivity) getMainActivity()).info.getSsoParameters().entrySet()) {
                            Utilities.logSystem("Key: " + entry.getKey());
                            PageParameterKeyValue parameterKeyValue = new PageParameterKeyValue();
                            parameterKeyValue.setKey(entry.getKey());
                            parameterKeyValue.setValue(entry.getValue());
                            ssoList.add(parameterKeyValue);
                        }
                        webPage.setPageParameterKeyValue(ssoList);
                        sideMenuItem.setWebPage(webPage);

                        Bundle data = new Bundle();
                        // The target fragment receives the whole menu item as JSON under
                        // KEY_WEB_VIEW.
                        data.putString(HomeFragment.KEY_WEB_VIEW, gson.toJson(sideMenuItem));
                        BaseFragment fragment1 = PdfPageFragment.newInstance();
                        fragment1.setArguments(data);
                        replaceFragment(fragment1);
                    }

                    return;
                case 4:
                    // Title and content are passed directly in a GeneralDetails, so no URL or SSO
                    // parameters are built for this type.
                    replaceFragment(OfflineContentWebPageFragment.newInstance(new GeneralDetails(feed.getTitle(), feed.getContent())));

                    return;
                case 5:

                    // Reassigns the variables declared under case 2, because a switch body is a
                    // single scope. The build is the same SSO-gated one as type 2, but it opens
                    // WebPageFragment.
                    sideMenuItem = new SideMenuItem();
                    webPage = new WebPage();
                    sideMenuItem.setAppMenuItemName(feed.getTitle());
                    webPage.setUrl(feed.getContent());

                    if (((DockActivity) getMainActivity()).info != null && ((DockActivity) getMainActivity()).info.getSsoParameters() != null) {
                        ArrayList<PageParameterKeyValue> ssoList = new ArrayList<PageParameterKeyValue>();
                        for (Map.Entry<String, String> entry : ((DockActivity) getMainActivity()).info.getSsoParameters().entrySet()) {
                            Utilities.logSystem("Key: " + entry.getKey());
                            PageParameterKeyValue parameterKeyValue = new PageParameterKeyValue();
                            parameterKeyValue.setKey(entry.getKey());
                            parameterKeyValue.setValue(entry.getValue());
                            ssoList.add(parameterKeyValue);
                        }
                        webPage.setPageParameterKeyValue(ssoList);
                        sideMenuItem.setWebPage(webPage);

                        Bundle data = new Bundle();
                        data.putString(HomeFragment.KEY_WEB_VIEW, gson.toJson(sideMenuItem));
                        BaseFragment fragment1 = WebPageFragment.newInstance();
                        fragment1.setArguments(data);
                        replaceFragment(fragment1);
                    }


                    return;
                case 3:

                    // opened without SSO parameters
                    sideMenuItem = new SideMenuItem();
                    // Builds the same menu item without parameters, so this type navigates even
                    // when the activity has no SSO map.
                    webPage = new WebPage();
                    sideMenuItem.setAppMenuItemName(feed.getTitle());
                    webPage.setUrl(feed.getContent());
                    sideMenuItem.setWebPage(webPage);

                    Bundle data = new Bundle();
                    data.putString(HomeFragment.KEY_WEB_VIEW, gson.toJson(sideMenuItem));
                    BaseFragment fragment1 = WebPageFragment.newInstance();
                    fragment1.setArguments(data);
                    replaceFragment(fragment1);

                    return;
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle _savedInstanceState) {
        super.onActivityCreated(_savedInstanceState);
        // The bottom menu is keyed by EventFragment's simple name, not this fragment's.
        handleBottomMenu(EventFragment.class.getSimpleName());

    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = _inflater.inflate(R.layout.list_item_annoucement, _container, false);
        // Binding must happen here, before onViewCreated writes to the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View _view, Bundle _savedInstanceState) {
        super.onViewCreated(_view, _savedInstanceState);
        try {
            // A fragment without arguments throws here, and the catch below then skips both view
            // setup and listeners.
            String details = getArguments().getString(Constants.KEY_ANNOUNCEMENTS_DESC);
            if (details != null) {
                feed = gson.fromJson(details, Feed.class);
            }
            // Runs even when feed is still null; handleAnnouncement catches its own failure, so
            // the listeners are still attached.
            handleAnnouncement(feed);
            setEventListeners();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar _customTopBar) {
        super.setCustomTopBar(_customTopBar);
        try {
            // Hides the right icons and shows a fixed title whatever the feed holds.
            _customTopBar.hideRightIcons();
            _customTopBar.setTitle("Announcement");
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    protected void setEventListeners() {
        // Both listeners read the feed field at click time, not at registration.
        imgFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _v) {
                showImage();
            }
        });

        btnAddPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _v) {
                manageAnnouncement();
            }


        });
    }

    /**
     * A path containing http is used as is; otherwise the application root is prefixed, so a
     * relative uploads/a.jpg becomes the root followed by uploads/a.jpg. Unlike
     * handleAnnouncement, no SSO parameters are added, and the title doubles as the description.
     */
    public void showImage() {
        try {
            if (feed != null) {
                ImageInfo imageInfo = new ImageInfo();
                if (Utilities.notNullOrEmpty(feed.getFilePath()) && feed.getFilePath().contains("http")) {
                    imageInfo.setImageUrl(feed.getFilePath());
                } else {
                    imageInfo.setImageUrl(Utilities.getApplicationRoot() + feed.getFilePath());
                }

                imageInfo.setTitle(feed.getTitle());
                imageInfo.setImageDescription(feed.getTitle());
                Bundle data = new Bundle();
                data.putString(Constants.KEY_IMAGE_INFO, gson.toJson(imageInfo));
                data.putBoolean(Constants.KEY_IMAGE_INFO_GENERAL_PH, true);
                ViewImageFragment fragment = new ViewImageFragment();
                fragment.setArguments(data);
                replaceFragment(fragment);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


}
