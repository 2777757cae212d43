/*
 * Builds the home screen from two separate requests: loadHomeInfo fills the welcome note, and
 * loadHomeData fills the tiles and banners; each callback first checks that the fragment is still
 * added. Each tile keeps its SideMenuItem as the view tag, and onClick reads that tag back and
 * hands the item to the application's side menu observer. Banner events go into a ViewPager built
 * in code, and the top bar's left button opens the drawer.
 */
package com.normevo.ccreakta.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.CustomPagerAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItemManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.apiai.ApiAiFragment;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone.EventDetailsFragmentExtended;
import com.normevo.ccreakta.model.HomeInfo;
import com.normevo.ccreakta.model.HomeWrapper;
import com.normevo.ccreakta.model.event.EventExtended;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * The home screen: the welcome note, the banner of club events and four tiles of the club's main
 * screens; a tile opens its screen like the side menu does, a banner event its details, and the
 * mic the voice assistant.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key under which a side menu item (as JSON) is handed to a web page screen.
     */
    public static final String KEY_WEB_VIEW = Constants.KEY_WEB_VIEW;

    /**
     * The four tiles are numbered Zero to Three; showTiles fills them by position, each with its
     * container, icon and name.
     */
    @BindView(R.id.imgZero)
    ImageView imgZero;
    @BindView(R.id.txtZero)
    AnyTextView txtZero;
    @BindView(R.id.linZero)
    LinearLayout linZero;
    @BindView(R.id.imgOne)
    ImageView imgOne;
    @BindView(R.id.txtOne)
    AnyTextView txtOne;
    @BindView(R.id.linOne)
    LinearLayout linOne;
    @BindView(R.id.imgTwo)
    ImageView imgTwo;
    @BindView(R.id.txtTwo)
    AnyTextView txtTwo;
    @BindView(R.id.linTwo)
    LinearLayout linTwo;
    @BindView(R.id.imgThree)
    ImageView imgThree;
    @BindView(R.id.txtThree)
    AnyTextView txtThree;
    @BindView(R.id.linThree)
    LinearLayout linThree;
    @BindView(R.id.linWelcomeNote)
    LinearLayout linWelcomeNote;
    @BindView(R.id.txtWelcomeNote)
    AnyTextView txtWelcomeNote;
    @BindView(R.id.imgDefaultBanner)
    ImageView imgDefaultBanner;
    @BindView(R.id.relBanners)
    RelativeLayout relBanners;
    @BindView(R.id.imgProgressBar)
    ProgressBar imgProgressBar;
    @BindView(R.id.imgMic)
    ImageView imgMic;

    /**
     * The tile items last received, in the order received; index i feeds tile view i.
     */
    private final ArrayList<SideMenuItem> tiles = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners go on first; the two loads then start requests whose callbacks may return in
        // either order, since they touch different views.
        setEventListeners();
        loadHomeInfo();
        loadHomeData();
    }

    @Override
    protected void setEventListeners() {
        linZero.setOnClickListener(this);
        linOne.setOnClickListener(this);
        linTwo.setOnClickListener(this);
        linThree.setOnClickListener(this);
        imgMic.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyBackgroundColor(view);
        // The welcome note sits on the club's primary colour, in the club's text colour.
        themeManager.applyPrimaryColor(linWelcomeNote);
        themeManager.applyPrimaryFontColor(txtWelcomeNote);
    }

    /**
     * On the home screen the left button opens the side menu and the title is the club's name.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        if (customTopBar == null) {
            return;
        }
        // With no client in the Configuration, the title stays as the base class set it.
        if (Configuration.getInstance().getClient() != null) {
            customTopBar.setTitle(Configuration.getInstance().getClient().getClientName());
        }
        customTopBar.hideRightIcons();
        View.OnClickListener openMenu = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMainActivity() != null) {
                    getMainActivity().openDrawer();
                }
            }
        };
        // Both left-button setters get the same listener, and the second also receives the side
        // menu icon.
        customTopBar.leftMenuClickListner(openMenu);
        customTopBar.leftMenuClickListener(R.drawable.ic_side_menu, openMenu);
    }

    private void loadHomeInfo() {
        new SideMenuItemManager(getActivity()).getHomeInfo(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The answer may arrive after the user has left the screen; a fragment that is no
                // longer added, or a null bound view, is left alone.
                if (!isAdded() || txtWelcomeNote == null) {
                    return;
                }
                // An invalid response is treated like one with no welcome message: the note is
                // hidden.
                HomeInfo homeInfo = response.isValid() ? (HomeInfo) response.getResponse() : null;
                if (homeInfo != null && Utilities.notNullOrEmpty(homeInfo.getWelcomeMessage())) {
                    txtWelcomeNote.setText(homeInfo.getWelcomeMessage());
                    linWelcomeNote.setVisibility(View.VISIBLE);
                } else {
                    linWelcomeNote.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadHomeData() {
        // Shown before the request and hidden in the callback whether the response is valid or
        // not.
        imgProgressBar.setVisibility(View.VISIBLE);
        new SideMenuItemManager(getActivity()).getHomePageData(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!isAdded() || imgProgressBar == null) {
                    return;
                }
                imgProgressBar.setVisibility(View.GONE);
                // An invalid response still runs showTiles and showBanners with null, so every
                // tile is hidden and the default banner shows.
                HomeWrapper homeWrapper = response.isValid() ? (HomeWrapper) response.getResponse() : null;
                showTiles(homeWrapper != null ? homeWrapper.getHomeViewTiles() : null);
                showBanners(homeWrapper);
            }
        });
    }

    private void showTiles(ArrayList<SideMenuItem> homeTiles) {
        // Cleared first so a repeated load never keeps items from the previous answer.
        tiles.clear();
        if (homeTiles != null) {
            tiles.addAll(homeTiles);
        }
        // The three arrays run in parallel: index i of each is the container, icon and name of the
        // same tile.
        LinearLayout[] tileViews = {linZero, linOne, linTwo, linThree};
        ImageView[] icons = {imgZero, imgOne, imgTwo, imgThree};
        AnyTextView[] names = {txtZero, txtOne, txtTwo, txtThree};
        for (int i = 0; i < tileViews.length; i++) {
            // Example: with two items, tiles 0 and 1 show them and tiles 2 and 3 are hidden; with
            // more than four items, the extra ones are not shown.
            if (i < tiles.size()) {
                SideMenuItem item = tiles.get(i);
                tileViews[i].setVisibility(View.VISIBLE);
                tileViews[i].setTag(item);
                names[i].setText(item.getAppMenuItemName());
                // A positive resource id selects a bundled icon; any other value sends the tile to
                // its image URL instead.
                if (item.getImageResource() > 0) {
                    icons[i].setImageResource(item.getImageResource());
                } else {
                    Utilities.displayImage(getActivity(), item.getImageUrl(), icons[i], R.drawable.ic_min_circle);
                }
            } else {
                // INVISIBLE rather than GONE keeps the empty tile's space, so the visible tiles
                // hold their positions; the null tag makes onClick ignore it.
                tileViews[i].setVisibility(View.INVISIBLE);
                tileViews[i].setTag(null);
            }
        }
    }

    private void showBanners(HomeWrapper homeWrapper) {
        // A missing wrapper, banner block or event list, or an empty list, all fall back to the
        // default banner image.
        if (homeWrapper == null || homeWrapper.getBannerEvents() == null || homeWrapper.getBannerEvents().getEvents() == null
                || homeWrapper.getBannerEvents().getEvents().isEmpty()) {
            imgDefaultBanner.setVisibility(View.VISIBLE);
            return;
        }
        imgDefaultBanner.setVisibility(View.GONE);
        // The pager is built in code and given R.id.pagerBanners, since a view made in code has no
        // id of its own.
        ViewPager pager = new ViewPager(getActivity());
        pager.setId(R.id.pagerBanners);
        pager.setAdapter(new CustomPagerAdapter(getActivity(), homeWrapper.getBannerEvents().getEvents(), new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object item) {
                // as the events list opens an event
                int eventId = ((EventExtended) item).getEventId();
                // checkForEventWebview decides first; EventDetailsFragmentExtended opens only when
                // it returns false.
                if (!getMainActivity().checkForEventWebview(eventId)) {
                    replaceFragment(EventDetailsFragmentExtended.newInstance(eventId, 2, 0));
                }
            }
        }));
        // The pager fills the whole banner area, on top of relBanners' other children.
        relBanners.addView(pager, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgMic) {
            replaceFragment(ApiAiFragment.newInstance());
            return;
        }
        // Before any data arrives a tile's tag is null and the tap is ignored; otherwise the item
        // goes to notifyOthers on the application's side menu observer.
        if (v.getTag() instanceof SideMenuItem) {
            ((BaseApplication) getActivity().getApplication()).getSideMenuObserver().notifyOthers((SideMenuItem) v.getTag());
        }
    }
}
