/*
 * Drives the home feed screen: a list of posts loaded page by page, a search field, a post-type
 * filter popup and a banner carousel of events that advances on a timer. The fragment is the view
 * side of a presenter pair: taps, search text, pull-to-refresh and reaching the bottom of the
 * scroll area are forwarded to a FeedsPOpsImpl, which receives this fragment as its view and calls
 * back through the FeedVOps overrides to add feeds, toggle the empty and refresh views, fill the
 * banners and open other screens. The feeds list is handed to FeedsAdapter's constructor, and each
 * change made to it here is followed by an adapter notify. Views are bound in onCreateView and the
 * presenter is created in onViewCreated, before any listener can fire. The banner timer is
 * cancelled in onStop and onDestroy.
 */
package com.normevo.ccreakta.newdesign.front.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.activities.ExoPlayerActivity;
import com.normevo.ccreakta.adapters.CustomEventsAdapter;
import com.normevo.ccreakta.adapters.FeedsAdapter;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NewDesignsConstants;
import com.normevo.ccreakta.dao.sidemenuitem.PageParameterKeyValue;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.dao.sidemenuitem.WebPage;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.HomeFragment;
import com.normevo.ccreakta.fragments.OfflineContentWebPageFragment;
import com.normevo.ccreakta.fragments.PdfPageFragment;
import com.normevo.ccreakta.fragments.ViewImageFragment;
import com.normevo.ccreakta.fragments.WebPageFragment;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.share.ChatShareFragment;
import com.normevo.ccreakta.fragments.events.eventsextended.upcomingevents.UpcomingEventsListExtended;
import com.normevo.ccreakta.fragments.user.MyAccountsFragment;
import com.normevo.ccreakta.model.HomeInfo;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.event.EventChat;
import com.normevo.ccreakta.model.newdesign.feed.BannerEvent;
import com.normevo.ccreakta.model.newdesign.feed.Feed;
import com.normevo.ccreakta.model.newdesign.feed.PostType;
import com.normevo.ccreakta.model.notifications.GeneralDetails;
import com.normevo.ccreakta.newdesign.front.HomeAbstractFragment;
import com.normevo.ccreakta.newdesign.front.feed.addfeed.AddFeedFragment;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

/**
 * Besides the feed view callbacks, the fragment is the click listener that FeedsAdapter receives
 * for row controls (see onClick). It also takes the callbacks of both slide animations, which are
 * left empty. Its touch listener is attached to the root view and drops keyboard focus from the
 * search field.
 */
@Instrumented
public class FeedFragmentNewDesign extends BaseFragment implements View.OnClickListener, FeedVOps, Animation.AnimationListener, View.OnTouchListener {

    //region Member Variables
    public ArrayList<Feed> feeds = new ArrayList<Feed>();
    public ArrayList<Feed> eventsList = new ArrayList<Feed>();

    @BindView(R.id.cardViewParent)
    CardView cardViewParent;

    @BindView(R.id.linTopBar)
    LinearLayout linTopBar;
    @BindView(R.id.edtSearchMenu)
    AnyEditTextView edtSearchMenu;
    @BindView(R.id.txtEmptyView)
    TextView txtEmptyView;

    @BindView(R.id.txtTop)
    AnyTextView txtTop;

    @BindView(R.id.btnViewAll)
    AnyButtonView btnViewAll;

    @BindView(R.id.ic_more)
    ImageView icMore;
    @BindView(R.id.linSearchBar)
    LinearLayout linSearchBar;

    @BindView(R.id.txtBottom)
    AnyTextView txtBottom;

    @BindView(R.id.lblRefresh)
    AnyTextView lblRefresh;

    @BindView(R.id.viewRefresh)
    LinearLayout viewRefresh;

    @BindView(R.id.btnAddPost)
    AnyButtonView btnAddPost;

    @BindView(R.id.linTopOneH1)
    LinearLayout linTopOneH1;

    @BindView(R.id.linTitleView)
    LinearLayout linTitleView;

    @BindView(R.id.viewDivider)
    View viewDivider;

    @BindView(R.id.imgClubLogo)
    ImageView imgClubLogo;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;

