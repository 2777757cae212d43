/*
 * Hosts a three-tab screen (home, feed, menu) whose bottom bar swaps child fragments inside
 * frame_child_content. A tab tap calls selectHome, selectFeed or selectMenu, which enlarge the
 * chosen icon and hide its label, then ask the presenter to mark that tab. The presenter calls
 * back showMarkedOption, which recolors the bar and shows, hides or places the child fragments.
 * The static index and isFromFeed fields carry the selected tab and the feed-first request across
 * instances. Bus events handled by the presenter reach this fragment through the
 * HomeAbstractOperations methods for the menu dot and the new-feed icon.
 */
package com.normevo.ccreakta.newdesign.front;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NewDesignsConstants;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.newdesign.front.feed.FeedFragmentNewDesign;
import com.normevo.ccreakta.newdesign.front.home.HomeFragmentNewDesign;
import com.normevo.ccreakta.newdesign.front.menu.MenuFragmentNewDesign;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class HomeAbstractFragment extends BaseFragment implements HomeAbstractOperations,
        View.OnClickListener {

    /**
     * Position of the selected tab in listFragmnts, listBottomView and textViews: 0 home, 1 feed,
     * 2 menu, in the order onViewCreated adds them. It is static, so every instance and setIndex
     * share one value.
     */
    public static int index;
    /**
     * Read from prefHelper in onCreate; onViewCreated hides the feed tab when isShowMobileFeed is
     * false.
     */
    public SettingsConfiguration settingsConfiguration;
    @BindView(R.id.frame_child_content)
    FrameLayout frameChildContent;
    HomeAbstractPOpsImpl presenter;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.linBottomView)
    LinearLayout linBottomView;
    @BindView(R.id.imgHome)
    ImageView imgHome;
    @BindView(R.id.txtHomeLabel)
    AnyTextView txtHomeLabel;
    @BindView(R.id.lingHome)
    LinearLayout lingHome;
    @BindView(R.id.imgFeed)
    ImageView imgFeed;
    @BindView(R.id.txtFeed)
    AnyTextView txtFeed;
    @BindView(R.id.linFeed)
    RelativeLayout linFeed;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.imgFeedIcon)
    ImageView imgFeedIcon;
    @BindView(R.id.txtMenu)
    AnyTextView txtMenu;
    @BindView(R.id.linMenu)
    RelativeLayout linMenu;
    @BindView(R.id.imgNewDot)
    ImageView imgNewDot;
    View view;
    /**
     * These three lists are parallel: the same position holds a tab's icon, its label and its
     * child fragment.
     */
    private ArrayList<ImageView> listBottomView = new ArrayList<>();
    private ArrayList<AnyTextView> textViews = new ArrayList<>();
    private ArrayList<BaseFragment> listFragmnts = new ArrayList<BaseFragment>();
    /**
     * Icon sizes captured from the layout params in onViewCreated. The select methods enlarge the
     * chosen icon from these bases and restore the other icons to them.
     */
    private int homeHeight;
    private int homeWidth;
    private int feedHeight;
    private int feedWidth;
    private int menuHeight;
    private int menuWidth;

    /**
     * Set by newInstance and read in onViewCreated and showMarkedOption. Because it is static, a
     * value set for one instance is seen by the next until showMarkedOption clears it on the first
     * child placement.
     */
    public static boolean isFromFeed;

    /**
     * Adds value dp, converted by Utilities.dpToPx, to a pixel size; for example a 60 px icon
     * becomes 60 plus dpToPx(15). A size of WRAP_CONTENT (-2) or MATCH_PARENT (-1) is summed the
     * same way and becomes a fixed size.
     */
    private int getLayoutSize(int size, int value) {
        return size + Utilities.dpToPx(value);
    }

    /**
     * The flag is stored statically before the fragment is built, so it takes effect when the new
     * instance's view is created.
     */
    public static BaseFragment newInstance(boolean isFromFeed) {

        HomeAbstractFragment.isFromFeed = isFromFeed;
        HomeAbstractFragment fragment = new HomeAbstractFragment();
        return fragment;
    }

    @Override
    protected void applyFragmentTheme() {
        try {
            themeManager.applyBackgroundCustomColor(container, "#EDF0F1");
            themeManager.applyPrimaryColor(linBottomView);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void disableBottomView() {
        try {
            // The bar field stays null until ButterKnife binds it in onCreateView, so the check
            // skips the collapse before then.
            if (linBottomView != null) {
                collapse(linBottomView);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void getArgumentsData() {

    }

    public int getIndex() {
        return index;
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void hideMenuDot() {
        try {
            imgNewDot.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    @Override
    public void hideNewFeedButton() {
        try {
            imgFeedIcon.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void homeMenu() {
        try {
            // Clicking the home container runs its listener, so this reuses selectHome. Any
            // exception, such as one raised before the views are bound, is dropped.
            lingHome.performClick();
        } catch (Exception e) {
        }
    }

    @Override
    public void initPresenters() {
        try {
            // The presenter is created here, after the views and lists are set up in
            // onViewCreated; onDestroy uses this field to unregister from the event bus.
            presenter = new HomeAbstractPOpsImpl(getMainActivity(), this);
            presenter.registerEventBus();
            // The presenter calls back showMarkedOption with DEFAULT, which marks and shows the
            // tab at that position.
            presenter.manageBottomTab(NewDesignsConstants.DEFAULT);
            // The stored menu-dot preference decides the initial dot state; when prefHelper is
            // missing, the dot is hidden.
            if (prefHelper != null && prefHelper.getMenuDot()) {
                presenter.handleMenuDot(Constants.SHOW_DOTS);
            } else {
                presenter.handleMenuDot(Constants.HIDE_DOTS);
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsConfiguration = prefHelper.getSettingsConfiguration();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_abstract, container, false);
        // Binding fills the annotated fields, so every use of those fields must come after
        // onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription that initPresenters started.
        presenter.unRegisterBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls onResume again on the current tab's child, so that child re-runs its resume logic
        // each time this fragment resumes.
        refreshTopBar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The child fragments are kept on the first view creation only, so a later view on the
            // same instance reuses them; the view lists are rebuilt with the newly bound views.
            BaseFragment fragmentHome = HomeFragmentNewDesign.newInstance();
            BaseFragment fragmentFeed = FeedFragmentNewDesign.newInstance();
            BaseFragment fragmentMenu = MenuFragmentNewDesign.newInstance();
            if (listFragmnts.isEmpty()) {
                listFragmnts.add(fragmentHome);

                listFragmnts.add(fragmentFeed);
                listFragmnts.add(fragmentMenu);
            }

            // The lists are cleared before refilling so that a recreated view does not append a
            // second set of views.
            listBottomView.clear();
            textViews.clear();
            listBottomView.add(imgHome);
            listBottomView.add(imgFeed);
            listBottomView.add(imgMenu);

            textViews.add(txtHomeLabel);
            textViews.add(txtFeed);
            textViews.add(txtMenu);
            // These sizes are read before any select method resizes the icons, so they are the
            // layout's own sizes.
            homeHeight = imgHome.getLayoutParams().height;
            homeWidth = imgHome.getLayoutParams().width;
            feedHeight = imgFeed.getLayoutParams().height;
            feedWidth = imgFeed.getLayoutParams().width;
            menuHeight = imgMenu.getLayoutParams().height;
            menuWidth = imgMenu.getLayoutParams().width;
            if (isFromFeed) {
                selectFeed();
            } else {
                selectHome();
            }
            // When the settings turn the mobile feed off, the feed tab's container is removed from
            // the bar.
            if (!settingsConfiguration.isShowMobileFeed()) {
                linFeed.setVisibility(View.GONE);
            }
            setEventListeners();
            // Called last because the presenter's first manageBottomTab call goes straight back
            // into showMarkedOption, which needs the lists and sizes built above.
            initPresenters();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar topBar) {
        super.setCustomTopBar(topBar);
        if (topBar != null) {
            // The right-hand icons of the shared top bar are hidden for this screen whenever a bar
            // is attached.
            topBar.hideRightIcons();
        }
    }

    @Override
    protected void setEventListeners() {

        // Both the icon and its container open each tab, so a tap anywhere on the tab selects it.
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHome();
            }
        });

        lingHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHome();
            }
        });

        imgFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFeed();
            }
        });

        linFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFeed();
            }
        });

        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMenu();
            }
        });

        linMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMenu();
            }
        });
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void showFeedView(final BaseFragment fragment) {

    }

    @Override
    public void showGlances(final BaseFragment fragment) {

    }

    @Override
    public void showHome(final BaseFragment fragment) {

    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMarkedOption(int index) {
        try {
            hideKeyboard();
            // opening from the feed always marks the feed tab
            if (isFromFeed) {
                // Sets both the static field and the parameter, so the recolor loop and the
                // fragment lookup below both use position 1.
                this.index = 1;
                index = 1;
            } else {
                this.index = index;
            }

            boolean isReplaced = false;
            // Each position gets the disabled color except the selected one, which gets the
            // primary color. textViews is read at the same position, so the two lists must stay
            // the same length.
            if (listBottomView != null) {

                for (int i = 0; i < listBottomView.size(); i++) {
                    String color = theme.getFontDisabledColor();
                    if (i == index) {
                        color = theme.getFontPrimaryColor();
                        themeManager.applyPrimaryColor(linBottomView);
                    }
                    themeManager.applyIconsColorFilter(listBottomView.get(i), color);
                    themeManager.applyCustomFontColor(textViews.get(i), color);

                }
            }
            BaseFragment fragment;
            // Each existing child is shown or hidden in its own committed transaction. A child
            // matches when its tag equals, ignoring case, the simple class name of listFragmnts at
            // index. For example, with home and feed children already added and index 2, both are
            // hidden, none matches, and the menu fragment is placed.
            if (!Utilities.isObjectNullOrEmpty(getChildFragmentManager().getFragments())) {
                for (Fragment child : getChildFragmentManager().getFragments()) {
                    FragmentTransaction childFragmentTransaction = getChildFragmentManager().beginTransaction();
                    if (child.getTag() != null && child.getTag().equalsIgnoreCase(listFragmnts.get(index).getClass().getSimpleName())) {
                        isReplaced = true;
                        BaseFragment childFragment = (BaseFragment) child;
                        childFragment.setCustomTopBar(childFragment.getCustomTopBar());
                        childFragmentTransaction.show(child);
                    } else {
                        childFragmentTransaction.hide(child);
                    }
                    childFragmentTransaction.commit();
                }
                // No existing child matched the target tab, so its fragment is placed into
                // frame_child_content.
                if (!isReplaced) {
                    fragment = listFragmnts.get(index);
                    replaceFragmentWithTag(fragment, frameChildContent.getId(), true);
                }
            } else {
                // With no children yet, the first placement honors a feed request and then clears
                // isFromFeed, so later tab changes use the index that was passed in.
                if (isFromFeed) {
                    fragment = listFragmnts.get(1);
                    replaceFragmentWithTag(fragment, frameChildContent.getId(), true);
                    isFromFeed = false;
                } else {
                    fragment = listFragmnts.get(index);
                    replaceFragmentWithTag(fragment, frameChildContent.getId(), true);
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showMenu(final BaseFragment fragment) {

    }

    @Override
    public void showMenuDot() {
        try {
            imgNewDot.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showMessage(String msg) {
        showInfoDialog(msg);
    }

    @Override
    public void showNewFeedButton() {
        try {
            imgFeedIcon.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    private void refreshTopBar() {
        try {
            for (int i = 0; i < listFragmnts.size(); i++) {
                // Only the child at the current index that is also visible gets onResume; an index
                // outside 0 to 2 matches none.
                if (listFragmnts.get(i) != null && listFragmnts.get(i).isVisible() && index == i) {
                    listFragmnts.get(i).onResume();
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Hides the feed label and shows the other two, enlarges the feed icon by 15 dp in each
     * direction and restores home and menu to their captured sizes. The presenter is asked to mark
     * the feed tab, and the new-feed icon is hidden, only when index is not already FEED.
     */
    private void selectFeed() {
        try {
            txtFeed.setVisibility(View.GONE);
            txtMenu.setVisibility(View.VISIBLE);
            txtHomeLabel.setVisibility(View.VISIBLE);
            int w = getLayoutSize(feedWidth, 15);
            int h = getLayoutSize(feedHeight, 15);

            RelativeLayout.LayoutParams feedImgParams = new RelativeLayout.LayoutParams(w, h);
            imgFeed.setLayoutParams(feedImgParams);
            LinearLayout.LayoutParams homeImgParams = new LinearLayout.LayoutParams(homeHeight, homeWidth);
            imgHome.setLayoutParams(homeImgParams);
            RelativeLayout.LayoutParams menuImgParams = new RelativeLayout.LayoutParams(menuWidth, menuHeight);
            // The CENTER_HORIZONTAL rule keeps the resized menu icon centered within its
            // container.
            menuImgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imgMenu.setLayoutParams(menuImgParams);
            if (index != NewDesignsConstants.FEED) {
                hideNewFeedButton();
                presenter.manageBottomTab(NewDesignsConstants.FEED);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Follows the same steps as selectFeed for the home tab: home grows by 15 dp, the others
     * return to their captured sizes, and the presenter is called only when index is not HOME.
     */
    private void selectHome() {
        try {
            txtHomeLabel.setVisibility(View.GONE);
            txtMenu.setVisibility(View.VISIBLE);
            txtFeed.setVisibility(View.VISIBLE);
            int w = getLayoutSize(homeWidth, 15);
            int h = getLayoutSize(homeHeight, 15);

            LinearLayout.LayoutParams homeImgParams = new LinearLayout.LayoutParams(w, h);
            imgHome.setLayoutParams(homeImgParams);
            RelativeLayout.LayoutParams menuImgParams = new RelativeLayout.LayoutParams(menuWidth, menuHeight);
            menuImgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imgMenu.setLayoutParams(menuImgParams);
            RelativeLayout.LayoutParams feedImgParams = new RelativeLayout.LayoutParams(feedWidth, feedHeight);
            feedImgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imgFeed.setLayoutParams(feedImgParams);
            if (index != NewDesignsConstants.HOME) {
                presenter.manageBottomTab(NewDesignsConstants.HOME);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Follows the same steps as selectFeed for the menu tab: menu grows by 15 dp and stays
     * centered, and the presenter is called only when index is not MENU.
     */
    private void selectMenu() {
        try {
            txtFeed.setVisibility(View.VISIBLE);
            txtMenu.setVisibility(View.GONE);
            txtHomeLabel.setVisibility(View.VISIBLE);
            int w = getLayoutSize(menuWidth, 15);
            int h = getLayoutSize(menuHeight, 15);

            RelativeLayout.LayoutParams menuImgParams = new RelativeLayout.LayoutParams(w, h);
            menuImgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imgMenu.setLayoutParams(menuImgParams);

            LinearLayout.LayoutParams homeParams = new LinearLayout.LayoutParams(homeHeight, homeHeight);
            imgHome.setLayoutParams(homeParams);

            RelativeLayout.LayoutParams feedImgParams = new RelativeLayout.LayoutParams(feedWidth, feedHeight);
            feedImgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imgFeed.setLayoutParams(feedImgParams);
            if (index != NewDesignsConstants.MENU) {
                presenter.manageBottomTab(NewDesignsConstants.MENU);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
