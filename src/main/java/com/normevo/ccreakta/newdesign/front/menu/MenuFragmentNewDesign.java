/*
 * Shows a sectioned menu in a sticky-header grid and passes loading, searching and section clicks
 * to a NewMenuPOpsImpl presenter, which answers through the view methods here (showMenuItems,
 * showEmptyView, notifyAt, showMenuDot and others). onCreateView inflates and binds the layout,
 * then onViewCreated runs initViews, setEventListeners and initPresenters in that order, so the
 * presenter is created last. The section lists in menuItems are shared: the adapter draws them,
 * onClick hands the same list to the presenter, and the dot methods change items in place before
 * telling the adapter to redraw. Search edits and pull-to-refresh both go back to the presenter.
 */
package com.normevo.ccreakta.newdesign.front.menu;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.MainActivity;
import com.normevo.ccreakta.adapters.MenuAdapter;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NewDesignsConstants;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.settings.SettingsFragment;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.newdesign.menu.Category;
import com.normevo.ccreakta.newdesign.front.HomeAbstractFragment;
import com.normevo.ccreakta.utils.RoundedTransform;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own touch listener so that touching the root or the list hides the keyboard, and as
 * the click listener the adapter is built with.
 */
public class MenuFragmentNewDesign extends BaseFragment implements NewMenuVOps, View.OnClickListener, View.OnTouchListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.edtSearchMenu)
    AnyEditTextView edtSearchMenu;
    @BindView(R.id.linSearchBar)
    LinearLayout linSearchBar;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.txtEmptyView)
    TextView txtEmptyView;
    @BindView(R.id.linRoot)
    RelativeLayout linRoot;
    /**
     * Stays null until showMenuItems gets a non-empty list, so notifyAt and the dot methods throw
     * before then; each of them catches and logs the exception.
     */
    MenuAdapter menuAdapter;
    NewMenuPOpsImpl presenter;
    /**
     * Outer list holds the sections and each inner list holds that section's items. showMenuItems
     * replaces it by reference, and this same reference goes to the adapter and to
     * presenter.manageSections, so changes made in place show after a notify.
     */
    private List<ArrayList<SideMenuItem>> menuItems = new ArrayList<>();
    private ArrayList<Category> categories = new ArrayList<>();
    private static final int SECTIONS = 10;
    private static final int SECTION_ITEMS = 5;
    private StickyHeaderGridLayoutManager mLayoutManager;
    private static final int SPAN_SIZE = 4;
    private RoundedTransform roundedTransform;
    View view;
    private Drawable drawableSearch;

    private void initViews() {
        try {
            roundedTransform = new RoundedTransform(50, 3, "#00000000");
            // SPAN_SIZE gives the grid four columns.
            mLayoutManager = new StickyHeaderGridLayoutManager(SPAN_SIZE);
            mLayoutManager
                    .x(getResources()
                            .getDimensionPixelSize(R.dimen.header_shadow_size));
            // Removals skip the fade: dispatchRemoveFinished releases the holder at once, and
            // returning false tells RecyclerView that no remove animation is pending.
            recycler.setItemAnimator(new DefaultItemAnimator() {
                @Override
                public boolean animateRemove(RecyclerView.ViewHolder holder) {
                    dispatchRemoveFinished(holder);
                    return false;
                }
            });

            recycler.setLayoutManager(mLayoutManager);

            drawableSearch = this.getDrawable(R.drawable.ic_search_white_24dp);
            themeManager.getColoredDrawable(drawableSearch, theme.getFontDisabledColor());
            // Only afterTextChanged acts. Each edit sends the whole current text to
            // presenter.search, so the presenter always gets the full query and never a partial
            // change.
            edtSearchMenu.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    //nothing here
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //nothing here
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        presenter.search(s.toString());
                        if (s.length() == 0) {
                            // Once the field is emptied, for example by pull-to-refresh calling
                            // setText(""), the keyboard is hidden and the field loses focus.
                            resetFocus();
                        }
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });
            Drawable drawableFlexOne = Utilities.getDrawableForViews(getMainActivity(), R.drawable.ic_down_arrow_white);
            themeManager.getColoredDrawable(drawableFlexOne, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            Drawable drawableFlexTwo = Utilities.getDrawableForViews(getMainActivity(), R.drawable.ic_up_arrow_white);
            themeManager.getColoredDrawable(drawableFlexTwo, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            themeManager.applyCustomFontColor(edtSearchMenu, "#000000");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void loadProfilePicture() {
        ImageInfo imageInfo = new ImageInfo();
        if (getMainActivity().profileProperties != null && getMainActivity().profileProperties.isShowPicture()) {
            if (getMember().getPictureImage() != null) {
                imageInfo.setImageUrl(getMember().getPictureImage().getImageInfo());
            }
        } else {
            imageInfo.setImageUrl("drawable://" + R.drawable.ic_small_member);
        }
        imageInfo.setTitle(getMember().getOnlineName());
        imageInfo.setImageDescription("");
        getMainActivity().showImageViewEdit(imageInfo, getMemberId());
    }

    public static BaseFragment newInstance() {
        return new MenuFragmentNewDesign();
    }

    /**
     * The presenter is created last, after the recycler's layout manager and the listeners are set
     * up, so the manageMenus call inside initPresenters can call back into showMenuItems and find
     * the recycler ready.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setEventListeners();
        initPresenters();
    }

    /**
     * Called from onTouch and when the search text becomes empty; any exception is logged instead
     * of passed on.
     */
    private void resetFocus(){
        try{
            hideKeyboard();
            edtSearchMenu.clearFocus();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void getArgumentsData() {

    }


    @Override
    protected void applyFragmentTheme() {
        edtSearchMenu.setHintTextColor(getResources().getColor(R.color.colorSecondaryText));
    }

    /**
     * Shows the list before hiding the empty text. The visibility checks make repeated calls do
     * nothing; showEmptyView does the reverse.
     */
    @Override
    public void hideEmptyView() {
        try {
            showListView();
            if (txtEmptyView.getVisibility() == View.VISIBLE) {
                txtEmptyView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideListView() {
        try {
            if (recycler.getVisibility() == View.VISIBLE) {
                recycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void hideLoaders() {
        hideLoader();
    }

    /**
     * For each section, clears the dot on the first chat item and then breaks out of that section
     * only, so one chat item per section is changed. The adapter is redrawn once, and only if at
     * least one item changed. A null or empty menuItems returns at once.
     */
    @Override
    public void hideMenuDot() {
        try {
            if (Utilities.isObjectNullOrEmpty(menuItems)) {
                return;
            }
            boolean isUpdateAdapter = false;
            for (int i = 0; i < menuItems.size(); i++) {
                ArrayList<SideMenuItem> sideMenuItems = menuItems.get(i);
                if (Utilities.isObjectNullOrEmpty(sideMenuItems)) {
                    continue;
                }
                for (SideMenuItem sideMenuItem : sideMenuItems) {
                    if (sideMenuItem.getAppMenuItemId() == MainActivity.MENU_ITEM_CHAT) {
                        sideMenuItem.setShowDot(false);
                        isUpdateAdapter = true;
                        break;
                    }
                }
            }
            if (isUpdateAdapter) {
                menuAdapter.notifyAllSectionsDataSetChanged();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Builds the presenter with the activity and this view, then asks at once for the current
     * member's menus.
     */
    @Override
    public void initPresenters() {
        try {
            presenter = new NewMenuPOpsImpl(getMainActivity(), this);
            presenter.manageMenus(getMemberId());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Redraws only the given section, as told by the presenter.
     */
    @Override
    public void notifyAt(int section) {
        try {
            menuAdapter.notifySectionDataSetChanged(section);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The view tag tells an item from a section: a SideMenuItem tag goes to the activity's event
     * handler, and an Integer tag goes with the shared menuItems to presenter.manageSections. A
     * null tag matches neither instanceof test, so nothing happens.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getTag() instanceof SideMenuItem) {
                SideMenuItem sideMenuItem = (SideMenuItem) view.getTag();
                if (sideMenuItem != null) {
                    getMainActivity().handleEventListener(sideMenuItem);
                }
            }
            if (view.getTag() instanceof Integer) {
                Integer sectionPosition = (Integer) view.getTag();
                presenter.manageSections(sectionPosition, menuItems);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before the views are used, since the fields below stay null
        // until it does.
        view = inflater.inflate(R.layout.fragment_menu_new_design, container, false);
        ButterKnife.bind(this, view);
        view.setOnTouchListener(this);
        recycler.setOnTouchListener(this);
        return view;
    }

    /**
     * Unregisters the presenter from the event bus. If onViewCreated never ran, the presenter is
     * null here and nothing is unregistered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unRegisterBus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns false so the touch still reaches scrolling and clicks after the keyboard is hidden.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        resetFocus();
        return false;
    }

    /**
     * Sets up the top bar only while HomeAbstractFragment.index is the MENU tab: a settings icon
     * on the left opens SettingsFragment, the title is the client name, and a "Logout" text on the
     * right logs the member out on the server. The bar is then expanded. Other tabs leave the bar
     * as the base class set it.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        try {
            if (HomeAbstractFragment.index == NewDesignsConstants.MENU) {
                customTopBar.hideRightIcons();
                customTopBar.leftMenuClickListener(R.drawable.ic_menu_settings_new, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        replaceFragment(SettingsFragment.newInstance());
                    }
                });
                customTopBar.setTitle(Configuration.getInstance().getClient().getClientName());
                customTopBar.showRightTextClickListener("Logout", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMainActivity().logOutMemberFromServer();
                    }
                });
                expand(customTopBar);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    protected void setEventListeners() {
        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProfilePicture();
            }
        });

        // Stops the spinner at once, then clears the search field, which through the text watcher
        // sends an empty search and resets focus, and then reloads the menus. All of this is
        // skipped while the presenter is null.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    swipeToRefresh.setRefreshing(false);
                    if (presenter != null) {
                        edtSearchMenu.setText("");
                        presenter.manageMenus(getMemberId());
                    }
                } catch (Exception e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
            }
        });
    }

    /**
     * Shows a ConfirmationDialog through the activity's support fragment manager, tagged with the
     * dialog's simple class name.
     */
    public void showDialog() {
        try {
            ConfirmationDialog confirmationDialog = new ConfirmationDialog();
            confirmationDialog.show(getActivity().getSupportFragmentManager(), confirmationDialog.getClass().getSimpleName());
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void showEmptyView() {
        try {
            hideListView();
            if (txtEmptyView.getVisibility() == View.GONE) {
                txtEmptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showListView() {
        try {
            if (recycler.getVisibility() == View.GONE) {
                recycler.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    /**
     * When pictures are enabled, loads the member image through Utilities.getEncryptedImageUrl
     * with MemoryPolicy.NO_CACHE, so Picasso does not reuse a copy from its memory cache.
     * Otherwise it loads the placeholder drawable. If Picasso is null, or if pictures are enabled
     * and image is null, it returns and imgProfile keeps what it had.
     */
    @Override
    public void showMemberImageView(String image) {
        try {
            RequestCreator requestCreator;

            if (getMainActivity().profileProperties != null && getMainActivity().profileProperties.isShowPicture()) {
                if (Utilities.picasso(getMainActivity()) == null || image == null)
                    return;
                String imageUrl = Utilities.getEncryptedImageUrl(image);
                requestCreator = Utilities.picasso(getMainActivity()).load(imageUrl);
                requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
                requestCreator.placeholder(R.drawable.image_placeholder);
                requestCreator.into(imgProfile);
            } else {
                if (Utilities.picasso(getMainActivity()) == null)
                    return;
                requestCreator = Utilities.picasso(getMainActivity()).load(R.drawable.image_placeholder);
                requestCreator.placeholder(R.drawable.image_placeholder);
                requestCreator.into(imgProfile);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void showMenuDot() {
        try {
            if (Utilities.isObjectNullOrEmpty(menuItems)) {
                return;
            }
            boolean isUpdateAdapter = false;
            for (int i = 0; i < menuItems.size(); i++) {
                ArrayList<SideMenuItem> sideMenuItems = menuItems.get(i);
                if (Utilities.isObjectNullOrEmpty(sideMenuItems)) {
                    continue;
                }
                for (SideMenuItem sideMenuItem : sideMenuItems) {
                    if (sideMenuItem.getAppMenuItemId() == MainActivity.MENU_ITEM_CHAT) {
                        sideMenuItem.setShowDot(true);
                        isUpdateAdapter = true;
                        break;
                    }
                }
            }
            if (isUpdateAdapter) {
                menuAdapter.notifyAllSectionsDataSetChanged();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * A null or empty list only shows the empty view and keeps the earlier menuItems, categories
     * and adapter. A non-empty list replaces both fields and builds a new adapter each time. In
     * both cases the presenter is then asked to show dots only when prefHelper exists and
     * getMenuDot() is true, and to hide them otherwise.
     */
    @Override
    public void showMenuItems(List<ArrayList<SideMenuItem>> menuItems, ArrayList<Category> categories) {
        try {
            if (Utilities.isObjectNullOrEmpty(menuItems)) {
                showEmptyView();
            } else {
                hideEmptyView();
                this.menuItems = menuItems;
                this.categories = categories;
                menuAdapter = new MenuAdapter(menuItems, getMainActivity(), categories, this);
                recycler.setAdapter(menuAdapter);
            }
            if (prefHelper == null) {
                presenter.handleMenuDot(Constants.HIDE_DOTS);
            } else {
                if (prefHelper.getMenuDot()) {
                    presenter.handleMenuDot(Constants.SHOW_DOTS);
                } else {
                    presenter.handleMenuDot(Constants.HIDE_DOTS);
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }


}