    /**
     * Bound here and looked up again by id in onViewCreated; both point at the same view.
     */
    @BindView(R.id.vpPagerEvents)
    ViewPager vpPagerEvents;

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    /**
     * Sits inside nestedScrollView with its own nested scrolling turned off, so paging is
     * triggered from both this list's scroll listener and the NestedScrollView listener.
     */
    @BindView(R.id.recyclerFeedView)
    RecyclerView recyclerFeedView;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.relBanners)
    RelativeLayout relBanners;

    /**
     * Kept as a field so onScrolled can read the child count and the first visible position.
     */
    private LinearLayoutManager verticalManager;

    /**
     * Drives the banner auto-scroll. It is null whenever no schedule is active, which lets
     * cancelTimer be called any number of times.
     */
    private Timer swipeTimer;
    private static final long WAIT_TIME = 5 * 1000;

    private FeedsAdapter feedsAdapter;
    /**
     * Root view inflated in onCreateView.
     */
    View view;

    /**
     * Created in initPresenters. It stays null if construction throws, which is why the refresh
     * listener checks it before use.
     */
    private FeedsPOpsImpl presenter;
    /**
     * Read once when the fragment object is constructed. getFilePath uses it as the prefix for
     * relative video paths.
     */
    private String BASE_URL = Utilities.getApplicationRoot();

    private CirclePageIndicator mIndicator;
    /**
     * Created in initViews with a null list and filled later by showBannerEvents.
     */
    private CustomEventsAdapter adapterViewPager;

    private Animation animSlideUp, animSlideDown;

    /**
     * Replaced with a new window each time showFeedFilter runs.
     */
    private PopupWindow popUpFeedsFilter;
    /**
     * Holds the last valid banner index (size minus one), not the banner count; three banners give
     * 2.
     */
    private int totalPages = 0;
    /**
     * Page the auto-scroll timer last moved the banner pager to.
     */
    private int currentIndex = 0;

    /**
     * Right-hand icons of the search field, swapped by manageCrossButton according to the text
     * length.
     */
    private Drawable drawableSearch, drawableCross;

    //endregion

    //region Constructor
    public static BaseFragment newInstance() {
        // No arguments are attached, matching the empty getArgumentsData.
        FeedFragmentNewDesign fragment = new FeedFragmentNewDesign();
        return fragment;
    }

    @Override
    public void getArgumentsData() {

    }
    //endregion

    //region Auto Scroll Handlar

    /**
     * Method used to cancel timer
     */
    private void cancelTimer() {
        // Cancelling and then nulling the timer makes repeated calls from initAutoScroll, onStop
        // and onDestroy harmless.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
    }

    /**
     * Gets time.
     *
     * @return the time
     */
    private long getTime() {
        // Falls back to 5 seconds when no settings configuration is stored or reading it throws.
        // Otherwise the configured seconds are multiplied by 1000, so 8 becomes 8000 ms.
        long time = 5 * 1000;
        try {
            if (prefHelper.getSettingsConfiguration() != null) {
                time = prefHelper.getSettingsConfiguration().getHomeScrollTime() * 1000;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return time;
    }

    /**
     * Method used to init auto scroll
     */
    private void initAutoScroll() {

        try {
            // The previous timer is cancelled first, so each new banner list from showBannerEvents
            // leaves only one schedule advancing the pager.
            cancelTimer();
            swipeTimer = new Timer();
            // The first delay and the repeat period both come from getTime. The task runs on the
            // Timer's own background thread, so the pager change is posted to the UI thread.
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getMainActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Wraps to page 0 after the last index. With totalPages 2 the pages go
                            // 0, 1, 2, 0, and so on.
                            setCurrentIndex((getCurrentIndex() == getTotalPages()) ? 0 : (getCurrentIndex() + 1));
                            vpPagerEvents.setCurrentItem(getCurrentIndex(), true);

                        }
                    });

                }
            }, getTime(), getTime());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    //endregion

    //region Initialisers

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_feed_new_design, container, false);
        // Fills every @BindView field; those fields are null before this call.
        ButterKnife.bind(this, view);
        // Any touch that reaches the root view clears search focus through onTouch.
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        /**
         * Init views and listeners
         */
        initViews();
        // Listeners are set after initViews because manageCrossButton, called from the text
        // watcher, uses the drawables loaded there. The listeners only reach presenter when they
        // fire, so creating it next in initPresenters is early enough.
        setEventListeners();

        initPresenters();

        /**
         * Init ViewPager
         */

        vpPagerEvents = (ViewPager) view.findViewById(R.id.vpPagerEvents);
        // Fully transparent background, so only the banner pages themselves are visible.
        vpPagerEvents.setBackgroundColor(0x00000000);

        // The adapter was created in initViews, still without banners; showBannerEvents fills it
        // later.
        vpPagerEvents.setAdapter(adapterViewPager);
        adapterViewPager.notifyDataSetChanged();

        /**
         * Image Indicators
         */
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        mIndicator.setViewPager(vpPagerEvents);
        // The indicator's fill color is the theme's primary color code parsed by Color.parseColor.
        mIndicator.setFillColor(Color.parseColor(theme.getPalette().getPrimaryColor().getColorCode()));
        // The bottom label keeps its layout text unless the client name is non-empty.
        if (Utilities.notNullOrEmpty(Configuration.getInstance().getClient().getClientName())) {
            txtBottom.setText(Configuration.getInstance().getClient().getClientName());
        }
    }

    @Override
    protected void setEventListeners() {

        // The spinner is stopped at once instead of waiting for the reload. Any search text is
        // cleared, which runs the text watcher's clearSearch. The list is then emptied and the
        // presenter is asked to reset searching.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    swipeToRefresh.setRefreshing(false);
                    if (presenter != null) {
                        // Checking the length first avoids firing the text watcher when the field
                        // is already empty.
                        if (getText(edtSearchMenu).length() > 0) {
                            edtSearchMenu.setText("");
                        }
                        clearFeeds();
                        presenter.resetSearching();
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });

        // Makes the keyboard send IME_ACTION_DONE, which the editor action listener below handles.
        edtSearchMenu.setImeOptions(EditorInfo.IME_ACTION_DONE);

        edtSearchMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Treats an ACTION_UP whose raw X falls within the right compound drawable's
                    // width from the field's right edge as a tap on the icon. With right 1000 and
                    // an icon 48 wide, the hit area is rawX at or above 952. Index 2 of
                    // getCompoundDrawables is the right-hand drawable.
                    if (event.getRawX() >= (edtSearchMenu.getRight() - edtSearchMenu.getCompoundDrawables()[2].getBounds().width())) {
                        // Returning true consumes the tap so it does not move the cursor.
                        // resetSearch itself does nothing when the field is empty.
                        resetSearch();
                        return true;
                    }
                }
                return false;
            }
        });

        edtSearchMenu.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icon is updated on every edit: a cross while there is text, a magnifier when
                // the field is empty.
                manageCrossButton(editable.length());
                // Every edit that leaves text goes to delayedSearch; emptying the field calls
                // clearSearch instead.
                if (editable.length() > 0) {
                    presenter.delayedSearch(editable.toString());
                } else {
                    presenter.clearSearch();
                }
            }
        });
        edtSearchMenu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden and focus dropped before the current text is searched.
                // Returning true stops the IME from handling the action further.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    resetFocus();
                    presenter.delayedSearch(getText(edtSearchMenu));
                    return true;
                }
                return false;
            }
        });

        btnViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full upcoming-events list in place of this fragment.
                replaceFragment(UpcomingEventsListExtended.newInstance());
            }
        });
        lblRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same reset as pull-to-refresh, except that the search text is left as it is.
                    clearFeeds();
                    presenter.resetSearching();
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });

        icMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter decides what happens next; one path is a call back to
                // showFeedFilter.
                presenter.manageFilter();
            }
        });

        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member's own picture in the editable image viewer.
                loadProfilePicture();
            }
        });
    }

    @Override
    protected void applyFragmentTheme() {
        try {
            btnViewAll.setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_cornered_blue_filled_2));
            BaseApplication.themeManager.applyH2TextStyle(txtTop);
            BaseApplication.themeManager.applyBoldStyle(txtTop);
            BaseApplication.themeManager.applyBackgroundFontColor(txtTop);
            themeManager.applyCustomFontColor(txtBottom, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(txtBottom, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(btnViewAll, Constants.TEE_SHEET_TOP_BAR_COLOR);
            edtSearchMenu.setHintTextColor(getResources().getColor(R.color.colorSecondaryText));

            // Sets the search text to black.
            themeManager.applyCustomFontColor(edtSearchMenu, "#000000");
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    private void initViews() {
        try {
            // Both animations report to this fragment, whose animation callbacks are empty.
            animSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
            animSlideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_top);
            animSlideDown.setAnimationListener(this);
            animSlideUp.setAnimationListener(this);
            themeManager.applyH2TextStyle(lblRefresh);

            // The search and cross icons are loaded once here and placed in the search field's
            // right slot by manageCrossButton.
            drawableSearch = getDrawable(R.drawable.ic_search_white_24dp);
            themeManager.getColoredDrawable(drawableSearch, theme.getTypography().getFontColor().getFontDisableColor().getColorCode());

            drawableCross = getDrawable(R.drawable.ic_cross_grey);
            themeManager.getColoredDrawable(drawableCross, theme.getTypography().getFontColor().getFontDisableColor().getColorCode());

            themeManager.applyCustomFontColor(edtSearchMenu, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(txtBottom, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(txtTop, Constants.TEE_SHEET_TOP_BAR_COLOR);


            themeManager.applyCustomFontColor(btnAddPost, "#ffffff");
            btnAddPost.setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_cornered_blue_filled));

            verticalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerFeedView.setLayoutManager(verticalManager);
            // Scrolling is left to the enclosing NestedScrollView, whose listener below requests
            // the next page.
            recyclerFeedView.setNestedScrollingEnabled(false);
            // The adapter receives the shared feeds list, this fragment as the row click listener,
            // the buddy feature flag and the current date-time from the stored settings.
            feedsAdapter = new FeedsAdapter(feeds, getMainActivity(), this, getMainActivity().isBuddyEnabled(), prefHelper.getSettingsConfiguration().getCurrentDateTime());
            recyclerFeedView.setAdapter(feedsAdapter);
            recyclerFeedView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // to check if we have reached the bottom or not
                    if (!recyclerView.canScrollVertically(1)) {
                        // to check if the scroll is idle or not
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Reached only when the list cannot scroll further down and has come
                            // to rest. The NestedScrollView listener below makes the same request
                            // on its own path.
                            presenter.getFeeds();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int visibleItemCount, totalItemCount, pastVisibleItems;
                    // Only downward scrolls are checked, and this branch only logs. With 20 feeds,
                    // 5 visible children and first visible position 15, the sum 5 + 15 reaches 20
                    // and the message is written.
                    if (dy > 0) {
                        totalItemCount = feeds.size();
                        visibleItemCount = verticalManager.getChildCount();
                        pastVisibleItems = verticalManager.findFirstVisibleItemPosition();
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            Log.v("scroll", "scrolled" + pastVisibleItems);
                        }
                    }
                }
            });
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // The last child of the scroll view is its content. diff is the distance in
                    // pixels between that content's bottom and the bottom of the visible area.
                    View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);

                    int diff = (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView
                            .getScrollY()));

                    // Only an exact zero loads the next page. For example, content bottom 3000,
                    // viewport height 1200 and scrollY 1800 give diff 0.
                    if (diff == 0) {
                        // bottom reached, load the next page
                        presenter.getFeeds();
                    }
                }
            });

            // Starts with a null list; showBannerEvents clears and refills it.
            adapterViewPager = new CustomEventsAdapter(getMainActivity(), null, this);

            // Shows the login logo in the club logo view, with a placeholder until it loads.
            Utilities.displayImage(getMainActivity(), getMainActivity().getLoginLogo(), imgClubLogo, R.drawable.image_placeholder);

            // Employees get the add-post button and other members the filter icon;
            // showAddFeedButton and hideAddFeedButton each show one and hide the other.
            if (getMember().isEmployee()) {
                showAddFeedButton();
            } else {
                hideAddFeedButton();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
    //endregion

    //region Override Methods

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer is not restarted when the fragment starts again; auto-scroll resumes only when
        // showBannerEvents runs.
        cancelTimer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer in case onStop did not, then lets the presenter release its own work.
        cancelTimer();
        presenter.onDestroy();


    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // The top bar is only configured while the home container's current index is the feed tab.
        if (HomeAbstractFragment.index == NewDesignsConstants.FEED) {
            customTopBar.hideRightIcons();
            customTopBar.setTitle(Configuration.getInstance().getClient().getClientName());
            // The bell icon opens the notifications screen.
            customTopBar.setNotificationClickListener(R.drawable.ic_bell, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMainActivity().replaceNotificationsScreen();
                }
            });

            // The unread count comes from the cached glance response and feeds both the top-bar
            // counter and the launcher badge.
            if (prefHelper != null && prefHelper.getGlanceResponse() != null) {

                if (prefHelper.getGlanceResponse().getNotificationCount() > 0) {
                    setNotificationsSize(prefHelper.getGlanceResponse().getNotificationCount());
                }
                setNotificationsSize(prefHelper.getGlanceResponse().getNotificationCount());
            }

            customTopBar.getTitleText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Tapping the title posts a LOAD websocket event on the default EventBus;
                        // subscribers registered elsewhere react to it.
                        EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.LOAD, "Load_home"));
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });
            expand(getCustomTopBar());

        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onClick(View v) {

        try {
            // Ignores taps less than one second after the last accepted one. elapsedRealtime keeps
            // counting regardless of wall-clock changes, so the debounce holds.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Every branch casts the tapped view's tag to a Feed, or passes the tag on to the
            // presenter as is.
            switch (v.getId()) {
                // Reached for views that use this fragment as their click listener and carry the
                // btnAddPost id. The screen's own add button has its own listener, set in
                // showAddFeedButton.
                case R.id.btnAddPost:
                    // A hidden feed is unhidden. The owner's posts go to editing when the member
                    // is an employee, and every other feed goes to navigation.
                    Feed feed = (Feed) v.getTag();
                    if (feed != null && feed.isHidden()) {
                        presenter.mangeHideUnHide(feed);
                    } else {
                        if (feed.getOwnerId() == getMemberId() && Configuration.getInstance().getMember().isEmployee()) {
                            presenter.addOrEditFeed(v.getTag());
                        } else {
                            presenter.manageNavigation(v.getTag());
                        }
                    }
                    break;
                case R.id.txtDescription2:
                    // Expands or collapses a long description.
                    presenter.mangeSeeMore((Feed) v.getTag());
                    break;
                case R.id.imgFeed:
                    feed = (Feed) v.getTag();
                    // Documents and videos go to the presenter's navigation; any other file is
                    // shown as a full-screen image.
                    if (Utilities.isDocument(feed.getFilePath()) || Utilities.isVideo(feed.getFilePath())) {
                        presenter.manageNavigation(feed);
                    } else {
                        showImage((Feed) v.getTag());
                    }
                    break;
                // All three content areas of a row lead to the same navigation.
                case R.id.linContentType2:
                case R.id.linContent:
                case R.id.linEventsRoot:
                    presenter.manageNavigation(v.getTag());
                    break;
                // Toggles the like on the tapped feed.
                case R.id.txtLike:
                    presenter.mangeLikeUnlike((Feed) v.getTag());
                    break;
                case R.id.txtShare:
                    presenter.manageShare((Feed) v.getTag());
                    break;
                // Toggles whether the tapped feed is hidden.
                case R.id.txtHide:
                    presenter.mangeHideUnHide((Feed) v.getTag());
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void loadProfilePicture() {
        try {
            ImageInfo imageInfo = new ImageInfo();
            if (getMainActivity().profileProperties != null && getMainActivity().profileProperties.isShowPicture()) {
                // When pictures are allowed and the member has one, its image is used; when
                // pictures are allowed but there is none, the URL stays unset.
                if (getMember().getPictureImage() != null)
                    imageInfo.setImageUrl(getMember().getPictureImage().getImageInfo());
            } else {
                imageInfo.setImageUrl("drawable://" + R.drawable.ic_small_member);
            }
            imageInfo.setTitle(getMember().getOnlineName());
            imageInfo.setImageDescription("");
            // The viewer receives the member id along with the image details, for editing.
            getMainActivity().showImageViewEdit(imageInfo, getMemberId());
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so it still reaches other handlers after
        // the keyboard is hidden.
        resetFocus();
        return false;
    }
    //endregion

    //region Presenter Implementation

    @Override
    public void initPresenters() {
        try {
            // The presenter receives the activity, this fragment as its view and the current
            // member. An exception leaves presenter null.
            presenter = new FeedsPOpsImpl(getMainActivity(), this, getMember());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void showFeeds(ArrayList<Feed> list) {
        try {
            // Appends the page to what is already listed. Callers that start a fresh list call
            // clearFeeds first, as the refresh listeners do.
            feeds.addAll(list);
            feedsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void notifyChangeAt(int index) {
        // The index is not used; the whole list is redrawn.
        feedsAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyChangeAt(Feed feed) {
        try {
            // The row is found with indexOf, which relies on Feed equality. If the per-item notify
            // throws, the whole list is redrawn instead.
            feedsAdapter.notifyItemChanged(feeds.indexOf(feed));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            feedsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyChangeAtWithRemove(Feed feed) {
        try {
            // Notifies the row at the feed's current position, then removes the feed from the
            // backing list.
            feedsAdapter.notifyItemChanged(feeds.indexOf(feed));
            feeds.remove(feed);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            feedsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearFeeds() {
        try {
            // Only empties the list. The adapter sees the change on the next notify, such as the
            // one in showFeeds.
            feeds.clear();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void notifyDateStateChanged() {
        feedsAdapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToEvents(int id) {
        try {
            // checkForEventWebview reports whether it handled the event itself. Only when it
            // returns false is the event opened by id for the current member.
            if (!getMainActivity().checkForEventWebview(id)) {
                getMainActivity().handleEventNavigationByEventId(id, getMemberId());
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void navigateToStatement(Feed feed) {
        try {
            // Every statement feed opens the accounts screen, whatever the feed contains.
            replaceFragment(MyAccountsFragment.newInstance());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void navigateToAnnouncement(Feed feed) {
        try {
            if (feed != null) {
                // Types 5, 3, 2 and 4 are handled; any other value does nothing.
                switch (feed.getAnnouncementType()) {
                    // hyperlink opened in a web page with SSO parameters
                    case 5: {
                        // Type 5 opens the feed content as a URL in a web page. It only navigates
                        // when the activity's home info and its SSO parameter map both exist.
                        SideMenuItem menuItem = new SideMenuItem();
                        WebPage webPage = new WebPage();
                        menuItem.setAppMenuItemName(feed.getTitle());
                        webPage.setUrl(feed.getContent());
                        if (((DockActivity) getMainActivity()).info != null) {
                            HomeInfo info = ((DockActivity) getMainActivity()).info;
                            if (info.getSsoParameters() != null) {
                                ArrayList<PageParameterKeyValue> pageParameterKeyValues = new ArrayList<>();
                                // Each entry of the SSO map becomes one key/value page parameter.
                                for (Map.Entry<String, String> item : info.getSsoParameters().entrySet()) {
                                    // Only the keys are logged, never the values.
                                    Utilities.logSystem("Key: " + item.getKey());
                                    PageParameterKeyValue pageParameterKeyValue = new PageParameterKeyValue();
                                    pageParameterKeyValue.setKey(item.getKey());
                                    pageParameterKeyValue.setValue(item.getValue());
                                    pageParameterKeyValues.add(pageParameterKeyValue);
                                }
                                webPage.setPageParameterKeyValue(pageParameterKeyValues);
                                menuItem.setWebPage(webPage);
                                Bundle bundle = new Bundle();
                                // The menu item is stored as JSON under KEY_WEB_VIEW. When gson is
                                // a Gson instance, serialisation goes through
                                // GsonInstrumentation.toJson; otherwise gson.toJson is called
                                // directly.
                                bundle.putString(HomeFragment.KEY_WEB_VIEW, !(gson instanceof Gson) ? gson.toJson(menuItem) : GsonInstrumentation.toJson(gson, menuItem));
                                BaseFragment fragment = WebPageFragment.newInstance();
                                fragment.setArguments(bundle);
                                replaceFragment(fragment);
                            }
                        }
                        break;
                    }
                    // document opened in a web page
                    case 3: {
                        // Type 3 opens the content URL in a web page without any SSO parameters.
                        SideMenuItem menuItem = new SideMenuItem();
                        WebPage webPage = new WebPage();
                        menuItem.setAppMenuItemName(feed.getTitle());
                        webPage.setUrl(feed.getContent());
                        menuItem.setWebPage(webPage);
                        Bundle bundle = new Bundle();
                        bundle.putString(HomeFragment.KEY_WEB_VIEW, !(gson instanceof Gson) ? gson.toJson(menuItem) : GsonInstrumentation.toJson(gson, menuItem));
                        BaseFragment fragment = WebPageFragment.newInstance();
                        fragment.setArguments(bundle);
                        replaceFragment(fragment);
                        break;
                    }
                    // pdf link with SSO parameters
                    case 2: {
                        // Type 2 builds the same SSO-parameterised page as type 5, but opens it in
                        // PdfPageFragment.
                        SideMenuItem menuItem = new SideMenuItem();
                        WebPage webPage = new WebPage();
                        menuItem.setAppMenuItemName(feed.getTitle());
                        webPage.setUrl(feed.getContent());
                        if (((DockActivity) getMainActivity()).info != null) {
                            HomeInfo info = ((DockActivity) getMainActivity()).info;
                            if (info.getSsoParameters() != null) {
                                ArrayList<PageParameterKeyValue> pageParameterKeyValues = new ArrayList<>();
                                for (Map.Entry<String, String> item : info.getSsoParameters().entrySet()) {
                                    Utilities.logSystem("Key: " + item.getKey());
                                    PageParameterKeyValue pageParameterKeyValue = new PageParameterKeyValue();
                                    pageParameterKeyValue.setKey(item.getKey());
                                    pageParameterKeyValue.setValue(item.getValue());
                                    pageParameterKeyValues.add(pageParameterKeyValue);
                                }
                                webPage.setPageParameterKeyValue(pageParameterKeyValues);
                                menuItem.setWebPage(webPage);
                                Bundle bundle = new Bundle();
                                bundle.putString(HomeFragment.KEY_WEB_VIEW, !(gson instanceof Gson) ? gson.toJson(menuItem) : GsonInstrumentation.toJson(gson, menuItem));
                                BaseFragment fragment = PdfPageFragment.newInstance();
                                fragment.setArguments(bundle);
                                replaceFragment(fragment);
                            }
                        }
                        break;
                    }
                    // offline html content
                    case 4: {
                        // Type 4 shows the feed's title and content as offline content.
                        replaceFragment(OfflineContentWebPageFragment.newInstance(new GeneralDetails(feed.getTitle(), feed.getContent())));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void navigateToCampaign(Feed feed) {
        try {
            // Requires both the owner name and the content; otherwise an info dialog is shown.
            if (feed.getOwnerName() != null && feed.getContent() != null)
                replaceFragment(OfflineContentWebPageFragment.newInstance(new GeneralDetails(feed.getOwnerName(), feed.getContent(), feed.getAdditionalInfo())));
            else
                showInfoDialog("Content not found");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void navigateToDocument(Feed feed) {
        try {
            // Any path that contains "pdf" anywhere, such as one ending in .pdf, opens in the PDF
            // screen. Every other path is downloaded and the file is handed to
            // Utilities.handleFile.
            if (feed.getFilePath() != null && feed.getFilePath().contains("pdf")) {
                Bundle bundle = new Bundle();
                // The PDF screen reads the file path, the document flag and the title from these
                // bundle keys.
                bundle.putString("receiver_file_path", feed.getFilePath());
                bundle.putBoolean(Constants.KEY_IS_DOCUMENT, true);
                bundle.putString("KEY_TYPE", feed.getTitle());
                PdfPageFragment fragment = new PdfPageFragment();
                fragment.setArguments(bundle);
                replaceFragment(fragment);
            } else {
                Utilities.downLoadAnyFile(getMainActivity(), feed.getFilePath(), new OnReceivedCallBack() {

                    @Override
                    public void onReceived(Object object, int status) {
                        // Status 1 means success, with the downloaded File as the object; any
                        // other status shows a generic error.
                        if (status == 1) {
                            File file = (File) object;
                            Utilities.handleFile(getMainActivity(), file);
                        } else {
                            showInfoDialog(getString(R.string.str_some_thing_went_wrong));
                        }
                    }
                });
            }

        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    private String getFilePath(String baseUrl, String filePath) {
        if (baseUrl != null && filePath != null) {
            if (filePath.contains("http")) {
                return filePath;
            } else {
                return baseUrl + filePath;
            }
        } else if (filePath != null) {
            return filePath;
        }
        return null;
    }

    @Override
    public void navigateToShare(EventChat eventChat) {
        try {
            // Opens the chat share screen for the given event chat.
            replaceFragment(ChatShareFragment.newInstance(eventChat, 6));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void navigateToVideo(Feed feed) {
        try {
            // Relative video paths get the application root captured in BASE_URL before the player
            // is started.
            String filePath = getFilePath(BASE_URL, feed.getFilePath());
            startActivity(ExoPlayerActivity.getStartIntent(getMainActivity(), filePath));
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showAddFeedButton() {
        try {
            // The add button and the filter icon are shown one at a time. A tap on the add button
            // asks the presenter to start a new post.
            btnAddPost.setVisibility(View.VISIBLE);
            icMore.setVisibility(View.GONE);
            btnAddPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.manageNewPost();
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideAddFeedButton() {
        btnAddPost.setVisibility(View.GONE);
        icMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToAddFeed(ArrayList<PostType> postTypes) {
        // Passes no existing request, unlike navigateToEditFeed, which passes the feed's own
        // request for editing.
        replaceFragment(AddFeedFragment.newInstance(null, postTypes));
    }

    @Override
    public void navigateToEditFeed(Feed feed, ArrayList<PostType> postTypes) {
        replaceFragment(AddFeedFragment.newInstance(feed.getFeedRequest(), postTypes));
    }

    @Override
    public void hideFilterTypes() {
        try {
            icMore.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void showFilterButton() {
        try {
            icMore.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showFeedFilter(List<PostType> postTypes) {
        try {
            // The filter icon shows its selected image while the popup is open; the dismiss
            // listener restores it.
            icMore.setImageResource(R.drawable.ic_filter_selected);
            resetFocus();
            LayoutInflater inflater = (LayoutInflater) getMainActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent because the view becomes the popup's content.
            View popUpView = inflater.inflate(R.layout.pop_up_feed_filter, null);

            LinearLayout linFilter = (LinearLayout) popUpView.findViewById(R.id.linFilter);
            TextView txtDone = (TextView) popUpView.findViewById(R.id.txtDone);
            TextView lblInfo = (TextView) popUpView.findViewById(R.id.lblInfo);
            themeManager.applyCustomFontColor(txtDone, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(lblInfo, Constants.TEE_SHEET_TOP_BAR_COLOR);
            txtDone.setBackgroundResource(R.drawable.shape_cornered_blue_cornered_transparent);
            txtDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpFeedsFilter.dismiss();
                    presenter.loadFeedsWithFilter();
                }
            });

            // One row per post type. The row's tag is the PostType and the switch's tag is the
            // row, so the switch listener reaches the type through two tags.
            for (PostType postType : postTypes) {
                LayoutInflater feedTypeInflater = (LayoutInflater) getMainActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View viewTypeItem = feedTypeInflater.inflate(R.layout.list_item_feed_filter, null);
                linFilter.addView(viewTypeItem);

                LinearLayout linViewItem = (LinearLayout) viewTypeItem.findViewById(R.id.linViewItem);
                linViewItem.setTag(postType);
                handleBackgroundForFilter(linViewItem);

                TextView txtFeedType = (TextView) viewTypeItem.findViewById(R.id.txtFeedType);
                txtFeedType.setText(postType.getPostTypeName());

                Switch switchCompat = (Switch) viewTypeItem.findViewById(R.id.switcFilter);
                switchCompat.setTag(linViewItem);
                // The initial state is set before the listener is attached, so it does not trigger
                // a selection change.
                switchCompat.setChecked(postType.isSelected());
                switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        try {
                            View view = (View) buttonView.getTag();
                            PostType postType = (PostType) view.getTag();
                            // Changes the PostType object from the list passed in;
                            // loadFeedsWithFilter relies on these flags.
                            postType.setSelected(isChecked);
                            handleBackgroundForFilter(view);
                        } catch (Exception e) {
                            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                        }
                    }
                });

                // Read-only types keep their row, but the switch is made invisible while still
                // taking up its space, so their selection cannot be changed here.
                if (postType.isReadOnly()) {
                    switchCompat.setVisibility(View.INVISIBLE);
                }
            }

            // The popup is as wide as the search bar, and its height wraps its content.
            popUpFeedsFilter = new PopupWindow(popUpView, linSearchBar.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            // A non-null background, together with outside-touchable and focusable, lets a tap
            // outside the popup or the back key dismiss it.
            popUpFeedsFilter.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popUpFeedsFilter.setOutsideTouchable(true);
            popUpFeedsFilter.setFocusable(true);
            popUpFeedsFilter.update();
            // The popup drops down directly under the search bar.
            popUpFeedsFilter.showAsDropDown(linSearchBar);
            popUpFeedsFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    icMore.setImageResource(R.drawable.ic_filter_unselected);
                }
            });

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void handleBackgroundForFilter(View view) {
        try {
            // The row's tag must be a PostType; its selected flag chooses the filled or the
            // semi-transparent shape.
            PostType type = (PostType) view.getTag();
            if (type.isSelected()) {
                view.setBackgroundResource(R.drawable.shape_cornered_blue_cornered);
            } else {
                view.setBackgroundResource(R.drawable.shape_circled_cornered_semi_transparent_blue_radius);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void dismissPopUpWindow() {
        try {
            // Does nothing when no popup has been created yet or it is already closed.
            if (popUpFeedsFilter != null && popUpFeedsFilter.isShowing()) {
                popUpFeedsFilter.dismiss();
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void showImage(Feed feed) {
        if (feed != null) {
            try {
                ImageInfo imageInfo = new ImageInfo();
                // Paths containing "http" are used as they are; other paths get the application
                // root in front, so "img/a.jpg" becomes the root followed by "img/a.jpg".
                String imageUrl = (Utilities.notNullOrEmpty(feed.getFilePath()) && feed.getFilePath().contains("http")) ? feed.getFilePath() : Utilities.getApplicationRoot() + feed.getFilePath();
                imageInfo.setImageUrl(imageUrl);
                imageInfo.setTitle(feed.getTitle());
                imageInfo.setImageDescription(feed.getTitle());

                Bundle bundle = new Bundle();
                // The viewer receives the image info as JSON plus a flag to use the general
                // placeholder.
                bundle.putString(Constants.KEY_IMAGE_INFO, !(gson instanceof Gson) ? gson.toJson(imageInfo) : GsonInstrumentation.toJson(gson, imageInfo));
                bundle.putBoolean(Constants.KEY_IMAGE_INFO_GENERAL_PH, true);
                ViewImageFragment fragment = new ViewImageFragment();
                fragment.setArguments(bundle);
                replaceFragment(fragment);
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    @Override
    public void showEmptyView() {
        try {
            txtEmptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void hideEmptyView() {
        try {
            txtEmptyView.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void loadFeedTypesInAdapter(List<PostType> postTypes) {
        try {
            // Skipped when the adapter has not been created; otherwise the types are set and the
            // whole list is redrawn.
            if (feedsAdapter != null) {
                feedsAdapter.setPostTypes(postTypes);
                feedsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    private void resetFeeds() {
        try {
            if (presenter != null) {
                // Clearing the text runs the text watcher first; the presenter is then asked to
                // reset searching. Unlike the refresh listeners, this does not empty the feeds
                // list itself.
                edtSearchMenu.setText("");
                presenter.resetSearching();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void resetFocus() {
        try {
            // Hides the keyboard and drops focus from the search field.
            hideKeyboard();
            edtSearchMenu.clearFocus();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void resetSearch() {
        // Does nothing when the field is empty. Clearing the text also runs the text watcher,
        // which puts the search icon back and calls clearSearch.
        if (getText(edtSearchMenu).length() > 0) {
            edtSearchMenu.setText("");
            presenter.clearSearch();
            hideKeyboard();
        }
    }

    private void manageCrossButton(int length) {
        // The touch listener hit-tests whichever of these two icons is in the right slot.
        if (length > 0) {
            edtSearchMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableCross, null);
        } else {
            edtSearchMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableSearch, null);
        }
    }

    @Override
    public void showMemberImageView(String imageUrl) {
        try {
            // When pictures are allowed and a URL is given, the URL is passed through
            // getEncryptedImageUrl before loading. When pictures are allowed but the URL is null,
            // nothing is loaded.
            if (getMainActivity().profileProperties != null && getMainActivity().profileProperties.isShowPicture()) {
                if (Utilities.picasso(getMainActivity()) != null && imageUrl != null) {
                    imageUrl = Utilities.getEncryptedImageUrl(imageUrl);
                    RequestCreator creator = Utilities.picasso(getMainActivity()).load(imageUrl);
                    // Skips Picasso's memory cache, so a new picture stored at the same URL is
                    // shown instead of the cached copy.
                    creator.memoryPolicy(MemoryPolicy.NO_CACHE);
                    creator.placeholder(R.drawable.image_placeholder);
                    creator.into(imgProfile);
                    return;
                }
                return;
            }
            // When pictures are not allowed, the placeholder itself is loaded into the profile
            // view.
            if (Utilities.picasso(getMainActivity()) != null) {
                RequestCreator creator = Utilities.picasso(getMainActivity()).load(R.drawable.image_placeholder);
                creator.placeholder(R.drawable.image_placeholder);
                creator.into(imgProfile);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    //endregion

    //region Basic Implementation of Views

    @Override
    public void showLoaders() {
        // Delegates to the base fragment's loader.
        showLoader();

    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown in the base fragment's info dialog.
        showInfoDialog(message);
    }

    @Override
    public void showRefreshButton() {
        try {
            // Opens the refresh strip with an expand animation; hideRefreshButton collapses it
            // again.
            Utilities.expand1(viewRefresh);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideRefreshButton() {
        try {
            Utilities.collapse1(viewRefresh);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    //endregion

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void showDialog() {
        // Shows a confirmation dialog tagged with its class's simple name.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        ConfirmationDialog editNameDialogFragment = new ConfirmationDialog();
        editNameDialogFragment.show(fm, ConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void showBannerEvents(ArrayList<BannerEvent> bannerEvents) {
        try {
            if (bannerEvents.size() > 0) {

                // Stores the last valid index, so four banners give 3 and the timer cycles through
                // pages 0 to 3.
                setTotalPages(bannerEvents.size() - 1);

                relBanners.setVisibility(View.VISIBLE);
                // Clears the old banners before adding the new list, so banners do not build up
                // across calls.
                adapterViewPager.clearList();
                adapterViewPager.addAllItems(bannerEvents);
                // Restarts the auto-scroll for the new list.
                initAutoScroll();
            } else {
                // With an empty list the whole carousel area is hidden.
                relBanners.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void clearBanners() {
        try {
            // Empties the banner pager's list.
            adapterViewPager.clearList();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void setNotificationsSize(int size) {
        try {
            if (getCustomTopBar() != null) {
                // Updates the top-bar counter when a bar is attached, and sets the launcher icon
                // badge through ShortcutBadger.
                getCustomTopBar().setNotificationsCounter(size, FeedFragmentNewDesign.this);
            }
            ShortcutBadger.applyCount(getActivity(), size);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }
}
