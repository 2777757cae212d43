/*
 * Builds the drawer's header from the current member and fills its list with menu items fetched by
 * SideMenuItemManager. The list and the adapter share one ArrayList, which the fetch callback
 * empties and refills in place before notifying the adapter; a copy of the same items goes to the
 * main activity. A tapped item becomes the only selected one and is published through the
 * application's side menu observer, while the header and the member card lead to the home screen.
 * The scroll hint image shows while the list can still scroll and hides at its bottom.
 */
package com.normevo.ccreakta.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnDetectScrollListener;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItemManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.SideMenuBinder;

import java.util.ArrayList;

/**
 * The side menu drawer: the member's name and picture, and the club's menu items; choosing an item
 * tells the side menu observable, and the main screen opens it.
 */
public class SideMenuFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Class name of the screen now on top of the main content frame.
     */
    public static String currentTopFragment = "";

    @BindView(R.id.profilePicture)
    RoundedImageView profilePicture;
    @BindView(R.id.txtLblWelcome)
    AnyTextView txtLblWelcome;
    @BindView(R.id.txtUserName)
    AnyTextView txtUserName;
    @BindView(R.id.listMenu)
    ScrollListenerListView listMenu;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    @BindView(R.id.relSideMenu)
    RelativeLayout relSideMenu;
    @BindView(R.id.imgMemberCard)
    ImageView imgMemberCard;
    @BindView(R.id.linHeader)
    LinearLayout linHeader;

    /**
     * Created in onViewCreated over menuItems; it is null before that, which the fetch callback
     * checks.
     */
    private ArrayListAdapter<SideMenuItem> adapter;
    /**
     * Backing list of the adapter: it is final and only changed in place (clear and add), so the
     * adapter always sees the current items.
     */
    private final ArrayList<SideMenuItem> menuItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_side_menu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ArrayListAdapter<SideMenuItem>(getActivity(), menuItems, new SideMenuBinder(getActivity(), this));
        listMenu.setAdapter(adapter);
        listMenu.setOnItemClickListener(this);
        // Listeners go on first and the header is filled at once from the cached member; the menu
        // items arrive later through the fetch callback.
        setEventListeners();
        showMember();
        loadMenuItems();
    }

    /**
     * The side menu owns no top bar; the screen in the content frame does.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, so the header shows whatever member Configuration holds at
        // that moment; showMember returns early while the views are unbound.
        showMember();
    }

    @Override
    public void setCustomTopBar(com.normevo.ccreakta.customviews.CustomTopBar customTopBar) {
    }

    @Override
    protected void setEventListeners() {
        imgMemberCard.setOnClickListener(this);
        linHeader.setOnClickListener(this);
        // Scrolling either way shows the scroll hint; reaching the bottom hides it until the next
        // scroll.
        listMenu.setOnDetectScrollListener(new OnDetectScrollListener() {
            @Override
            public void onUpScrolling() {
                viewScroll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDownScrolling() {
                viewScroll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBottomScrollReached() {
                viewScroll.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applySideMenuColor(relSideMenu);
        themeManager.applySideMenuFontColor(txtLblWelcome);
        themeManager.applySideMenuFontColor(txtUserName);
    }

    private void showMember() {
        Member member = getMember();
        // No member yet, or the views are not bound: nothing to show.
        if (member == null || txtUserName == null) {
            return;
        }
        // The display name wins when it is set; otherwise the full name is shown.
        String name = Utilities.notNullOrEmpty(member.getDisplayName()) ? member.getDisplayName() : member.getFullName();
        txtUserName.setText(name);
        // Without a picture the view keeps what it had; with one, ic_small_member is handed to
        // displayImage as the fallback drawable.
        if (member.getPictureImage() != null) {
            Utilities.displayImage(getActivity(), member.getPictureImage().getMemberProfileImageInfo(), profilePicture, R.drawable.ic_small_member);
        }
    }

    private void loadMenuItems() {
        new SideMenuItemManager(getActivity()).loadMenuItems(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The callback can arrive after the fragment is detached or before the adapter
                // exists; the result is then dropped.
                if (!isAdded() || adapter == null) {
                    return;
                }
                // An invalid response counts as no items, so the menu ends up empty rather than
                // keeping stale entries.
                ArrayList<SideMenuItem> items = response.isValid() ? (ArrayList<SideMenuItem>) response.getResponse() : null;
                menuItems.clear();
                if (items != null) {
                    // Null entries are skipped, so onItemClick and its selection loop never meet a
                    // null item.
                    for (SideMenuItem item : items) {
                        if (item != null) {
                            menuItems.add(item);
                        }
                    }
                }
                if (getMainActivity() != null) {
                    // The activity gets its own copy, so a later clear of menuItems does not empty
                    // its list.
                    getMainActivity().setSideMenuItems(new ArrayList<SideMenuItem>(menuItems));
                }
                adapter.notifyDataSetChanged();
                // More than 8 items shows the scroll hint and 8 or fewer hides it; for example 9
                // items gives VISIBLE, 8 gives GONE.
                viewScroll.setVisibility(menuItems.size() > 8 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside the list, such as a header or footer row.
        if (position < 0 || position >= menuItems.size()) {
            return;
        }
        SideMenuItem chosen = menuItems.get(position);
        // Selection is by identity: exactly the chosen item ends up selected, every other one is
        // cleared.
        for (SideMenuItem item : menuItems) {
            item.setSelected(item == chosen);
        }
        adapter.notifyDataSetChanged();
        ((BaseApplication) getActivity().getApplication()).getSideMenuObserver().notifyOthers(chosen);
    }

    @Override
    public void onClick(View v) {
        // The header and the member card both lead home; any other view is ignored.
        if (v.getId() == R.id.linHeader || v.getId() == R.id.imgMemberCard) {
            if (getMainActivity() != null) {
                getMainActivity().showHome();
            }
        }
    }
}
